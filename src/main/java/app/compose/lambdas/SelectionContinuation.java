/*
 * Keeps a t2.g0_2 scope, label and result while es.g_2.e is suspended; resuming calls
 * es.g_2.e(null, this).
 */
package app.compose.lambdas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionContinuation extends ContinuationImpl {
   public t2.g0_2 scope;
   public Object result;
   public int label;

   public SelectionContinuation(Continuation completion) {
      super(completion);
   }

   // Resumes the suspended call with the given result.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the sign bit to flag the resume.
      this.label |= Integer.MIN_VALUE;
      return es.g_2.e(null, this);
   }
}
