/*
 * Reports a member_invited event whose single "result" property is the result's value; instances
 * are equal and hash alike exactly when their results are equal.
 */
package app.analytics3

import app.analytics2.AnalyticsTracker
import app.analytics2.NamedHandler

internal class MemberInviteEvent(
    private val result: MemberInviteResult
) : NamedHandler("member_invited") {
    override fun execute(analytics: AnalyticsTracker) =
        analytics.track(name, listOf(EventProperty("result", result.value)))

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is MemberInviteEvent -> false
        result != other.result -> false
        else -> true
    }

    override fun hashCode() = result.hashCode()

    override fun toString() =
        "MemberInviteEvent(result=$result)"
}
