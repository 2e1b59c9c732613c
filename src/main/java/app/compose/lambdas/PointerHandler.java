/*
 * Pointer input handler with two variants chosen by type. Type 0 builds an l0_2 from a
 * RequestTracker, a k_2 wrapping the scope's configuration and an r0.f1_2, then runs it via
 * u2_2.d. Any other type runs t2_2.d with a bj.q1_2 built from an n1.f1_2 and a Function1.
 */
package app.compose.lambdas;

import app.actions.t4_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.compose.lambdas.k_2;
import app.compose.lambdas.l0_2;
import app.timesheets.compose.t2_2;
import app.timesheets.compose.u2_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PointerHandler implements PointerInputEventHandler {
   public final Object first;
   public final Object second;
   public final int type;

   public PointerHandler(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(t2.x_2 scope, Continuation continuation) {
      switch(this.type) {
      case 0: {
         t2.h0_2 inputScope = (t2.h0_2)scope;
         // The scope must be a t2.h0_2; k_2 wraps field O of the value z2.e_2.x returns for that
         // scope.
         t4_2 configuration = z2.e_2.x(inputScope).O;
         k_2 wrapped = new k_2(configuration);
         RequestTracker tracker = (RequestTracker)this.first;
         r0.f1_2 state = (r0.f1_2)this.second;
         Object outcome = u2_2.d(scope, new l0_2(tracker, wrapped, state, null), continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      default: {
         n1.f1_2 state = (n1.f1_2)this.first;
         Function1 callback = (Function1)this.second;
         Object outcome = t2_2.d(scope, null, new bj.q1_2(15, state, callback), continuation, 7);
         // COROUTINE_SUSPENDED is returned as is; any finished result is replaced by Unit.
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      }
   }
}
