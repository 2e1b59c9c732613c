/*
 * Composable body that draws ImeAwareBottomSheetColumn. It uses the current values of two writable
 * states, uiState and selectedIds, together with the captured anchors, colour, offset provider and
 * content. It skips the whole group when the composer allows skipping. It wraps the call in trace
 * events when tracing is on.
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
import runtime.WritableState;

import kotlin.Unit;

public final class SheetContent implements Function2 {
   public final SheetAnchors anchors;
   public final long containerColor;
   public final Function0 offsetProvider;
   public final ComposableBlock content;
   public final WritableState selectedIds;
   public final WritableState uiState;

   public SheetContent(WritableState uiState, WritableState selectedIds, SheetAnchors anchors, long containerColor, Function0 offsetProvider, ComposableBlock content) {
      this.uiState = uiState;
      this.selectedIds = selectedIds;
      this.anchors = anchors;
      this.containerColor = containerColor;
      this.offsetProvider = offsetProvider;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposeHost composer = (ComposeHost)composerArg;
      int changed = (Integer) changedArg;
      // Runs when the low two bits are not exactly 2. For example, changed 2 gives shouldRun false
      // and skipFlag 0, while 3 gives true and 1. The composer makes the final decision.
      boolean shouldRun = (changed & 3) != 2;
      int skipFlag = changed & 1;
      ComposeHostImpl composerImpl = (ComposeHostImpl)composer;
      if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("com.exampleco.feature.map.view.components.BottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapBottomSheetScaffold2.kt:374)");
         }

         // Both states are read here on each run, so each invocation draws the latest UI state and
         // selection. The mask passed is the constant 6.
         MapBottomSheetScaffold2Kt.ImeAwareBottomSheetColumn(androidx.compose.foundation.layout.c_2.c, (State)this.uiState.getValue(), (IdSet)this.selectedIds.getValue(), this.anchors, this.containerColor, this.offsetProvider, this.content, composerImpl, 6);
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
         }
      } else {
         // When skipped, the group is passed over as a whole and neither state is read.
         composerImpl.skipCurrentGroup();
      }

      return Unit.INSTANCE;
   }
}
