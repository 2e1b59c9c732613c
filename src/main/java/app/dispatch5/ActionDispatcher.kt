/*
 * Packs many small, unrelated lambda bodies into one Function1: the constructor's kind picks which
 * body invoke runs on its single argument. Most branches first cast the argument to the type they
 * expect, so a kind paired with the wrong argument type throws instead of returning a value. The
 * class itself holds only kind. Apart from the observer list read under a lock and a SQLite
 * statement opened and closed within one call, each branch reads only its argument and static
 * values. Setter-like branches return Unit and the rest return a computed value.
 */
package app.dispatch5

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.compose.lambdas.TextLayoutState
import app.compose3.TextRangeDefaults
import app.coroutines2.LocaleHolder
import app.coroutines2.ValueHolder
import app.graph.CalendarScreenState
import app.timesheets.compose.Orientation
import com.bumptech.glide.StatementColumns
import com.norsarix.app.screen.MainActivity
import app.coroutines.util.LazyFactory
import editing.OffsetResult
import java.time.LocalDate
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import logging.AppLogger
import markers.Marker
import navigation.Destination
import navigation.NavGraphState
import navigation.NavigationOptions
import nodes.NodeElement
import snapshot.Details
import tabs.TabSwitcherState
import viewmodel.ExtrasBundle
import work.WorkConstraints
import work.WorkInputData
import workdata.InputDataValidator
import workspec.WorkSpecRecord

/**
 * kind is fixed at construction and selects the branch: 0 to 17 have their own bodies, and any
 * other value, negative ones included, falls through to the colon test at the end.
 */
class ActionDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 to 4 and 16 have identical bodies that mark the options single-top and
            // return Unit, so the same effect is reachable through six kinds.
            0 -> {
                (p1 as NavigationOptions).singleTop = true
                return Unit
            }
            1 -> {
                (p1 as NavigationOptions).singleTop = true
                return Unit
            }
            2 -> {
                (p1 as NavigationOptions).singleTop = true
                return Unit
            }
            3 -> {
                (p1 as NavigationOptions).singleTop = true
                return Unit
            }
            4 -> {
                (p1 as NavigationOptions).singleTop = true
                return Unit
            }
            // Casting to Int makes a non-Int argument throw, and the result is Unit whatever the
            // value.
            5 -> {
                (p1 as Int).javaClass
                val initialState: TabSwitcherState = CalendarScreenState.INITIAL_STATE
                return Unit
            }
            6 -> {
                // Returns the argument itself once the cast has confirmed it is an Int.
                val value = p1 as Int
                val flags = MainActivity.DEFAULT_FLAGS
                return value
            }
            7 -> {
                // Distance from the cursor back to the previous boundary, or null at the start
                val value = p1 as TextLayoutState
                val text = value.content.text
                val selection = value.selection
                val stability = TextRangeDefaults.stability
                // The cursor is the low 32 bits of the packed selection Long, so a selection of
                // 0x0000000300000007 gives a cursor of 7.
                val cursor = (selection and 0xFFFFFFFFL).toInt()
                val offset: Int
                // A cursor at 0 has nothing before it, so the offset stays -1 and the branch
                // returns null.
                if (cursor > 0) {
                    val breakIterator = LocaleHolder.currentBreakIterator()
                    // When currentBreakIterator returns null, the code steps back one code point
                    // instead, so a surrogate pair counts as one character: cursor 5 after a pair
                    // at 3 and 4 gives 3.
                    if (breakIterator == null) {
                        offset = if (cursor > 0) {
                            Character.offsetByCodePoints(text, cursor, -1)
                        } else {
                            -1
                        }
                    } else {
                        // The search starts at cursor - 1, and a negative result means no boundary
                        // was found, which falls back to the one-code-point step.
                        var found = breakIterator.previousBoundary(text, cursor - 1)
                        if (found < 0) {
                            found = if (cursor > 0) {
                                Character.offsetByCodePoints(text, cursor, -1)
                            } else {
                                -1
                            }
                        }
                        offset = found
                    }
                } else {
                    offset = -1
                }
                if (offset == -1) {
                    return null
                }
                // The cursor is re-derived from the same low 32 bits, so the length is the cursor
                // minus the boundary: cursor 7 with a boundary at 5 gives OffsetResult(2, 0).
                val length = (value.selection and 0xFFFFFFFFL).toInt() - offset
                return OffsetResult(length, 0)
            }
            8 -> {
                // Expects a list of a Float then a Boolean, and true selects Vertical, so [0.5f,
                // true] yields ValueHolder(Vertical, 0.5f); a list shorter than two elements
                // throws.
                val list = p1 as List<*>
                val shared = ValueHolder.shared
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val floatValue = list[0] as Float
                return ValueHolder(orientation, floatValue)
            }
            9 -> {
                // Loads up to 200 enqueued work specs, oldest enqueue first
                val connection = p1 as SQLiteConnection
                // The single placeholder is the row limit bound just below, and only rows whose
                // state is 0 are selected.
                val statement: SQLiteStatement = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?")
                val list = ArrayList<WorkSpecRecord>()
                try {
                    statement.bindInt(1, 200)
                    // Each column index is resolved by name once before stepping, so the row reads
                    // below do not depend on the column order that SELECT * returns.
                    val idColumn = StatementColumns.indexOf(statement, "id")
                    val stateColumn = StatementColumns.indexOf(statement, "state")
                    val workerClassNameColumn = StatementColumns.indexOf(statement, "worker_class_name")
                    val inputMergerClassNameColumn = StatementColumns.indexOf(statement, "input_merger_class_name")
                    val inputColumn = StatementColumns.indexOf(statement, "input")
                    val outputColumn = StatementColumns.indexOf(statement, "output")
                    val initialDelayColumn = StatementColumns.indexOf(statement, "initial_delay")
                    val intervalDurationColumn = StatementColumns.indexOf(statement, "interval_duration")
                    val flexDurationColumn = StatementColumns.indexOf(statement, "flex_duration")
                    val runAttemptCountColumn = StatementColumns.indexOf(statement, "run_attempt_count")
                    val backoffPolicyColumn = StatementColumns.indexOf(statement, "backoff_policy")
                    val backoffDelayDurationColumn = StatementColumns.indexOf(statement, "backoff_delay_duration")
                    val lastEnqueueTimeColumn = StatementColumns.indexOf(statement, "last_enqueue_time")
                    val minimumRetentionDurationColumn = StatementColumns.indexOf(statement, "minimum_retention_duration")
                    val scheduleRequestedAtColumn = StatementColumns.indexOf(statement, "schedule_requested_at")
                    val runInForegroundColumn = StatementColumns.indexOf(statement, "run_in_foreground")
                    val outOfQuotaPolicyColumn = StatementColumns.indexOf(statement, "out_of_quota_policy")
                    val periodCountColumn = StatementColumns.indexOf(statement, "period_count")
                    val generationColumn = StatementColumns.indexOf(statement, "generation")
                    val nextScheduleTimeOverrideColumn = StatementColumns.indexOf(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationColumn = StatementColumns.indexOf(statement, "next_schedule_time_override_generation")
                    val stopReasonColumn = StatementColumns.indexOf(statement, "stop_reason")
                    val traceTagColumn = StatementColumns.indexOf(statement, "trace_tag")
                    val backoffOnSystemInterruptionsColumn = StatementColumns.indexOf(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeColumn = StatementColumns.indexOf(statement, "required_network_type")
                    val requiredNetworkRequestColumn = StatementColumns.indexOf(statement, "required_network_request")
                    val requiresChargingColumn = StatementColumns.indexOf(statement, "requires_charging")
                    val requiresDeviceIdleColumn = StatementColumns.indexOf(statement, "requires_device_idle")
                    val requiresBatteryNotLowColumn = StatementColumns.indexOf(statement, "requires_battery_not_low")
                    val requiresStorageNotLowColumn = StatementColumns.indexOf(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayColumn = StatementColumns.indexOf(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayColumn = StatementColumns.indexOf(statement, "trigger_max_content_delay")
                    val contentUriTriggersColumn = StatementColumns.indexOf(statement, "content_uri_triggers")
                    while (statement.step()) {
                        val id = statement.getText(idColumn)
                        // Columns holding enum codes go through the LazyFactory converters, while
                        // the 0/1 flag columns become booleans by comparing them with zero.
                        val state = LazyFactory.toState(statement.getLong(stateColumn).toInt())
                        val workerClassName = statement.getText(workerClassNameColumn)
                        val inputMergerClassName = statement.getText(inputMergerClassNameColumn)
                        val inputBlob = statement.getBlob(inputColumn)
                        val empty = WorkInputData.EMPTY
                        // The input and output blobs are decoded by InputDataValidator.fromBlob
                        // into the record's data values.
                        val input = InputDataValidator.fromBlob(inputBlob)
                        val output = InputDataValidator.fromBlob(statement.getBlob(outputColumn))
                        val initialDelay = statement.getLong(initialDelayColumn)
                        val intervalDuration = statement.getLong(intervalDurationColumn)
                        val flexDuration = statement.getLong(flexDurationColumn)
                        val runAttemptCount = statement.getLong(runAttemptCountColumn).toInt()
                        val backoffPolicy = LazyFactory.toBackoffPolicy(statement.getLong(backoffPolicyColumn).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationColumn)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn)
                        val runInForeground = statement.getLong(runInForegroundColumn).toInt() != 0
                        val outOfQuotaPolicy = LazyFactory.toOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyColumn).toInt())
                        val periodCount = statement.getLong(periodCountColumn).toInt()
                        val generation = statement.getLong(generationColumn).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationColumn).toInt()
                        val stopReason = statement.getLong(stopReasonColumn).toInt()
                        // isNull is checked first, so a NULL trace_tag becomes null instead of
                        // being read as text.
                        val traceTag = if (statement.isNull(traceTagColumn)) null else statement.getText(traceTagColumn)
                        // backoff_on_system_interruptions has three values: NULL gives null, 0
                        // gives false, and any other number gives true.
                        val backoffValue = if (statement.isNull(backoffOnSystemInterruptionsColumn)) null else statement.getLong(backoffOnSystemInterruptionsColumn).toInt()
                        val backoffOnSystemInterruptions = if (backoffValue != null) backoffValue != 0 else null
                        val requiredNetworkType = LazyFactory.toNetworkType(statement.getLong(requiredNetworkTypeColumn).toInt())
                        val requiredNetworkRequest = LazyFactory.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn))
                        val requiresCharging = statement.getLong(requiresChargingColumn).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleColumn).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowColumn).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowColumn).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn)
                        val contentUriTriggers = statement.getBlob(contentUriTriggersColumn)
                        // The constraint columns are gathered into one WorkConstraints whose
                        // positional arguments must follow that constructor's parameter order.
                        val constraints = WorkConstraints(
                            requiredNetworkRequest,
                            requiredNetworkType,
                            requiresCharging,
                            requiresDeviceIdle,
                            requiresBatteryNotLow,
                            requiresStorageNotLow,
                            triggerContentUpdateDelay,
                            triggerMaxContentDelay,
                            LazyFactory.toContentUriTriggers(contentUriTriggers),
                        )
                        // All arguments are positional, so their order must match the
                        // WorkSpecRecord constructor exactly.
                        val record = WorkSpecRecord(
                            id,
                            state,
                            workerClassName,
                            inputMergerClassName,
                            input,
                            output,
                            initialDelay,
                            intervalDuration,
                            flexDuration,
                            constraints,
                            runAttemptCount,
                            backoffPolicy,
                            backoffDelayDuration,
                            lastEnqueueTime,
                            minimumRetentionDuration,
                            scheduleRequestedAt,
                            runInForeground,
                            outOfQuotaPolicy,
                            periodCount,
                            generation,
                            nextScheduleTimeOverride,
                            nextScheduleTimeOverrideGeneration,
                            stopReason,
                            traceTag,
                            backoffOnSystemInterruptions,
                        )
                        list.add(record)
                    }
                    // A query with no matching rows returns an empty list, not null, and because
                    // the return sits inside try the statement is still closed.
                    return list
                } finally {
                    // Runs after a normal return and after any exception from binding, stepping or
                    // decoding, so the prepared statement is released either way.
                    statement.close()
                }
            }
            10 -> {
                val classSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
                // Passes the descriptor builder straight to the serializer helper and returns
                // whatever it produces.
                return InstantComponentSerializer.a(classSerialDescriptorBuilder)
            }
            11 -> {
                val e = p1 as Throwable
                val logger = AppLogger.instance
                // Logs the error text through the shared AppLogger and returns Unit, so the error
                // is not rethrown to the caller.
                logger.log("segment caught error " + e)
                return Unit
            }
            12 -> {
                val localDate = p1 as LocalDate
                return Unit
            }
            13 -> {
                // The observer list is read and every callback runs while Details.lock is held.
                synchronized(Details.lock) {
                    val observers = Details.observers
                    // The size is read once before the loop, so each observer present at that
                    // point is called in list order with the same argument.
                    val size = (observers as Collection<*>).size
                    var i = 0
                    while (i < size) {
                        ((observers as List<*>)[i] as Function1<Any?, Any?>).invoke(p1)
                        i++
                    }
                }
                return Unit
            }
            14 -> {
                p1 as ExtrasBundle
                // The bundle's contents are not read, and every call returns a new NavGraphState.
                return NavGraphState()
            }
            15 -> {
                val destination = p1 as Destination
                val route = destination.route
                return route
            }
            16 -> {
                (p1 as NavigationOptions).singleTop = true
                return Unit
            }
            17 -> {
                // A null node passes the nullable cast and is not a Marker, so it yields false
                // rather than throwing.
                return (p1 as NodeElement?) is Marker
            }
            else -> {
                // Returns true only for the ':' character and throws for any argument that is not
                // a Char.
                return (p1 as Char) == ':'
            }
        }
    }
}
