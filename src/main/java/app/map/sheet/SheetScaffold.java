/*
 * Composable body that draws BottomSheet with values captured at construction. These are the
 * modifier, UI state, selected IDs, anchors, layout, offset and peek providers, and content.
 * Unlike SheetContent, the state and selection here are fixed values, not read from writable
 * states at run time. The call is skipped when the composer allows skipping.
 */
package app.map.sheet;

import collections.IdSet;

import composables.ComposableBlock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.map.ui.State;

import runtime.ComposeHost;
import runtime.ComposeHostImpl;
import runtime.ComposeTrace;

import app.support.Modifier2;

import kotlin.Unit;

public final class SheetScaffold implements Function2 {
   public final ComposableBlock content;
   public final Modifier2 modifier;
   public final Function0 offsetProvider;
   public final Function0 peekProvider;
   public final SheetAnchors anchors;
   public final SheetLayout2 layout;
   public final IdSet selectedIds;
   public final State state;

   public SheetScaffold(Modifier2 modifier, State state, IdSet selectedIds, SheetAnchors anchors, SheetLayout2 layout, Function0 offsetProvider, ComposableBlock content, Function0 peekProvider) {
      this.modifier = modifier;
      this.state = state;
      this.selectedIds = selectedIds;
      this.anchors = anchors;
      this.layout = layout;
      this.offsetProvider = offsetProvider;
      this.content = content;
      this.peekProvider = peekProvider;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposeHost composer = (ComposeHost)composerArg;
      int changed = (Integer) changedArg;
      // Runs unless the low two bits equal 2. For example, changed 2 gives shouldRun false and
      // skipFlag 0, while 1 gives true and 1. The composer makes the final decision.
      boolean shouldRun = (changed & 3) != 2;
      int skipFlag = changed & 1;
      ComposeHostImpl composerImpl = (ComposeHostImpl)composer;
      if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("com.exampleco.feature.map.view.components.MapBottomSheetScaffold2.<anonymous> (MapBottomSheetScaffold2.kt:186)");
         }
         // The mask passed is 0, whatever changed value came in. Trace events wrap the call only
         // when a trace is in progress.
         MapBottomSheetScaffold2Kt.BottomSheet(this.modifier, this.state, this.selectedIds, this.anchors, this.layout, this.offsetProvider, this.content, this.peekProvider, composerImpl, 0);
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
         }
      } else {
         // When skipped, BottomSheet is not called and the current group is passed over.
         composerImpl.skipCurrentGroup();
      }

      return Unit.INSTANCE;
   }
}
