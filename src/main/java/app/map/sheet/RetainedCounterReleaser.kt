/*
 * Callback with two modes chosen by kind. Kind 0 clears focus and reports a member click to the
 * list state. Any other kind treats its argument as a Throwable, detaches the frame awaiter and
 * releases one pending frame on the clock.
 */
package app.map.sheet

import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.FrameAwaiter
import androidx.compose.ui.focus.FocusManager
import app.map.ui.MemberData
import app.map.model.ProjectListState
import kotlin.jvm.internal.Ref

class RetainedCounterReleaser(
    val holder: Any,
    val kind: Int,
    val viewModel: Any,
    val owner: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (holder as FocusManager).clearFocus()
                (viewModel as ProjectListState).onMemberClick(owner as MemberData)
            }
            else -> {
                // The argument is only cast here; it is not read afterwards.
                p1 as Throwable
                holder as FrameAwaiter
                holder.onFrame = null
                holder.continuation = null
                // The generation captured in the ref decides below whether the pending count may
                // still be decremented.
                val generation = (owner as Ref.IntRef).element
                // Release one pending frame only while the generation stored in bits 27..30 still matches
                (viewModel as BroadcastFrameClock).pendingFrames.updateAndGet { current ->
                        val currentGeneration = (current ushr 27) and 0xF
                        if (currentGeneration == generation) {
                            current - 1
                        } else {
                            current
                        }
                    }
            }
        }
    }
}
