/*
 * Keeps the state of owner.r across a suspension, including a previous p1_2 reference, and resumes
 * by calling owner.r with itself.
 */
package app.compose.lambdas;

import app.compose.lambdas.p1_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuation extends ContinuationImpl {
   public int label;
   public final p1_2 owner;
   public p1_2 previous;
   public Object result;

   public OwnerSuspendContinuation(p1_2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   // Resumes the suspended call with the given result.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit changes; the state number in the low bits is kept.
      this.label |= Integer.MIN_VALUE;
      return this.owner.r(this);
   }
}
