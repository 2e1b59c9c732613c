/*
 * One suspend lambda class that covers three jobs, chosen by kind. Kind 0 recomputes and stores
 * owner.f on a v_2, and kind 1 returns lm.d_2.a(). Any other kind logs a constraints-changed
 * message for an s8.r_2. Calling invoke creates a fresh copy and runs its body at once.
 */
package app.compose.lambdas;

import app.compose.lambdas.v_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectionSuspendLambda extends SuspendLambda implements Function2 {
   public final int kind;
   public final Object target;

   public SelectionSuspendLambda(int kind, Object target, Continuation completion) {
      super(2, completion);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // create ignores its value argument and copies only kind and target with the new completion,
      // so target must have the type its kind expects.
      switch(this.kind) {
      case 0:
         return new SelectionSuspendLambda(0, (v_2)this.target, completion);
      case 1:
         return new SelectionSuspendLambda(1, (lm.d_2)this.target, completion);
      default:
         return new SelectionSuspendLambda(2, (s8.r_2)this.target, completion);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.kind) {
      case 0:
         return ((SelectionSuspendLambda)this.create((gr.a0_2)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 1:
         return ((SelectionSuspendLambda)this.create((kd.d_2)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      default:
         // Kind 2 drops the result of invokeSuspend and always returns Unit; kinds 0 and 1 hand
         // their results back.
         SelectionSuspendLambda lambda = (SelectionSuspendLambda)this.create((o8.c_2)scope, (Continuation)completion);
         lambda.invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         qn.t_2.R(result);
         v_2 owner = (v_2)target;
         // The computed value is stored in owner.f and also returned as the result.
         return owner.f = androidx.core.view.l_2.n(owner.b, owner.c);
      case 1:
         qn.t_2.R(result);
         return ((lm.d_2)target).a();
      default:
         qn.t_2.R(result);
         String tag = v8.g_2.a;
         s8.r_2 spec = (s8.r_2)target;
         // The message is "Constraints changed for " followed by the spec's string form, logged
         // under tag v8.g_2.a.
         k8.u_2.e().a(tag, "Constraints changed for " + spec);
         return Unit.INSTANCE;
      }
   }
}
