/*
 * Two suspend lambdas share this class, and caseId, fixed by which constructor runs, chooses
 * between them. Case 0 passes a string naming the factory's class to a logger, invokes onStart
 * with the receiver, and hands the flow in the holder's c field to jr.s_2.l with a forwarder built
 * from the receiver. Case 1 loops while gr.d0_2.v holds for the current scope. Each pass receives
 * an event from node.J; for an e0.r_2 it calls J0, runs M0 over a block built from that event,
 * then calls K0 or I0 depending on the type of the stored event. A CancellationException leads to
 * I0 instead. Before each suspension, resumeLabel and the receiver, source and callback fields
 * record what invokeSuspend needs to rebuild its locals on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class FlowCollectingLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Zero on a fresh run. Case 0 accepts only 0 and 1, case 1 accepts 0 to 6, and any other value
     * throws IllegalStateException.
     */
    @JvmField var resumeLabel: Int = 0
    /**
     * Set by create to the invoke argument; in case 1 it is rewritten before each suspension with
     * the scope to restore.
     */
    @JvmField var receiver: Any? = null
    /**
     * 0 when built from a factory, 1 when built from a node.
     */
    @JvmField val caseId: Int
    @JvmField val target: Any?
    @JvmField var source: Any? = null
    /**
     * In case 0 this is onStart. In case 1 it holds receivedRef only while the channel receive is
     * pending, and is cleared afterwards.
     */
    @JvmField var callback: Any? = null

    constructor(node: e0.g0_2, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 1
        target = node
    }

    /**
     * Builds a new instance from the same captured values and stores value as its receiver, so
     * every run begins at resumeLabel 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseId) {
            0 -> {
                val lambda = FlowCollectingLambda(
                    source as Function0<*>,
                    callback as Function1<Any?, Any?>,
                    target as a3.w4_2,
                    completion as Continuation<Any?>
                )
                lambda.receiver = value
                return lambda as Continuation<Unit>
            }
            else -> {
                val lambda = FlowCollectingLambda(target as e0.g0_2, completion as Continuation<Any?>)
                lambda.receiver = value
                return lambda as Continuation<Unit>
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            // Each call starts a new instance from create with a successful Unit result; the
            // resumable fields of this instance are left unchanged.
            0 -> return (create(p1, p2 as Continuation<*>) as FlowCollectingLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(p1, p2 as Continuation<*>) as FlowCollectingLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val scope = receiver as ir.v_2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                // Label 1 means jr.s_2.l suspended and has resumed. getOrThrow rethrows a failure;
                // otherwise Unit is returned.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The string passed to the logger is built by a0.k_2.p from the factory's
                    // class and "create flow for ".
                    iu.d_2.a.a(a0.k_2.p((source as Function0<*>).javaClass, "create flow for "))
                    (callback as Function1<Any?, Any?>).invoke(scope)
                    val flow = (target as a3.w4_2).c as jr.s1_2
                    val forward = af.t_2(1, scope, null)
                    // The receiver is cleared and the label is set before the call, so a suspended
                    // call resumes on the label-1 path.
                    receiver = null
                    resumeLabel = 1
                    if (jr.s_2.l(flow, forward, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val node = target as e0.g0_2
                val suspended = COROUTINE_SUSPENDED
                var value: Any? = null
                // These are lateinit because each resume path fills only the locals its next step
                // reads.
                lateinit var scope: gr.a0_2
                lateinit var current: gr.a0_2
                lateinit var eventRef: Ref.ObjectRef<Any?>
                lateinit var pendingScope: gr.a0_2
                lateinit var receivedRef: Ref.ObjectRef<Any?>
                lateinit var startRef: Ref.ObjectRef<Any?>
                var step: Int
                // Labels map to steps as follows. Label 0 goes to 3. Label 1 goes to 4, carrying
                // the received value. Label 2, after J0, goes to 5. Label 3, after M0, goes to 1,
                // or to 2 on cancellation. Labels 4 and 5, after K0 or I0, go to 0, or to 6 on
                // cancellation. Label 6, after I0, goes to 0.
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        current = receiver as gr.a0_2
                        step = 3
                    }
                    1 -> {
                        receivedRef = callback as Ref.ObjectRef<Any?>
                        startRef = source as Ref.ObjectRef<Any?>
                        current = receiver as gr.a0_2
                        value = result.getOrThrow()
                        step = 4
                    }
                    2 -> {
                        eventRef = source as Ref.ObjectRef<Any?>
                        pendingScope = receiver as gr.a0_2
                        result.getOrThrow()
                        step = 5
                    }
                    3 -> {
                        eventRef = source as Ref.ObjectRef<Any?>
                        pendingScope = receiver as gr.a0_2
                        // Only a CancellationException from M0 is turned into step 2; any other
                        // failure propagates out of invokeSuspend.
                        step = try {
                            result.getOrThrow()
                            1
                        } catch (e: CancellationException) {
                            2
                        }
                    }
                    4, 5 -> {
                        scope = receiver as gr.a0_2
                        step = try {
                            result.getOrThrow()
                            0
                        } catch (e: CancellationException) {
                            6
                        }
                    }
                    6 -> {
                        scope = receiver as gr.a0_2
                        result.getOrThrow()
                        step = 0
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Event loop: wait for a start event, run the drag, then handle its stop or cancellation.
                while (true) {
                    val event: e0.t_2?
                    when (step) {
                        0 -> {
                            // Restores current from scope and returns to waiting for the next
                            // event.
                            current = scope
                            step = 3
                            continue
                        }
                        1 -> {
                            current = pendingScope
                            try {
                                // Checks the event stored before M0 ran: an e0.s_2 is passed to
                                // K0, an e0.p_2 leads to I0, and any other value goes straight
                                // back to step 3.
                                val pending = eventRef.element
                                if (pending is e0.s_2) {
                                    receiver = current
                                    source = null
                                    resumeLabel = 4
                                    if (e0.g0_2.K0(node, pending, this) === suspended) {
                                        return suspended
                                    }
                                    step = 3
                                    continue
                                }
                                if (pending is e0.p_2) {
                                    receiver = current
                                    source = null
                                    resumeLabel = 5
                                    if (e0.g0_2.I0(node, this) === suspended) {
                                        return suspended
                                    }
                                    step = 3
                                    continue
                                }
                                step = 3
                                continue
                            } catch (e: CancellationException) {
                                scope = current
                                step = 6
                                continue
                            }
                        }
                        2 -> {
                            scope = pendingScope
                            step = 6
                            continue
                        }
                        3 -> {
                            // The loop ends and returns Unit when v reports false for the current
                            // scope. If node.J is null, the event becomes null and the next check
                            // sends control back to step 3.
                            if (gr.d0_2.v(current)) {
                                receivedRef = Ref.ObjectRef<Any?>()
                                val channel = node.J
                                if (channel != null) {
                                    receiver = current
                                    // Both fields hold the same Ref, so the label-1 path can
                                    // restore receivedRef and startRef from them.
                                    source = receivedRef
                                    callback = receivedRef
                                    resumeLabel = 1
                                    value = channel.d(this)
                                    if (value === suspended) {
                                        return suspended
                                    }
                                    startRef = receivedRef
                                    step = 4
                                    continue
                                }
                                startRef = receivedRef
                                event = null
                            } else {
                                return Unit
                            }
                        }
                        4 -> {
                            // The value comes either from the label-1 resume or from a receive
                            // that did not suspend.
                            event = value as e0.t_2?
                        }
                        5 -> {
                            try {
                                // The block is built by a2.x_2 from the start event's Ref and the
                                // node; M0 runs it, and label 3 handles its outcome.
                                val dragBlock = a2.x_2(eventRef, node, null)
                                receiver = pendingScope
                                source = eventRef
                                resumeLabel = 3
                                if (node.M0(dragBlock, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                                continue
                            } catch (e: CancellationException) {
                                step = 2
                                continue
                            }
                        }
                        else -> {
                            // Step 6, and any other step value, calls I0 and then restarts at step
                            // 0.
                            receiver = scope
                            source = null
                            resumeLabel = 6
                            if (e0.g0_2.I0(node, this) === suspended) {
                                return suspended
                            }
                            step = 0
                            continue
                        }
                    }
                    // On every path startRef is the same Ref as receivedRef, so started is the
                    // event just stored.
                    receivedRef.element = event
                    val started = startRef.element
                    // Only an e0.r_2 starts processing; any other event, or null, sends control
                    // back to wait.
                    if (started !is e0.r_2) {
                        step = 3
                        continue
                    }
                    receiver = current
                    source = startRef
                    // Cleared because receivedRef is not needed once J0 has the start event.
                    callback = null
                    resumeLabel = 2
                    if (e0.g0_2.J0(node, started, this) === suspended) {
                        return suspended
                    }
                    // Keeps the start event's Ref for a2.x_2 in step 5.
                    eventRef = startRef
                    pendingScope = current
                    step = 5
                }
            }
        }
    }

    constructor(
        factory: Function0<*>,
        onStart: Function1<Any?, Any?>,
        holder: a3.w4_2,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Marks case 0 and keeps the factory, callback and holder for create to copy.
        caseId = 0
        source = factory
        callback = onStart
        target = holder
    }
}
