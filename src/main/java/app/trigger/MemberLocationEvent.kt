/*
 * Defines a trigger event that carries a timestamp, an optional date and a member id, with
 * equality over those three fields plus source.
 */
package app.trigger

import java.util.Date

class MemberLocationEvent(
        val timestamp: Long,
        val date: Date?,
        val memberId: Int,
        source: EventSource
) : TriggerEvent(source) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MemberLocationEvent

        if (timestamp != other.timestamp) return false
        if (date != other.date) return false
        if (memberId != other.memberId) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Source is left out of the hash. Equal events still hash alike, and events that differ only
     * by source share a hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + memberId
        return result
    }
}
