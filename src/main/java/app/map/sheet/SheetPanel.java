/*
 * Re-entry lambda that calls MapScaffoldContent2 again. It passes the modifier, the top, header,
 * body, footer and empty content, the sheet content, the anchors and the offset provider captured
 * when it was built.
 */
package app.map.sheet;

import composables.ComposableBlock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import runtime.ComposeHost;
import runtime.ComposerUtils;

import app.support.Modifier2;

import kotlin.Unit;

public final class SheetPanel implements Function2 {
   public final ComposableBlock body;
   public final SheetAnchors anchors;
   public final ComposableBlock emptyContent;
   public final ComposableBlock footer;
   public final ComposableBlock header;
   public final Modifier2 modifier;
   public final Function0 offsetProvider;
   public final Function2 sheetContent;
   public final ComposableBlock topContent;
   public final int changed;

   public SheetPanel(Modifier2 modifier, ComposableBlock topContent, ComposableBlock header, ComposableBlock body, ComposableBlock footer, ComposableBlock emptyContent, Function2 sheetContent, SheetAnchors anchors, Function0 offsetProvider, int changed) {
      this.modifier = modifier;
      this.topContent = topContent;
      this.header = header;
      this.body = body;
      this.footer = footer;
      this.emptyContent = emptyContent;
      this.sheetContent = sheetContent;
      this.anchors = anchors;
      this.offsetProvider = offsetProvider;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      ComposeHost composer = (ComposeHost)p0;
      ((Number) p1).intValue();
      // Unlike SheetLayout and SheetBody, this uses the captured changed mask with bit 0 set. For
      // example, a captured 8 goes in as 9.
      int flags = ComposerUtils.updateChangedFlags(changed | 1);
      MapBottomSheetScaffold2Kt.MapScaffoldContent2(this.modifier, this.topContent, this.header, this.body, footer, emptyContent, sheetContent, anchors, offsetProvider, composer, flags);
      return Unit.INSTANCE;
   }
}
