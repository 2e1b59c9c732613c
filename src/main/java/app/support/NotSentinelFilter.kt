/*
 * Predicate that is true for every element except SentinelElement, shared through INSTANCE.
 */
package app.support

import kotlin.jvm.internal.Lambda

class NotSentinelFilter(arity: Int) : Lambda<Boolean>(arity), (Element) -> Boolean {
    override fun invoke(element: Element): Boolean = element !is SentinelElement

    companion object {
        @JvmField
        val INSTANCE = NotSentinelFilter(1)
    }
}
