/*
 * Re-entry lambda that calls ImeAwareBottomSheetColumn again. It passes the modifier, UI state,
 * selected IDs, anchors, container colour, offset provider and body captured when it was built.
 */
package app.map.sheet;

import collections.IdSet;

import composables.ComposableBlock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.map.ui.State;

import runtime.ComposeHost;
import runtime.ComposerUtils;

import app.support.Modifier2;

import kotlin.Unit;

public final class SheetBody implements Function2 {
   public final State state;
   public final SheetAnchors anchors;
   public final long containerColor;
   public final Function0 offsetProvider;
   public final ComposableBlock body;
   public final Modifier2 modifier;
   public final IdSet selectedIds;

   public SheetBody(Modifier2 modifier, State state, IdSet selectedIds, SheetAnchors anchors, long containerColor, Function0 offsetProvider, ComposableBlock body, int changed) {
      this.modifier = modifier;
      this.state = state;
      this.selectedIds = selectedIds;
      this.anchors = anchors;
      this.containerColor = containerColor;
      this.offsetProvider = offsetProvider;
      this.body = body;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      ComposeHost composer = (ComposeHost)p0;
      ((Number) p1).intValue();
      // The flags come from the constant 7, whatever changed value the constructor was given.
      int flags = ComposerUtils.updateChangedFlags(7);
      MapBottomSheetScaffold2Kt.ImeAwareBottomSheetColumn(this.modifier, this.state, this.selectedIds, this.anchors, this.containerColor, this.offsetProvider, this.body, composer, flags);
      return Unit.INSTANCE;
   }
}
