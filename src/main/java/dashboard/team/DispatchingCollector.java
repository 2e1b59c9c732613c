/*
 * Chooses, by a kind code fixed at construction, how to subscribe a downstream collector to an
 * upstream flow. d wraps the collector and the stored argument in a MultiFlowCollector whose first
 * number depends on kind, starts upstream collection, and turns any outcome other than the
 * suspension marker into qn.n0_2.a.
 */
package dashboard.team;

import app.flow10.ReportRepository;
import app.flow2.MultiFlowCollector;
import app.flow8.TimesheetReportRepository;
import app.holder.ModelHolder;
import app.timeentry2.TimeEntryFormModel;

import schedule.view.ScheduleModel;

public final class DispatchingCollector implements jr.i_2 {
   public final int kind;
   public final jr.i_2 upstream;
   public final Object argument;

   /**
    * argument must match the type its kind casts to (ModelHolder for 0, n1.e3_2 for 1,
    * TimesheetReportRepository for 2, ScheduleModel for 3, TimeEntryFormModel for 4,
    * ReportRepository otherwise), or d throws ClassCastException.
    */
   public DispatchingCollector(jr.i_2 upstream, Object argument, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.argument = argument;
   }

   @Override
   public final Object d(jr.j_2 collector, un.c_2 continuation) {
      Object result = null;
      Object outcome;
      // Kinds 0 to 4 map to MultiFlowCollector codes 2, 4, 5, 6 and 7; every other value,
      // negatives included, takes the default branch with code 8.
      switch(this.kind) {
      case 0:
         // Kind 0 needs upstream to be a jr.t1_2 and subscribes through its field c rather than
         // through upstream itself.
         outcome = ((jr.t1_2)this.upstream).c.d(new MultiFlowCollector(2, collector, (ModelHolder)this.argument), continuation);
         // Passing the suspension marker back unchanged lets the caller suspend; any other outcome
         // is discarded.
         if(outcome == vn.a_2.COROUTINE_SUSPENDED) {
            result = outcome;
         } else {
            result = qn.n0_2.a;
         }

         return result;
      case 1:
         // Kind 1 needs upstream to be a jr.g_2.
         outcome = ((jr.g_2)this.upstream).d(new MultiFlowCollector(4, collector, (n1.e3_2)this.argument), continuation);
         if(outcome == vn.a_2.COROUTINE_SUSPENDED) {
            result = outcome;
         } else {
            result = qn.n0_2.a;
         }

         return result;
      case 2:
         outcome = this.upstream.d(new MultiFlowCollector(5, collector, (TimesheetReportRepository)this.argument), continuation);
         if(outcome == vn.a_2.COROUTINE_SUSPENDED) {
            result = outcome;
         } else {
            result = qn.n0_2.a;
         }

         return result;
      case 3:
         outcome = this.upstream.d(new MultiFlowCollector(6, collector, (ScheduleModel)this.argument), continuation);
         if(outcome == vn.a_2.COROUTINE_SUSPENDED) {
            result = outcome;
         } else {
            result = qn.n0_2.a;
         }

         return result;
      case 4:
         outcome = this.upstream.d(new MultiFlowCollector(7, collector, (TimeEntryFormModel)this.argument), continuation);
         if(outcome == vn.a_2.COROUTINE_SUSPENDED) {
            result = outcome;
         } else {
            result = qn.n0_2.a;
         }

         return result;
      default:
         outcome = this.upstream.d(new MultiFlowCollector(8, collector, (ReportRepository)this.argument), continuation);
         if(outcome == vn.a_2.COROUTINE_SUSPENDED) {
            result = outcome;
         } else {
            result = qn.n0_2.a;
         }

         return result;
      }
   }
}
