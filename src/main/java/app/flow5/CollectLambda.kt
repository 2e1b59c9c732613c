/*
 * A three-argument suspend lambda: invoke copies the collector and item into a fresh instance and
 * starts its hand-written state machine. Kind 0 calls the stored block on the item and emits the
 * block's result. Kind 1 builds a SessionListTask from the SessionHelper and the list, wraps it
 * with r0_2 and passes it with the collector to s_2.p. Kind 2 awaits dateJob.q, then hands the
 * returned Flow and a MonthDataAction to s_2.l.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow5

import app.flow5.MonthDataAction
import overview.GalleryViewModel
import app.misc.SessionHelper
import app.sync.SessionListTask
import app.ui2.ScreenViewModel
import java.time.YearMonth
import app.flow5.r0_2
import app.flow5.s_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// One suspend lambda class shared by three call sites; [kind] selects which body runs.
class CollectLambda private constructor(
    val kind: Int,
    val owner: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point: 0 on first entry, 1 after the first call suspended, 2 after the final call;
     * any other value throws on resume.
     */
    var label = 0
    /**
     * Carries the collector across suspensions, since locals do not survive them; it is cleared
     * before the final call.
     */
    var value: Any? = null
    var item: Any? = null

    constructor(owner: SessionHelper, completion: Continuation<Any?>?) : this(1, owner, completion)

    constructor(block: Function2<Any?, Continuation<Any?>, Any?>, completion: Continuation<Any?>?) : this(0, block, completion)

    constructor(owner: GalleryViewModel, completion: Continuation<Any?>?) : this(2, owner, completion)

    /**
     * Each call gets a new instance, so label and fields start fresh instead of reusing an earlier
     * run's state.
     */
    override fun invoke(collector: Any?, item: Any?, completion: Any?): Any? = when (kind) {
        0 -> CollectLambda(owner as Function2<Any?, Continuation<Any?>, Any?>, completion as Continuation<Any?>?).also { it.value = collector as FlowCollector<Any?>?; it.item = item }.invokeSuspend(Result.success(Unit))
        1 -> CollectLambda(owner as SessionHelper, completion as Continuation<Any?>?).also { it.value = collector as FlowCollector<Any?>?; it.item = item }.invokeSuspend(Result.success(Unit))
        else -> CollectLambda(owner as GalleryViewModel, completion as Continuation<Any?>?).also { it.value = collector as ScreenViewModel?; it.item = item as YearMonth? }.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>?
                val out: Any?
                if (label == 0) {
                    result.getOrThrow()
                    collector = value as FlowCollector<Any?>?
                    val arg = item
                    val block = owner as Function2<Any?, Continuation<Any?>, Any?>
                    value = collector
                    label = 1
                    out = block.invoke(arg, this)
                    // If the block suspends, its value arrives later as the label 1 result;
                    // otherwise it is used at once.
                    if (out === suspended) return suspended
                } else if (label == 1) {
                    collector = value as FlowCollector<Any?>?
                    out = result.getOrThrow()
                } else if (label == 2) {
                    result.getOrThrow()
                    return Unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The direct path and the resumed path both emit the block's value from here.
                return collectAndFinish(collector, out, suspended)
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    result.getOrThrow()
                    val collector = value as FlowCollector<Any?>?
                    val list = item as List<*>?
                    val block = SessionListTask(owner as SessionHelper, list, null)
                    val wrapped = r0_2(block)
                    // Nulled before suspending because label 1 reads neither field, so this
                    // instance does not keep the collector or the list.
                    value = null
                    item = null
                    label = 1
                    if (s_2.p(collector, wrapped, this) === suspended) return suspended
                } else if (label == 1) {
                    result.getOrThrow()
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Read from the fields on every entry because the label 1 resume path needs the
                // month and view model saved before suspending.
                val month = item as YearMonth?
                val collector = value as ScreenViewModel?
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    result.getOrThrow()
                    val job = (owner as GalleryViewModel).dateJob
                    value = collector
                    item = month
                    label = 1
                    val r = job.q(this)
                    // A direct result skips suspension and goes straight to finishMonth, just like
                    // the resumed value at label 1.
                    if (r === suspended) return suspended
                    return finishMonth(r, collector, month, suspended)
                } else if (label == 1) {
                    return finishMonth(result.getOrThrow(), collector, month, suspended)
                } else if (label == 2) {
                    result.getOrThrow()
                    return Unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    /**
     * Label is set to 2 before emitting so that, if emit suspends, the resume returns Unit from
     * the label 2 branch.
     */
    private fun collectAndFinish(collector: FlowCollector<Any?>?, v: Any?, suspended: Any): Any? {
        value = null
        label = 2
        if (collector!!.emit(v, this) === suspended) return suspended
        return Unit
    }

    private fun finishMonth(v: Any?, collector: ScreenViewModel?, month: YearMonth?, suspended: Any): Any? {
        // Any value from dateJob.q that is not a Flow makes this cast throw.
        val state = v as Flow<Any?>
        val action = MonthDataAction(14, collector, month, null)
        value = null
        item = null
        label = 2
        // As with emit, label 2 makes a later resume end with Unit.
        if (s_2.l(state, action, this) === suspended) return suspended
        return Unit
    }
}
