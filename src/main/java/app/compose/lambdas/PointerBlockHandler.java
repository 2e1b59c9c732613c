/*
 * Pointer input handler whose type decides what block is. Type 0 treats it as a Function1, wraps
 * it in o0_2 and runs it through the scope's F0. Any other type treats it as an r0.f1_2 and passes
 * it with the scope into gr.d0_2.k.
 */
package app.compose.lambdas;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.compose.lambdas.o0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PointerBlockHandler implements PointerInputEventHandler {
   public final Object block;
   public final int type;

   public PointerBlockHandler(Object block, int type) {
      this.type = type;
      this.block = block;
   }

   @Override
   public final Object invoke(t2.x_2 scope, Continuation continuation) {
      switch(this.type) {
      case 0: {
         // block must be a Function1 for type 0, otherwise the cast throws.
         o0_2 handler = new o0_2((Function1)this.block, null);
         Object outcome = ((t2.h0_2)scope).F0(handler, continuation);
         // A suspension marker is passed up unchanged; any completed value becomes Unit.
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      default: {
         r0.f1_2 state = (r0.f1_2)this.block;
         Object outcome = gr.d0_2.k(new kf.m(2, scope, state, null), continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      }
   }
}
