/*
 * Handles a tap according to the bottom sheet. When the sheet is expanded, it launches a coroutine
 * in the given scope with the map state and sheet. Otherwise, if an item is selected, it clears
 * the selection and launches a sheet coroutine. In every case it then sets the visibility state to
 * true.
 */
package app.map.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.jobs.CoroutineLauncher;
import app.jobs.CoroutineScope;
import app.map.sheet.BottomSheetState;
import app.map.sheet.ContentState;
import app.runtime.MutableState;
import app.screens.ResumableBlock;

public final class ExpandAction implements Function0 {
    public final BottomSheetState expandedHolder;
    public final State mapState;
    public final CoroutineScope scope;
    public final MutableState visibility;

    public ExpandAction(BottomSheetState bottomSheetState, CoroutineScope coroutineScope, State state, MutableState mutableState) {
        expandedHolder = bottomSheetState;
        scope = coroutineScope;
        mapState = state;
        visibility = mutableState;
    }

    @Override
    public final Object invoke() {
        // Compares the sheet's current value by identity with the Expanded constant. Any selected
        // item is ignored in this branch.
        if (expandedHolder.sheetValue.getValue() == ContentState.Expanded) {
            CoroutineLauncher.launch(scope, null, null, new SheetStateSync(mapState, this.expandedHolder, null, 1), 3);
        } else if (mapState.selectedItem != null) {
            mapState.clearSelection.invoke();
            CoroutineLauncher.launch(scope, null, null, new ResumableBlock(12, this.expandedHolder, null), 3);
        }
        visibility.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
