/*
 * Re-entry lambda that draws one of two placeholders chosen by kind, both with the captured
 * modifier. 0 calls PlaceholderMember; any other value calls placeholderThisWeekGraph.
 */
package app.map.sheet;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHost;
import runtime.ComposerUtils;

import app.map.DashboardScreenViewKt;

import app.support.Modifier2;

import kotlin.Unit;

public final class SheetDelegate implements Function2 {
   public final int kind;
   public final Modifier2 modifier;

   public SheetDelegate(Modifier2 modifier, int changed, int kind) {
      this.kind = kind;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      ComposeHost composer = (ComposeHost) composerArg;
      ((Integer) changedArg).getClass();
      switch (kind) {
         case 0:
            // Both branches pass the constant 1 to updateChangedFlags, whatever changed value the
            // constructor was given.
            int flags = ComposerUtils.updateChangedFlags(1);
            MapBottomSheetScaffold2Kt.PlaceholderMember(this.modifier, composer, flags);
            break;
         default:
            int flags2 = ComposerUtils.updateChangedFlags(1);
            DashboardScreenViewKt.placeholderThisWeekGraph(this.modifier, composer, flags2);
            break;
      }
      return Unit.INSTANCE;
   }
}
