/*
 * Bundles the BottomSheetState; snackbarHostState is accepted but not stored as a property.
 */
package app.map.sheet

import androidx.compose.material.SnackbarHostState

class SheetScaffoldState(
    val bottomSheetState: BottomSheetState,
    snackbarHostState: SnackbarHostState,
)
