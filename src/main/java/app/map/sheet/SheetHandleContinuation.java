/*
 * Continuation for BottomSheetState.animateTo. invokeSuspend records the value it was resumed
 * with, sets the top bit of label, then calls animateTo again with a null target, a null spec and
 * this object. L$0 and L$1 are typed slots for a ContentState and a MotionSpec.
 */
package app.map.sheet;

import lambdas.MotionSpec;

import suspend.Continuation2;

public final class SheetHandleContinuation extends Continuation2 {
   public ContentState L$0;
   public MotionSpec L$1;
   public int label;
   public Object result;
   public final BottomSheetState sheetState;

   public SheetHandleContinuation(BottomSheetState sheetState, Continuation2 completion) {
      super(completion);
      this.sheetState = sheetState;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      this.result = p0;
      this.label |= Integer.MIN_VALUE;
      return this.sheetState.animateTo((ContentState)null, (MotionSpec)null, this);
   }
}
