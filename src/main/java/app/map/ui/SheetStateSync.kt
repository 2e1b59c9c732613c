/*
 * Syncs the bottom sheet with the selection, using the sheet's own animation spec. Kind 0 clears
 * the selection and collapses the sheet, unless it is already expanded. Any other kind opens
 * SelectedContent when an item is selected, and collapses the sheet otherwise.
 */
package app.map.ui

import app.map.sheet.BottomSheetState
import app.map.sheet.ContentState
import kotlinx.coroutines.CoroutineScope

class SheetStateSync(
    private val kind: Int,
    private val state: State,
    private val sheetController: BottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            state.clearSelection()
            // An expanded sheet is left open even though the selection has just been cleared.
            if (sheetController.currentValue != ContentState.Expanded) {
                val tweenSpec = sheetController.animationSpec
                sheetController.animateTo(ContentState.Collapsed, tweenSpec)
            }
        } else {
            val selectedItem = state.selectedItem
            if (selectedItem != null) {
                val tweenSpec2 = sheetController.animationSpec
                sheetController.animateTo(ContentState.SelectedContent, tweenSpec2)
            } else {
                val tweenSpec3 = sheetController.animationSpec
                sheetController.animateTo(ContentState.Collapsed, tweenSpec3)
            }
        }
    }
}
