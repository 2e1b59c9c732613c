/*
 * Maps an integer selector to one of several unrelated one-argument operations, so a single class
 * can back many function values. Each call casts its argument to the type that its branch expects,
 * and a failed cast throws. Selectors without their own branch test a Char for a minus sign. No
 * state is kept between calls.
 */
package app.dispatch6

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.sqlite.SQLiteConnection
import app.animation.NegativeSignInspector
import app.layout.PlacedItem
import app.projects2.ItemData
import app.semantics.SemanticsKeys
import app.span.IndexSpan
import app.transition.ScreenshotsState
import app.transition.Transitions
import app.ui.picker.State
import app.widget.GlanceState
import app.widget.GlanceStateBuilder
import app.widget.WidgetCallback

/**
 * Single function object whose behaviour is chosen by [selector].
 */
class DispatchFunction(val selector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The selector is fixed at construction, so an instance always runs the same branch.
        // Values other than 0 to 9 fall to the else branch.
        when (selector) {
            6 -> {
                val dr = p1 as Int
                State.EMPTY
                return Unit
            }

            5 -> {
                val receiver = p1 as ItemData
                return "projectSummaryItem"
            }

            0 -> {
                val receiver = p1 as SemanticsConfiguration
                // Stores Unit under the marker key, mutating the passed configuration in place.
                receiver[SemanticsKeys.markerKey] = Unit
                return Unit
            }

            1 -> {
                val receiver = p1 as Int
                // Returns the same Int it was given.
                return receiver
            }

            9 -> {
                val receiver = p1 as ScreenshotsState
                // Wraps a tween in an enter transition built by Transitions.enter.
                return Transitions.enter(
                    NegativeSignInspector.tween(
                        700, 0, null,
                        6,
                    ),
                    2,
                )
            }

            8 -> {
                val receiver = p1 as GlanceStateBuilder
                // The callback is built before receiver.c() runs. It is then attached to the
                // receiver's d field, which must hold a GlanceState or the cast throws.
                val instance = WidgetCallback.newBuilder().a() as WidgetCallback

                receiver.c()
                GlanceState.setCallback(receiver.d as GlanceState, instance)
                return Unit
            }

            4 -> {
                val receiver = p1 as SQLiteConnection
                // Deletes every row of WorkProgress in one statement. The finally block closes the
                // statement even if step throws.
                val stmt = receiver.prepare("DELETE FROM WorkProgress")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }

            3 -> {
                val receiver = p1 as SQLiteConnection
                val stmt = receiver.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")

                try {
                    var result = mutableListOf<String>()

                    // step returns true while rows remain, so column 0 of each distinct id is read
                    // in turn, and an empty table yields an empty list. The finally block still
                    // closes the statement after the list is returned.
                    while (stmt.step()) {
                        result.add(stmt.getText(0))
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }

            2 -> {
                val item = p1 as PlacedItem
                val receiver = item.size()
                // A missing size yields null instead of a span. For example, a size of 100 with
                // low offset bits of 30 gives IndexSpan(0, 70).
                if (receiver == null) {
                    return null
                } else
                    // The low 32 bits of the packed offset are subtracted from the size.
                    return IndexSpan(0, receiver.toInt().minus(item.offset.and(0xFFFFFFFFL).toInt()))
            }

            7 -> {
                val receiver = p1 as Context
                // Unwraps only one level, and the base context returned may itself be a wrapper.
                // Any Context that is not a wrapper gives null.
                if (receiver is ContextWrapper) {
                    return receiver.baseContext
                } else return null
            }

            else -> {
                // Returns true only for '-'.
                val receiver = p1 as Char
                return receiver == '-'
            }
        }
    }


}
