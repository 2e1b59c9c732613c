/*
 * Feeds report members into a DataStatusFlow, which hands over a callback that is stored as
 * reportData.onUpdate, while fetchData maps the current members to member models.
 */
package app.projects

import app.sync3.toMemberModel
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.ReportDomainMembersData
import datastatus.DataStatusFlow

class MemberListLoader(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val reportData: ReportDomainMembersData
) : DataStatusFlow<List<ReportMember>>(
    coroutineDispatchersProvider,
    { reportData.onUpdate = it }
) {

    override fun fetchData() = reportData.members.map { it.toMemberModel() }
}
