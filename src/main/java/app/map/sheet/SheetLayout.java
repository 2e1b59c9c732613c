/*
 * Re-entry lambda that calls MapBottomSheetScaffold2 again with all twelve values captured when it
 * was built. These are the modifier, the scaffold state, skipPeek, the top, header, body, sheet
 * and footer content, the anchors, the UI state, the IDs and the empty content.
 */
package app.map.sheet;

import collections.IdSet;

import composables.ComposableBlock;

import kotlin.jvm.functions.Function2;

import app.map.ui.State;

import runtime.ComposeHost;
import runtime.ComposerUtils;

import app.support.Modifier2;

import kotlin.Unit;

public final class SheetLayout implements Function2 {
   public final SheetAnchors anchors;
   public final ComposableBlock body;
   public final ComposableBlock emptyContent;
   public final ComposableBlock footer;
   public final ComposableBlock header;
   public final Modifier2 modifier;
   public final SheetScaffoldState scaffoldState;
   public final Function2 sheetContent;
   public final boolean skipPeek;
   public final ComposableBlock topContent;
   public final State uiState;
   public final IdSet ids;

   public SheetLayout(Modifier2 modifier, SheetScaffoldState scaffoldState, boolean skipPeek, ComposableBlock topContent, ComposableBlock header, ComposableBlock body, Function2 sheetContent, ComposableBlock footer, SheetAnchors anchors, State uiState, IdSet ids, ComposableBlock emptyContent, int changed) {
      this.modifier = modifier;
      this.scaffoldState = scaffoldState;
      this.skipPeek = skipPeek;
      this.topContent = topContent;
      this.header = header;
      this.body = body;
      this.sheetContent = sheetContent;
      this.footer = footer;
      this.anchors = anchors;
      this.uiState = uiState;
      this.ids = ids;
      this.emptyContent = emptyContent;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      ComposeHost composer = (ComposeHost)p0;
      ((Number) p1).intValue();
      // The mask comes from the fixed constant 14380033, whatever changed value the constructor
      // was given. A different changed value passed at construction has no effect on this call.
      int flags = ComposerUtils.updateChangedFlags(14380033);
      MapBottomSheetScaffold2Kt.MapBottomSheetScaffold2(this.modifier, this.scaffoldState, this.skipPeek, this.topContent, this.header, this.body, this.sheetContent, this.footer, this.anchors, this.uiState, this.ids, this.emptyContent, composer, flags);
      return Unit.INSTANCE;
   }
}
