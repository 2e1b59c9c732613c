/*
 * Wraps a core Break, reads its id and name once at construction, and hands equality and hashing
 * entirely to the wrapped object.
 */
package app.reports2

import com.obleza.norsarix.core.Break

/**
 * App layer wrapper of JNI Break class.
 */
class BreakItem(val coreBreak: Break) {
    val id: Long = coreBreak.id
    val name: String = coreBreak.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BreakItem) return false
        // Equality ignores the copied id and name and depends only on the core object's equals.
        return (coreBreak == other.coreBreak)
    }

    override fun hashCode(): Int {
        return coreBreak.hashCode()
    }

    override fun toString(): String {
        return "Break(coreBreak=$coreBreak)"
    }
}
