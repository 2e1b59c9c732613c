/*
 * Map item for a member, combining its data, routes, latest location fix and request status.
 */
package app.map.ui

import app.inject2.HashUtils
import app.schedule.LocationFix

data class Member2(
    val data: MemberData,
    val routes: MemberRoutesState,
    val location: LocationFix?,
    val requestStatus: RequestStatus?,
) : Identified {
    private val member = data.member
    /**
     * The id hashes the member id with the "m/" prefix, whereas sites use "s/".
     */
    override val id = HashUtils.hash(member.id.value, "m/")

    override fun toString(): String {
        return "Member(data=$data, routes=$routes, location=$location, requestStatus=$requestStatus)"
    }
}
