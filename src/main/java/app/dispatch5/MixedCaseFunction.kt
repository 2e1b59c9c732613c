/*
 * Runs one of several small routines on a single argument, chosen by the caseId fixed at
 * construction, so one class can stand in for many one-argument lambdas. Each branch first casts
 * `p1` to the type it expects, so passing the wrong type throws ClassCastException before any work
 * is done. Results differ by branch: Unit from the receiver-configuring blocks, a nullable pair
 * from a packed long, a list of rows read from the `workspec` table, a formatted duration string,
 * or a Boolean from a character test. Every caseId outside 0 to 17, including negatives, falls
 * through to the Char test at the end.
 */
package app.dispatch5

import app.defaults.Defaults
import app.form2.FieldOption
import app.initial.InitialValues
import app.lists.ListItems
import app.rows.RowContents
import com.segment.analytics.kotlin.core.Configuration
import java.util.Locale
import y5.a2_2

/**
 * caseId is set once and never changes, so a given instance always runs the same branch on every
 * call.
 */
class MixedCaseFunction(@JvmField val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Returns Any? because each branch yields a different type; callers must know which caseId
     * they built and cast the result back.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Cases 0 to 4 and 17 behave the same way: they set `b` to true on the receiver and
            // return Unit, because a `with` block ending in an assignment yields Unit.
            0 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            1 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            2 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            3 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            4 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            5 -> {
                // The cast is the only work here: it throws for any other type, and otherwise the
                // branch returns Unit.
                p1 as k3.l0_2
                Unit
            }
            6 -> {
                // Returns null when `b()` yields null; otherwise it subtracts the low 32 bits of
                // `f`, read as a signed Int, from that number.
                with(p1 as c1.d1_2) {
                    val number = b()
                    if (number != null) {
                        val intValue = number.toInt()
                        val packed = f
                        val rangeCompanion = k3.n0_2.c
                        // Example: `f` with low bits 10 and `b()` returning 4 gives `p3.f_2(0,
                        // -6)`. If bit 31 of `f` is set, `toInt()` turns the masked value
                        // negative.
                        p3.f_2(0, intValue - (packed and 0xffffffffL).toInt())
                    } else {
                        null
                    }
                }
            }
            7 -> {
                // Reads every row whose state column is 1. The column indexes are looked up by
                // name once, before the loop, so each row read goes by position and does not
                // depend on the table's column order.
                val statement = (p1 as u7.a_2).R0("SELECT * FROM workspec WHERE state=1")
                try {
                    val idIndex = com.bumptech.glide.d_2.H(statement, "id")
                    val stateIndex = com.bumptech.glide.d_2.H(statement, "state")
                    val workerClassNameIndex = com.bumptech.glide.d_2.H(statement, "worker_class_name")
                    val inputMergerClassNameIndex = com.bumptech.glide.d_2.H(statement, "input_merger_class_name")
                    val inputIndex = com.bumptech.glide.d_2.H(statement, "input")
                    val outputIndex = com.bumptech.glide.d_2.H(statement, "output")
                    val initialDelayIndex = com.bumptech.glide.d_2.H(statement, "initial_delay")
                    val intervalDurationIndex = com.bumptech.glide.d_2.H(statement, "interval_duration")
                    val flexDurationIndex = com.bumptech.glide.d_2.H(statement, "flex_duration")
                    val runAttemptCountIndex = com.bumptech.glide.d_2.H(statement, "run_attempt_count")
                    val backoffPolicyIndex = com.bumptech.glide.d_2.H(statement, "backoff_policy")
                    val backoffDelayDurationIndex = com.bumptech.glide.d_2.H(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = com.bumptech.glide.d_2.H(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = com.bumptech.glide.d_2.H(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = com.bumptech.glide.d_2.H(statement, "schedule_requested_at")
                    val runInForegroundIndex = com.bumptech.glide.d_2.H(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = com.bumptech.glide.d_2.H(statement, "out_of_quota_policy")
                    val periodCountIndex = com.bumptech.glide.d_2.H(statement, "period_count")
                    val generationIndex = com.bumptech.glide.d_2.H(statement, "generation")
                    val nextScheduleTimeOverrideIndex = com.bumptech.glide.d_2.H(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex =
                        com.bumptech.glide.d_2.H(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = com.bumptech.glide.d_2.H(statement, "stop_reason")
                    val traceTagIndex = com.bumptech.glide.d_2.H(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex =
                        com.bumptech.glide.d_2.H(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = com.bumptech.glide.d_2.H(statement, "required_network_type")
                    val requiredNetworkRequestIndex = com.bumptech.glide.d_2.H(statement, "required_network_request")
                    val requiresChargingIndex = com.bumptech.glide.d_2.H(statement, "requires_charging")
                    val requiresDeviceIdleIndex = com.bumptech.glide.d_2.H(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = com.bumptech.glide.d_2.H(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = com.bumptech.glide.d_2.H(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex =
                        com.bumptech.glide.d_2.H(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = com.bumptech.glide.d_2.H(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = com.bumptech.glide.d_2.H(statement, "content_uri_triggers")
                    // Gets one entry per row that was read; a query with no matching rows returns
                    // an empty list rather than null.
                    val workSpecs = ArrayList<s8.r_2>()
                    // Rows are read only while `M0()` returns true, so the loop ends as soon as
                    // `M0()` returns false.
                    while (statement.M0()) {
                        val id = statement.q0(idIndex)
                        // Integer-coded columns such as state, backoff policy, out-of-quota policy
                        // and network type are passed through `qn.m` helpers rather than used as
                        // raw numbers.
                        val state = qn.m.s(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.q0(workerClassNameIndex)
                        val inputMergerClassName = statement.q0(inputMergerClassNameIndex)
                        val inputBytes = statement.getBlob(inputIndex)
                        val empty = k8.h_2.b
                        val input = mo.i0_2.K(inputBytes)
                        val output = mo.i0_2.K(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = qn.m.p(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        // Boolean columns are stored as integers: any nonzero value reads as true
                        // and only 0 reads as false.
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy = qn.m.r(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration =
                            statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked with `isNull`, so SQL NULL stays Kotlin null instead of becoming
                        // a default. Every other column is read without a null check.
                        val traceTag = if (statement.isNull(traceTagIndex)) null else statement.q0(traceTagIndex)
                        val backoffOnSystemInterruptions =
                            if (statement.isNull(backoffOnSystemInterruptionsIndex)) null
                            else statement.getLong(backoffOnSystemInterruptionsIndex).toInt() != 0
                        val requiredNetworkType = qn.m.q(statement.getLong(requiredNetworkTypeIndex).toInt())
                        val requiredNetworkRequest = qn.m.C(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
                        val contentUriTriggers = qn.m.e(statement.getBlob(contentUriTriggersIndex))
                        // Groups the nine requirement and trigger columns into one `k8.f_2`, which
                        // is then passed to the row object as a single argument.
                        val constraints = k8.f_2(
                            requiredNetworkRequest,
                            requiredNetworkType,
                            requiresCharging,
                            requiresDeviceIdle,
                            requiresBatteryNotLow,
                            requiresStorageNotLow,
                            triggerContentUpdateDelay,
                            triggerMaxContentDelay,
                            contentUriTriggers
                        )
                        // Arguments are positional, so their order must match the `s8.r_2`
                        // constructor exactly. Swapping two adjacent Long durations would still
                        // compile but would store wrong values.
                        workSpecs.add(
                            s8.r_2(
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
                                backoffOnSystemInterruptions
                            )
                        )
                    }
                    // The list is returned from inside `try`; the `finally` below still runs
                    // first.
                    workSpecs
                } finally {
                    // Closes the statement on both normal return and any exception thrown while
                    // reading a row.
                    statement.close()
                }
            }
            8 -> {
                // Turns on lifecycle observation, application lifecycle events and deep-link
                // tracking on the Segment Configuration. It also installs `ScreenshotsState(11)`
                // as the error handler and sets the flush count and interval, and returns Unit.
                with(p1 as Configuration) {
                    useLifecycleObserver = true
                    trackApplicationLifecycleEvents = true
                    trackDeepLinks = true
                    errorHandler = ScreenshotsState(11)
                    flushAt = 50
                    flushInterval = 60
                }
            }
            9 -> {
                // Returns Unit whatever Int is passed. Case 16 follows the same pattern.
                p1 as Int
                val value = Defaults.DEFAULT
                Unit
            }
            10 -> {
                // Formats a count of seconds as "H:MM" when it falls on a whole minute, else
                // "H:MM:SS". For example, 3660 gives "1:01", 3725 gives "1:02:05" and 59 gives
                // "0:00:59".
                val totalSeconds = p1 as Long
                val secondsPerMinute = 60L
                val seconds = totalSeconds % secondsPerMinute
                val isOnWholeMinute = seconds == 0L
                // Hours are not capped at 24: `%01d` only requires at least one digit, so 90000
                // seconds gives "25:00".
                if (isOnWholeMinute) {
                    String.format(
                        Locale.getDefault(),
                        "%01d:%02d",
                        totalSeconds / 3600,
                        totalSeconds / secondsPerMinute % secondsPerMinute
                    )
                } else {
                    String.format(
                        Locale.getDefault(),
                        "%01d:%02d:%02d",
                        totalSeconds / 3600,
                        totalSeconds / secondsPerMinute % secondsPerMinute,
                        seconds
                    )
                }
            }
            11 -> {
                (p1 as FieldOption).value
            }
            12 -> {
                // Returns Unit whatever String is passed.
                p1 as String
                Unit
            }
            13 -> {
                with(p1 as k0.k_2) {
                    // Passes the receiver as the first argument together with fixed constants and
                    // `RowContents.itemContent`; the branch then returns Unit.
                    ListItems.showIconWithLabel(this, 6, null, RowContents.itemContent, 6)
                }
                Unit
            }
            14 -> {
                // Identity: returns the argument unchanged, including null.
                p1
            }
            15 -> {
                // Returns true for any `w5.k_2` once the cast succeeds.
                p1 as w5.k_2
                val value = a2_2.a
                true
            }
            16 -> {
                p1 as Int
                val value = InitialValues.INITIAL
                Unit
            }
            17 -> {
                with(p1 as x6.n0_2) {
                    b = true
                }
            }
            else -> {
                // Also reached for any unlisted caseId. It returns true only for 'T' or 't', and
                // false for every other character.
                val c = p1 as Char
                (c == 'T' || c == 't')
            }
        }
    }
}
