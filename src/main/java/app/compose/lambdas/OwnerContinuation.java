/*
 * Carries label and result for a suspension inside p1_2.b, tied to one owner; on resume it calls
 * p1_2.b(owner, this) again.
 */
package app.compose.lambdas;

import app.compose.lambdas.p1_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final p1_2 owner;

   public OwnerContinuation(p1_2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   // Resumes the suspended call with the given result.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit marks the re-entry as a resume.
      this.label |= Integer.MIN_VALUE;
      return p1_2.b(this.owner, this);
   }
}
