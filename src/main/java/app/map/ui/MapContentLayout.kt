/*
 * Composes the map screen inside a BoxWithConstraints. It shows a bottom-sheet scaffold whose
 * slots hold the sheet header, content, title, filters, actions and the map, or a full error state
 * once the model's status has failed. The constructor carries the shared states and controllers
 * that invoke hands down to those slots. Effects keep the sheet and the model in step: sheet moves
 * clear focus and report settled values, a new selection expands the sheet, and turning on insets
 * collapses it. Back clears the selection and collapses the sheet.
 */
package app.map.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.map.sheet.BottomSheetState
import app.map.sheet.MapBottomSheetScaffold2
import app.map.sheet.SheetScaffoldState
import app.sheet.rememberMapComponentsState
import app.sheet.rememberMapSheetState
import app.ui.modifier.screenPadding
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MapContentLayout(
    private val focusManager: FocusManager,
    private val viewModel: MapUiModel,
    private val useInsets: Boolean,
    private val scope: CoroutineScope,
    private val mapState: MutableState<*>,
    private val items: ImmutableList<MemberData>,
    private val selectedItem: MutableState<*>,
    private val permissions: MultiplePermissionsState,
    private val flow: MutableState<*>,
    private val layoutDirection: LayoutDirection,
    private val cameraPositionState: CameraPositionState,
    private val itemsFilter: ImmutableList<MemberData>,
    private val mapController: MapCameraController,
    private val selection: MapSelection,
    private val densityValue: Density,
    private val emptySlot: MutableState<*>,
) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Starts collapsed. rememberMapSheetState keeps the state across recompositions.
        val sheetState = rememberMapSheetState(BottomSheetState.Collapsed)
        val snackbarHostState = remember { SnackbarHostState() }
        // Rebuilt only when the sheet or snackbar state instance changes, so the scaffold keeps
        // one state object.
        val scaffoldState = remember(sheetState, snackbarHostState) {
            SheetScaffoldState(sheetState, snackbarHostState)
        }

        // Keyed on the offset, so this runs again for every offset change while the sheet moves,
        // clearing focus each time.
        LaunchedEffect(sheetState.offset) {
            focusManager.clearFocus()
        }
        // Also runs once on first composition, so the model learns the initial Collapsed value.
        LaunchedEffect(sheetState.currentValue) {
            viewModel.onSheetValueChanged(sheetState.currentValue)
        }
        // Keyed on the id, so each newly selected item expands the sheet. Clearing the selection
        // to null does nothing here.
        LaunchedEffect(viewModel.selected?.id) {
            if (viewModel.selected != null) {
                sheetState.expand()
            }
        }
        // Runs on entry and whenever the flag changes. It only collapses when insets are turned
        // on.
        LaunchedEffect(useInsets) {
            if (useInsets) {
                sheetState.collapse()
            }
        }

        // Back closes the selection or the expanded sheet first
        BackHandler(
            enabled = viewModel.selected != null || sheetState.currentValue == BottomSheetState.Expanded,
        ) {
            // collapse suspends, so it is launched in the screen scope. The selection is cleared
            // at once, without waiting for the sheet.
            scope.launch { sheetState.collapse() }
            viewModel.clearSelection()
        }

        // Kept here and passed into the sheet content, so that content can open the dialog shown
        // just below.
        val showDialog = remember { mutableStateOf(false) }
        MapInfoDialog(showDialog.value, { showDialog.value = false })

        val componentsState = rememberMapComponentsState()
        // A failed status replaces the whole scaffold, map included, until the model's retry or
        // dismiss handlers change it.
        if (viewModel.status.isFailed) {
            MapErrorState(
                Modifier.screenPadding(),
                viewModel.status,
                viewModel.errorText,
                viewModel.onRetry,
                viewModel.onDismissError,
            )
        } else {
            // componentsState is given both to the scaffold and to MapContent, so they share one
            // components state.
            MapBottomSheetScaffold2(
                Modifier,
                scaffoldState,
                false,
                { MapSheetHeader(viewModel, mapState) },
                {
                    MapSheetContent(
                        sheetState,
                        viewModel,
                        selectedItem,
                        scope,
                        permissions,
                        mapState,
                        flow,
                        showDialog,
                    )
                },
                { MapSheetTitle(viewModel) },
                { MapSheetFilters(viewModel) },
                { MapSheetActions(viewModel, scope, sheetState) },
                componentsState,
                viewModel,
                items,
                {
                    MapContent(
                        componentsState,
                        useInsets,
                        layoutDirection,
                        cameraPositionState,
                        mapState,
                        viewModel,
                        itemsFilter,
                        mapController,
                        selection,
                        densityValue,
                        boxScope,
                        emptySlot,
                        flow,
                    )
                },
            )
        }
    }
}
