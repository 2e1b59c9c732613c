/*
 * Flow that collects the inner flow of the wrapped DataFlow through a MappingCollector around the
 * caller's collector. mode picks the collector variant: 0 uses 1, and any other value uses 4.
 */
package app.notification.events;

import kotlin.Unit;
import app.flow5.DataFlow;
import app.flow5.Flow;
import app.flow5.FlowCollector;
import app.ui4.MappingCollector;
import un.Continuation;
import vn.CoroutineSingletons;

public final class SwitchFlow implements Flow {
   public final int mode;
   public final DataFlow dataFlow;

   public SwitchFlow(DataFlow dataFlow, int mode) {
      this.mode = mode;
      this.dataFlow = dataFlow;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      switch(this.mode){
         case 0: {
            Object result = this.dataFlow.flow.collect(new MappingCollector(collector, 1), completion);
            // A COROUTINE_SUSPENDED marker is passed through so the caller suspends; any finished
            // result is replaced by Unit.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }

            return result;
         }
         default: {
            Object result = this.dataFlow.flow.collect(new MappingCollector(collector, 4), completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }

            return result;
         }
      }
   }
}
