/*
 * Pairs up two flow values, or merges a location query with status reports, depending on
 * caseIndex. Each call to invoke builds a new instance with the same caseIndex, stores its two
 * arguments in first and second, and runs invokeSuspend at once. invokeSuspend reads those fields
 * back with casts that match the case. Cases 0 and 1 return a Pair. Any other index updates member
 * online flags and returns a new LocationQuery.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import app.calendar2.ScreenshotData
import app.dispatchers.ItemsState
import app.flow.ProjectListData
import app.flow10.ReportUiState
import app.reports2.DataStatus2
import app.reports2.MemberStatusData
import app.schedule.LocationQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Combine transform shared by three flow pairs; [caseIndex] selects which one runs. */
class CombineContinuation(
    val caseIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion),
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Written by invoke on the fresh instance before invokeSuspend reads them; their types depend
     * on caseIndex.
     */
    var first: Any? = null
    var second: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any index other than 0 or 1 goes to the else branch, not only 2.
        return when (caseIndex) {
            0 -> {
                val uiState = p1 as ReportUiState
                val screenshot = p2 as ScreenshotData
                // The third argument becomes the new instance's completion, so this instance's own
                // fields are never touched.
                val completion = p3 as Continuation<Any?>?
                val continuation = CombineContinuation(0, completion)
                continuation.first = uiState
                continuation.second = screenshot
                // The success result has no suspension behind it, so the value returned here is
                // the transform's output.
                continuation.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val projects = p1 as ProjectListData
                val items = p2 as List<*>
                val completion = p3 as Continuation<Any?>?
                val continuation = CombineContinuation(1, completion)
                continuation.first = projects
                continuation.second = items
                continuation.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val state = p1 as LocationQuery
                val reports = p2 as ItemsState
                val completion = p3 as Continuation<Any?>?
                val continuation = CombineContinuation(2, completion)
                continuation.first = state
                continuation.second = reports
                continuation.invokeSuspend(Result.success(Unit))
            }
        }
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                val uiState = first as ReportUiState
                val screenshot = second as ScreenshotData
                // A failed result is rethrown here, before any value is built.
                result.getOrThrow()
                Pair(uiState, screenshot)
            }
            1 -> {
                val projects = first as ProjectListData
                val items = second as List<*>
                result.getOrThrow()
                Pair(projects, items)
            }
            else -> {
                val state = first as LocationQuery
                val reports = second as ItemsState
                result.getOrThrow()
                // Copy each member's online flag from the first status entry for the same member.
                for (location in state.locations) {
                    val member = location.member
                    var result2: MemberStatusData? = null
                    for (element in reports.statuses) {
                        if (element.member == location.member) {
                            result2 = element
                            break
                        }
                    }
                    member.onlineState.value = result2?.online
                }
                // Only the status is merged from both inputs; locations and both filters come
                // unchanged from state.
                LocationQuery(
                    DataStatus2(state.status, reports.status),
                    state.locations,
                    state.filterMember,
                    state.filterTerm,
                )
            }
        }
    }
}
