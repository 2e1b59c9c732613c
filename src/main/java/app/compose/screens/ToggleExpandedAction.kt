/*
 * Each invocation flips a boolean expanded flag and sets the scroll callback's stateChanged to
 * true. Calling it twice restores the original flag, and stateChanged is set to true both times.
 */
package app.compose.screens

import app.compose.util.ScrollStateCallback
import app.runtime.ObservableValue
import kotlin.jvm.internal.Lambda

class ToggleExpandedAction(
    private val expandedState: ObservableValue<Boolean>,
    private val scrollController: ScrollStateCallback,
    private val caseIndex: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            // Every caseIndex value runs this same toggle.
            0 -> { expandedState.value = !expandedState.value
                scrollController.stateChanged = true
            }
            1-> {expandedState.value = !expandedState.value
                scrollController.stateChanged = true
            }
            else -> { expandedState.value = !expandedState.value
                scrollController.stateChanged = true
            }
        }
    }
}
