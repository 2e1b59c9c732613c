/*
 * Flow whose collect passes the source FlowOperator a ReportFlowCollector that wraps the caller's
 * collector, the captured view model and the context. kind picks the pairing. With 0, store is
 * cast to MyDashboardViewModel and the wrapper is tagged 3. Any other kind casts store to
 * TeamDashboardViewModel and tags the wrapper 4. store must therefore match kind, or the cast
 * throws ClassCastException.
 */
package app.dashboard.me;

import android.content.Context;

import coroutines.Resumable;

import app.flow5.FlowOperator;
import flow.ValueCollector;
import flow.ValueFlow;

import intrinsics.SuspendMarker;

import app.lambdas.WidgetBase;

import report.ReportFlowCollector;

import dashboard.team.TeamDashboardViewModel;

import kotlin.Unit;

public final class ContextCollector implements ValueFlow {
   public final int kind;
   public final FlowOperator source;
   public final WidgetBase store;
   public final Context context;

   @Override
   public final Object collect(ValueCollector flowCollector, Resumable continuation) {
      Object collected;
      switch (this.kind) {
         case 0:
            MyDashboardViewModel myDashboardViewModel = (MyDashboardViewModel) this.store;
            collected = this.source.collect(new ReportFlowCollector(flowCollector, 3, myDashboardViewModel, this.context), continuation);
            // The suspension marker is passed through so the caller suspends too; any other result
            // from the source's collect is replaced by Unit.
            return collected == SuspendMarker.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
         default:
            TeamDashboardViewModel teamDashboardViewModel = (TeamDashboardViewModel) this.store;
            collected = this.source.collect(new ReportFlowCollector(flowCollector, 4, teamDashboardViewModel, this.context), continuation);
            return collected == SuspendMarker.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
      }
   }

   public ContextCollector(FlowOperator flowOperator, WidgetBase widgetBase, Context context, int kind) {
      this.kind = kind;
      this.source = flowOperator;
      this.store = widgetBase;
      this.context = context;
   }
}
