/*
 * Maps each value from an upstream flow before passing it on to a delegate collector, with kind
 * choosing the mapping. The mappings unwrap a state holder, reduce tracker states to booleans,
 * turn a packed size into width and height dimensions, extract the user session state, or group
 * dates per key into calendar data. Each emit casts the value to the type its kind expects.
 * Depending on the input, some kinds emit nothing or throw instead of emitting.
 */
package app.data

import app.session.SessionState
import app.tracker.state.BreakTrackerState
import app.tracker.state.EmptyTrackerState
import app.tracker.state.TrackerState
import app.tracker.state.WorkTrackerState
import calendar.CalendarData
import java.time.LocalDate
import app.flow5.j_2
import app.data.d_2
import app.data.e1
import app.data.g1_2
import app.data.n0_2
import app.data.x0_2
import k7.w_2

@Suppress("UNCHECKED_CAST")
class TransformCollector(
    private val delegate: j_2<Any?>,
    private val kind: Int,
) : j_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // x0_2 rethrows the error it carries and d_2 forwards its payload, while the other
                // two states are treated as impossible at this point.
                when (val state = value as e1) {
                    is x0_2 -> throw state.b
                    is d_2 -> delegate.emit(state.b)
                    is n0_2, is g1_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            1 -> {
                val state = value as TrackerState
                // Emits true for an empty tracker or for a work session whose timer tracking is
                // off; a break always yields false.
                delegate.emit(
                    when (state) {
                        is WorkTrackerState -> !state.timerTrackingData.enabled
                        is BreakTrackerState -> false
                        is EmptyTrackerState -> true
                    }
                )
            }
            2 -> {
                val state = value as TrackerState
                // This is not the negation of kind 1, because a break yields false in both.
                delegate.emit(state is WorkTrackerState && state.timerTrackingData.enabled)
            }
            3 -> {
                val core = value as g2.e_2
                val result: i9.e_2? = when {
                    // both packed halves are NaN
                    core.a == 9205357640488583168L ->
                        i9.e_2.c
                    // Both sides must be at least 0.5, so a 0.3 × 10 size falls to null and
                    // nothing is emitted.
                    core.d() >= 0.5f && core.b() >= 0.5f -> {
                        val undefined: a.a_2 = i9.b_2.a
                        val width = core.d()
                        val widthDimension: a.a_2 =
                            if (!width.isInfinite() && !width.isNaN()) i9.a_2(ho.a_2.D(core.d())) else undefined
                        val height = core.b()
                        val heightDimension: a.a_2 =
                            if (!height.isInfinite() && !height.isNaN()) i9.a_2(ho.a_2.D(core.b())) else undefined
                        i9.e_2(widthDimension, heightDimension)
                    }
                    else -> null
                }
                if (result != null) delegate.emit(result)
            }
            4 -> {
                delegate.emit((value as SessionState).userSessionState)
            }
            else -> {
                // groups each entry's dates by day, one placeholder element per occurrence
                val dataMap = value as Map<Any?, Iterable<LocalDate>>
                // Keys are kept; e.g. dates [d1, d1, d2] group into d1 with two elements and d2
                // with one before w_2.P is applied.
                delegate.emit(
                    dataMap.mapValues { entry ->
                        CalendarData(w_2.P(entry.value.groupBy({ date -> date }, { Any() })))
                    }
                )
            }
        }
    }
}
