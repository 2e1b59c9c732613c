/*
 * Supplier that reads the scaffold's bottom-sheet state on each call. kind 0 returns the collapsed
 * state's value as a Float. Any other kind returns the selected content anchor cast to
 * ContentState.
 */
package app.map.sheet;

import kotlin.jvm.functions.Function0;

public final class SheetAnchorProvider implements Function0 {
   public final int kind;
   public final SheetScaffoldState scaffoldState;

   public SheetAnchorProvider(SheetScaffoldState sheetScaffoldState, int kind) {
      this.kind = kind;
      this.scaffoldState = sheetScaffoldState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The collapsed value is unboxed through Number, so a null value throws here.
            return Float.valueOf((float) ((Number) this.scaffoldState.bottomSheetState.collapsedState.getValue()).floatValue());
         default:
            return (ContentState) this.scaffoldState.bottomSheetState.selectedContentAnchor.getValue();
      }
   }
}
