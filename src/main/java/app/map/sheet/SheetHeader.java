/*
 * Re-entry lambda that calls BottomSheetColumn again with the modifier, anchors, container colour
 * and content captured when it was built.
 */
package app.map.sheet;

import composables.ComposableBlock;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHost;
import runtime.ComposerUtils;

import app.support.Modifier2;

import kotlin.Unit;

public final class SheetHeader implements Function2 {
   public final SheetAnchors anchors;
   public final long containerColor;
   public final ComposableBlock content;
   public final Modifier2 modifier;
   public final int changed;

   public SheetHeader(Modifier2 modifier, SheetAnchors anchors, long containerColor, ComposableBlock content, int changed) {
      this.modifier = modifier;
      this.anchors = anchors;
      this.containerColor = containerColor;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      ComposeHost composer = (ComposeHost)p0;
      ((Number) p1).intValue();
      int flags = this.changed;
      // Bit 0 is set in the captured mask before updateChangedFlags. For example, a captured 6
      // goes in as 7 and a captured 0 goes in as 1.
      flags = ComposerUtils.updateChangedFlags(flags | 1);
      Modifier2 modifier = this.modifier;
      SheetAnchors anchors = this.anchors;
      long containerColor = this.containerColor;
      ComposableBlock content = this.content;
      MapBottomSheetScaffold2Kt.BottomSheetColumn(modifier, anchors, containerColor, content, composer, flags);
      return Unit.INSTANCE;
   }
}
