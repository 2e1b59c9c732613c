/*
 * Continuation for SheetNestedScrollConnection.onPreFlingSuspend. invokeSuspend stores the value
 * it was resumed with, sets the top bit of label, then calls that method again with 0L and this
 * object. J$0 is a long slot.
 */
package app.map.sheet;

import suspend.Continuation2;

public final class SheetLaunchContinuation extends Continuation2 {
   public long J$0;
   public int label;
   public Object result;
   public final SheetNestedScrollConnection this$0;

   public SheetLaunchContinuation(SheetNestedScrollConnection $receiver, Continuation2 completion) {
      super(completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      this.result = p0;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.onPreFlingSuspend(0L, this);
   }
}
