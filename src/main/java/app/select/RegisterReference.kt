/*
 * Registers a timeout clause with a select. A non-positive timeout selects the clause at once.
 * Otherwise a task is scheduled on the context's delay source, and its handle is stored for later
 * disposal.
 */
package app.select

import app.coroutine.delay.Delays
import kotlin.jvm.internal.FunctionReferenceImpl

object RegisterReference : FunctionReferenceImpl(
    3,
    TimeoutClause::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val clause = p1 as TimeoutClause
        val select = p2 as SelectInstance<*>
        val timeMillis = clause.timeMillis
        // Zero or negative times, such as 0 or -5, skip scheduling entirely.
        if (timeMillis <= 0L) {
            // The timeout has already passed, so the clause is selected right away.
            (select as SelectImplementation<*>).result = Unit
            return Unit
        }
        val task = SelectTimeoutTask(7, select, clause)
        val implementation = select as SelectImplementation<*>
        val context = implementation.context
        // The returned handle is kept on the select so the pending timeout can be disposed.
        implementation.disposableHandle = Delays.delayOf(context).invokeOnTimeout(timeMillis, task, context)
        return Unit
    }
}
