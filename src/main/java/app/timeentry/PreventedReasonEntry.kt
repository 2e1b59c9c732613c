/*
 * Serializable snapshot of a PreventedReason: its formatted text plus its category mapped to
 * PreventedReason2. The original reason is kept only in memory, and equality, hashing and toString
 * look at formatted and type alone.
 */
package app.timeentry

import com.obleza.norsarix.core.PreventedReason
import com.obleza.norsarix.core.PreventedReasonCategory
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class PreventedReasonEntry(val formatted: String, val type: PreventedReason2) {

    /**
     * Builds the entry from a live PreventedReason and keeps that reason, so reason.value returns
     * it rather than null.
     */
    constructor(reason: PreventedReason): this(
        formatted = reason.formatted,
        type = reason.type.toPreventedReason2()
    ) {
        this.reason = lazyOf(reason)
    }

    /**
     * Transient, so an entry restored by deserialization keeps this default and its reason.value
     * is null.
     */
    @Transient
    var reason: Lazy<PreventedReason?> = lazy { null }
        private set

    /**
     * Ignores reason, so a deserialized entry equals the one built from the original
     * PreventedReason if formatted and type match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreventedReasonEntry) return false
        if (formatted != other.formatted) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = formatted.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreventedReason(formatted=$formatted, type=$type)"
    }
}

/**
 * One-to-one mapping by name; with no else branch, a new PreventedReasonCategory constant stops
 * compilation here until it is mapped.
 */
private fun PreventedReasonCategory.toPreventedReason2(): PreventedReason2 {
    return when (this) {
        PreventedReasonCategory.UNKNOWN -> PreventedReason2.UNKNOWN
        PreventedReasonCategory.PAID -> PreventedReason2.PAID
        PreventedReasonCategory.INVOICED -> PreventedReason2.INVOICED
        PreventedReasonCategory.USER_INVOICED -> PreventedReason2.USER_INVOICED
        PreventedReasonCategory.TASK_SYNCED -> PreventedReason2.TASK_SYNCED
        PreventedReasonCategory.TIME_SYNCED -> PreventedReason2.TIME_SYNCED
        PreventedReasonCategory.WORK_BREAK -> PreventedReason2.WORK_BREAK
        PreventedReasonCategory.TIMESHEET -> PreventedReason2.TIMESHEET
        PreventedReasonCategory.TRACKING_DISABLED -> PreventedReason2.TRACKING_DISABLED
        PreventedReasonCategory.MODIFY_TIME_DISABLED -> PreventedReason2.MODIFY_TIME_DISABLED
        PreventedReasonCategory.VIEWER -> PreventedReason2.VIEWER
        PreventedReasonCategory.ARCHIVED -> PreventedReason2.ARCHIVED
        PreventedReasonCategory.NO_PERMISSION -> PreventedReason2.NO_PERMISSION
    }
}
