/*
 * Fold step joining element descriptions with ", ", where an empty accumulator takes the first
 * element without a separator.
 */
package app.support

import kotlin.jvm.internal.Lambda

class JoinDescriptions(arity: Int) : Lambda<String>(arity), (String, Element) -> String {
    override fun invoke(leading: String, next: Element): String = when {
        leading.isEmpty() -> next.toString()
        else -> "$leading, $next"
    }

    companion object {
        @JvmField
        val INSTANCE = JoinDescriptions(2)
    }
}
