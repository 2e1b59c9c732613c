/*
 * Holds the text, saved value, range and offset of a suspended v_2.a call in its own fields, so
 * they persist until resume. On resume it re-enters v_2.a with null, 0L and null for the other
 * arguments.
 */
package app.compose.lambdas;

import app.compose.lambdas.v_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextRangeContinuation extends ContinuationImpl {
   public CharSequence text;
   public Object savedValue;
   public int label;
   public pr.c_2 range;
   public final v_2 owner;
   public long offset;
   public Object result;

   public TextRangeContinuation(v_2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   // Resumes the suspended call with the given result.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return v_2.a(this.owner, null, 0L, null, this);
   }
}
