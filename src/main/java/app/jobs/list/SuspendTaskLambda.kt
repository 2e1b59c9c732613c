/*
 * Holds five small suspend tasks picked by tag, each working on captured. create copies tag and
 * captured into a new instance, except for tag 2, which takes invoke's value argument as captured.
 * invoke makes a fresh instance and runs invokeSuspend once; tags 0 and 1 then return Unit, while
 * tags 2 to 4 return what invokeSuspend returned. Tag 0 syncs the filter term, tag 1 runs a
 * pending event, tag 2 tests for ShutDown, tag 3 tests for the session/org_id preference, and tag
 * 4 maintains a cache under its lock.
 */
package app.jobs.list

import android.content.SharedPreferences

import event.PendingEvent

import java.io.IOException

import n1.e2_2

import app.coroutines.util.n0_2

import session.SessionRepository

class SuspendTaskLambda : wn.j_2, fo.m {
    val tag: Int
    var captured: Any?

    constructor(tag: Int, captured: Any?, completion: un.c_2?) : super(2, completion) {
        this.tag = tag
        this.captured = captured
    }

    /**
     * This constructor always sets tag 2 with no captured value; create then fills captured from
     * the value argument.
     */
    constructor(arity: Int, completion: un.c_2?) : super(arity, completion) {
        tag = 2
        captured = null
    }

    override fun create(value: Any?, completion: un.c_2): un.c_2 {
        // Any tag above 3 produces a tag 4 instance.
        return when (tag) {
            0 -> SuspendTaskLambda(0, captured, completion)
            1 -> SuspendTaskLambda(1, captured, completion)
            2 -> {
                val lambda = SuspendTaskLambda(2, completion)
                lambda.captured = value
                lambda
            }
            3 -> SuspendTaskLambda(3, captured, completion)
            else -> SuspendTaskLambda(4, captured, completion)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (tag) {
            0 -> {
                val lambda = create(value, completion as un.c_2) as SuspendTaskLambda
                val unit = n0_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            1 -> {
                val lambda = create(value, completion as un.c_2) as SuspendTaskLambda
                val unit = n0_2.a
                lambda.invokeSuspend(unit)
                unit
            }
            2 -> (create(value, completion as un.c_2) as SuspendTaskLambda).invokeSuspend(n0_2.a)
            3 -> (create(value, completion as un.c_2) as SuspendTaskLambda).invokeSuspend(n0_2.a)
            else -> (create(value, completion as un.c_2) as SuspendTaskLambda).invokeSuspend(n0_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (tag) {
            0 -> {
                qn.t_2.R(result)
                val viewModel = captured as JobListViewModel
                // The filter term from the current uiState goes both to filterStore.filterTerm and
                // through filterTermState.e.
                val filterTerm = (viewModel.uiState.value as JobListUiState).filterTerm
                val filterStore = viewModel.filterStore
                filterStore.filterTerm = filterTerm
                filterStore.filterTermState.e(filterTerm)
                return n0_2.a
            }
            1 -> {
                qn.t_2.R(result)
                val event = captured as PendingEvent
                (event.handler as (Any?) -> Any?).invoke(event.payload)
                // isHandled is set only after the handler returns; if the handler throws, the
                // event stays unhandled and refresh is not called.
                event.isHandled = true
                event.refresh()
                return n0_2.a
            }
            2 -> {
                qn.t_2.R(result)
                return captured === e2_2.ShutDown
            }
            3 -> {
                qn.t_2.R(result)
                val preferences: SharedPreferences = (captured as SessionRepository).storage.preferences
                // getLong runs only when the key exists, so a stored 0 still counts as present; a
                // missing key gives false.
                return (if (preferences.contains("session/org_id")) preferences.getLong("session/org_id", 0L) else null) != null
            }
            else -> {
                qn.t_2.R(result)
                val cache = captured as z8.e_2
                synchronized(cache) {
                    // Work happens only when cache.A is true and cache.B is false; otherwise Unit
                    // is returned at once.
                    if (!cache.A || cache.B) {
                        return n0_2.a
                    }
                    // Failures are only recorded; the next cleanup retries
                    try {
                        cache.s0()
                    } catch (e: IOException) {
                        cache.C = true
                    }
                    try {
                        // F0 runs only when cache.t is 2000 or more; for example, 1999 skips it.
                        if (cache.t >= 2000) {
                            cache.F0()
                        }
                    } catch (e: IOException) {
                        cache.D = true
                        cache.v = ks.b_2.b(ks.g_2())
                    }
                }
                return n0_2.a
            }
        }
    }
}
