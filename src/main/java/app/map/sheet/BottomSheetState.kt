/*
 * Keeps the bottom sheet's swipe state as a SwipeableState that starts Collapsed, and tracks its
 * anchor map in observable Compose state. updateAnchors must run before animateToWhenReady can
 * finish, because that method waits until the anchors contain the target. maxAnchor is read by
 * SheetNestedScrollConnection, which this state creates with itself, to decide whether an upward
 * fling belongs to the sheet.
 */
package app.map.sheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Swipeable state of the bottom sheet, starting collapsed.
 */
@OptIn(ExperimentalMaterialApi::class)
class BottomSheetState(
  confirmStateChange: (BottomSheetValue) -> Boolean
) : SwipeableState<BottomSheetValue>(initialValue = BottomSheetValue.Collapsed, animationSpec = SwipeableDefaults.AnimationSpec, confirmStateChange = confirmStateChange) {

    val animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec
    var maxAnchor = Float.NEGATIVE_INFINITY
    val anchorsState = mutableStateOf(emptyMap<Float, BottomSheetValue>())
    /**
     * Built with this state, so nested scrolls and flings drive this same sheet.
     */
    val nestedScrollConnection: SheetNestedScrollConnection = SheetNestedScrollConnection(this)


    fun updateAnchors(newAnchors: Map<Float, BottomSheetValue>) {
        // newAnchors must not be empty, since maxOrNull then gives null and the !! throws before
        // the anchors are stored.
        maxAnchor = newAnchors.keys.maxOrNull()!!
        anchorsState.value = newAnchors
    }

    suspend fun animateToWhenReady(targetValue: BottomSheetValue, animationSpec: AnimationSpec<Float>) {
        // Wait for an anchor of the target and for a running animation to end
        snapshotFlow { anchorsState.value }.filter { it.containsValue(targetValue) }.first()
        snapshotFlow { isAnimationRunning }.filter { !it }.first()
        super.animateTo(targetValue, animationSpec)
    }
}
