/*
 * Holds a mutable scale starting at 1 and derives the density and font scale multiplied by it,
 * recomputing when scale changes.
 */
package schedule.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.unit.Density

internal class ProjectItemState(
	val density: Density,
) {

	/**
	 * Reads scale only on evaluation, which happens after construction.
	 */
	val scaledDensity: State<Float> = derivedStateOf {
		density.density * scale.floatValue
	}

	val scaledFontScale: State<Float> = derivedStateOf {
		density.fontScale * scale.floatValue
	}

	val scale: MutableFloatState = mutableFloatStateOf(1f)
}
