/*
 * Builds one of three flows, picked by tag, and forwards all of its values to the collector passed
 * to invoke. invoke makes a fresh instance for each call, puts the collector in saved and the
 * second argument in upstream, then runs invokeSuspend. invokeSuspend is a resumable state machine
 * keyed by step: step 0 does the setup and may return COROUTINE_SUSPENDED, step 1 resumes with the
 * obtained flow in result, and step 2 only finishes. Tag 0 asks the view model's filterStore for
 * jobs. Tag 1 maps an item/owner pair to repository items or to an empty flow. Tag 2 hands a load
 * task to d0_2.J and emits the resulting state flow or the empty flow.
 */
package app.jobs.list

import common.CommonSuspendLambda

import flows.MappedFlow

import gr.d0_2
import gr.u1_2

import io.sentry.c4_2

import app.flow5.r0_2
import app.flow5.v1_2

import loader.ItemLoader

import model.Item
import model.Owner

import app.coroutines.util.n0_2

import repository.ItemRepository
import repository.LoadItemsLambda

import transforms.TransformLambda

/**
 * tag selects the flow variant and captured holds its receiver: a JobListViewModel for tag 0, an
 * object whose d field is cast to ItemRepository for tag 1, and an ItemLoader for any other tag.
 */
class FlowCollectLambda(
    val tag: Int,
    val captured: Any?,
    completion: un.c_2?
) : wn.j_2(3, completion), fo.n_2 {
    /**
     * Resume point of invokeSuspend: 0 on the first run, 1 after the first suspension, 2 after the
     * forwarding call; any other value throws IllegalStateException.
     */
    var step = 0
    /**
     * saved and upstream carry invoke's arguments into step 0 and are set to null once read.
     */
    var saved: jr.j_2? = null
    var upstream: Any? = null
    /**
     * Holds the flow collector across the first suspension so step 1 can restore it; it is cleared
     * before the final forwarding call.
     */
    var collector: jr.j_2? = null

    override fun invoke(
        firstFlow: Any?,
        secondFlow: Any?,
        continuation: Any?
    ): Any? {
        // The three branches differ only in tag, and any tag other than 0 or 1 becomes 2, so
        // instances never share step or the saved fields between collections.
        val flowCollector = firstFlow as jr.j_2
        val completion = continuation as un.c_2
        return when (tag) {
            0 -> {
                val lambda = FlowCollectLambda(0, captured, completion)
                lambda.saved = flowCollector
                lambda.upstream = secondFlow
                lambda.invokeSuspend(n0_2.a)
            }
            1 -> {
                val lambda = FlowCollectLambda(1, captured, completion)
                lambda.saved = flowCollector
                lambda.upstream = secondFlow
                lambda.invokeSuspend(n0_2.a)
            }
            else -> {
                val lambda = FlowCollectLambda(2, captured, completion)
                lambda.saved = flowCollector
                lambda.upstream = secondFlow
                lambda.invokeSuspend(n0_2.a)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Fallback flow, used when tag 1 has no item or tag 2 gets a null state flow.
        val emptyFlow: jr.i_2 = jr.h_2.c
        val unit = n0_2.a
        when (tag) {
            0 -> {
                val suspended = vn.a_2.COROUTINE_SUSPENDED
                val flowCollector: jr.j_2?
                val jobsFlow: Any?
                when (step) {
                    0 -> {
                        qn.t_2.R(result)
                        flowCollector = saved
                        val filterStore = (captured as JobListViewModel).filterStore
                        saved = null
                        upstream = null
                        collector = flowCollector
                        step = 1
                        // When filterStore.jobs returns COROUTINE_SUSPENDED it is passed up, and
                        // the method later re-enters at step 1 with the jobs flow in result.
                        jobsFlow = filterStore.jobs(null, this)
                        if (jobsFlow === suspended) {
                            return suspended
                        }
                    }
                    // Re-entry after the jobs call: the collector comes back from the collector
                    // field and the flow from result.
                    1 -> {
                        flowCollector = collector
                        qn.t_2.R(result)
                        jobsFlow = result
                    }
                    // The forwarding call finished after a suspension, so only Unit is left to
                    // return.
                    2 -> {
                        qn.t_2.R(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Fields are cleared and step set to 2 before forwarding, so a resume after that
                // call lands in the step 2 branch.
                saved = null
                upstream = null
                collector = null
                step = 2
                if (jr.s_2.p(flowCollector, jobsFlow as jr.i_2, this) === suspended) {
                    return suspended
                }
                return unit
            }
            1 -> {
                val suspended = vn.a_2.COROUTINE_SUSPENDED
                val flowCollector: jr.j_2?
                var itemsFlow: Any? = null
                var hasItem = true
                when (step) {
                    0 -> {
                        qn.t_2.R(result)
                        flowCollector = saved
                        val pair = upstream as qn.p_2
                        iu.d_2.a.a("pair")
                        val item = pair.c as Item?
                        val owner = pair.d as Owner?
                        // Without an item the empty flow is emitted
                        if (item == null) {
                            hasItem = false
                        } else {
                            val repository = (captured as c4_2).d as ItemRepository
                            // A non-null item with a null owner throws NullPointerException here.
                            val ownerId = owner!!.id
                            val itemId = item.id
                            saved = null
                            upstream = null
                            collector = flowCollector
                            step = 1
                            // This branch does not suspend: step is set to 1, but the flow is
                            // built directly and control falls through to the mapping below.
                            itemsFlow = r0_2(LoadItemsLambda(repository, ownerId, itemId, null))
                        }
                    }
                    1 -> {
                        flowCollector = collector
                        qn.t_2.R(result)
                        itemsFlow = result
                    }
                    2 -> {
                        qn.t_2.R(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: for a pair whose item is null, hasItem is false and emptyFlow is
                // forwarded without touching the repository.
                val flow: jr.i_2 = if (hasItem) {
                    MappedFlow(jr.s_2.x(TransformLambda(2, null, 1), itemsFlow as jr.i_2), 1)
                } else {
                    emptyFlow
                }
                saved = null
                upstream = null
                collector = null
                step = 2
                if (jr.s_2.p(flowCollector, flow, this) === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                val itemLoader = captured as ItemLoader
                val suspended = vn.a_2.COROUTINE_SUSPENDED
                val flowCollector: jr.j_2?
                val loaded: Any?
                when (step) {
                    0 -> {
                        qn.t_2.R(result)
                        flowCollector = saved
                        val item = upstream as Item?
                        val mainDispatcher: u1_2 = lr.q_2.a
                        // The task captures the upstream item, which may be null, together with
                        // the loader.
                        val loadTask = CommonSuspendLambda(19, item, itemLoader, null)
                        saved = null
                        upstream = null
                        collector = flowCollector
                        step = 1
                        // If this returns COROUTINE_SUSPENDED the method returns it and resumes at
                        // step 1 with the loaded value in result.
                        loaded = d0_2.J(mainDispatcher, loadTask, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        flowCollector = collector
                        qn.t_2.R(result)
                        loaded = result
                    }
                    2 -> {
                        qn.t_2.R(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result falls back to emptyFlow, so the value handed to the collector is
                // never null.
                val stateFlow = loaded as v1_2?
                val flow: jr.i_2 = stateFlow ?: emptyFlow
                saved = null
                upstream = null
                collector = null
                step = 2
                if (jr.s_2.p(flowCollector, flow, this) === suspended) {
                    return suspended
                }
                return unit
            }
        }
    }
}
