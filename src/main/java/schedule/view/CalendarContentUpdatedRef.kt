/*
 * Forwards two Boolean arguments to the bound SchedulesViewModel's onContentUpdated;
 * SchedulesViewModel hands this reference to RangeScheduleSection as that section's
 * content-updated callback.
 */
package schedule.view

import coroutines.SuspendMarker

// Adapts onContentUpdated to a suspending callback; the continuation is not used.
class CalendarContentUpdatedRef(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.a_2(arity, boundReceiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?>, SuspendMarker {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A non-Boolean argument, or a receiver other than SchedulesViewModel, fails with
        // ClassCastException; p3 is never read.
        val first = p1 as Boolean
        val second = p2 as Boolean
        (this.receiver as SchedulesViewModel).onContentUpdated(first, second)
        return Unit
    }
}
