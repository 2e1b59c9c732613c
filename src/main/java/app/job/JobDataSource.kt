/*
 * Adapts either a JobModel or a Members object to the InvalidatingDataStatusFlow base, giving it a
 * change-listener hook and a status getter taken from whichever constructor ran. createValue reads
 * the source's current data into app-level models: a Snapshot for a job, or a list of member
 * models for members. transformValue then pairs that value with the source's current sync status,
 * producing a JobState or an ItemsState. Both methods branch on the same source, and
 * transformValue casts its argument to the type createValue made for that source, so the two must
 * stay in step.
 */
package app.job

import app.reports2.ReportMember
import app.reports2.MemberStatusData
import app.status.toSyncStatus
import app.sync3.toAvatarModel
import app.sync3.toMemberModel
import app.tasks.toTaskItem
import app.ui2.CoroutineDispatchersProvider
import app.dispatchers.ItemsState
import com.obleza.norsarix.core.JobModel
import com.obleza.norsarix.core.Members
import datastatus.InvalidatingDataStatusFlow
import com.obleza.norsarix.core.JobStatusCategory

class JobDataSource: InvalidatingDataStatusFlow {
    // Either a JobModel or a Members instance
    private val source: Any

    /**
     * The listener handed over by the base class is registered through jobModel.setOnChanged, and
     * getStatus reads jobModel.status afresh on each call.
     */
    constructor(coroutineDispatchersProvider: CoroutineDispatchersProvider, jobModel: JobModel)
            : super(
        dispatchersProvider = coroutineDispatchersProvider,
        registerChangeListener = { l  -> jobModel.setOnChanged(l)  },
        getStatus = { jobModel.status },
        false
    ) {
        source = jobModel
    }

    /**
     * Same wiring as the job constructor, but the listener and status come from the Members
     * object.
     */
    constructor(coroutineDispatchersProvider: CoroutineDispatchersProvider, members: Members)
            : super(
        dispatchersProvider = coroutineDispatchersProvider,
        registerChangeListener = { l  -> members.setOnChanged(l)  },
        getStatus = { members.status },
        false
    ) {
        source = members
    }

    override fun createValue(): Any {
        return when(val v = source) {
            is JobModel -> {
                val isNone = v.isNone
                // Details are null when the model has none; otherwise every nested core object is
                // mapped into the app's own types, with lists collected into new ArrayLists.
                val details = v.jobDetails?.let { jobDetails ->
                    JobDetails2(
                        title = jobDetails.title,
                        instructions = jobDetails.instructions,
                        details = jobDetails.details,
                        members = jobDetails.members.mapTo(ArrayList()) { it.toMemberModel() },
                        startTime = jobDetails.startTime,
                        stopTime = jobDetails.stopTime,
                        status = jobDetails.status.run {
                            JobStatus2(
                                formatted, color.toAndroidColor(),
                                when(type) {
                                    JobStatusCategory.UNKNOWN -> JobType.UNKNOWN
                                    JobStatusCategory.SCHEDULED -> JobType.SCHEDULED
                                    JobStatusCategory.EARLY -> JobType.EARLY
                                    JobStatusCategory.LATE -> JobType.LATE
                                    JobStatusCategory.MISSED -> JobType.MISSED
                                    JobStatusCategory.ONTIME -> JobType.ONTIME
                                    JobStatusCategory.ABANDONED -> JobType.ABANDONED
                                    JobStatusCategory.MIXED -> JobType.MIXED
                                    JobStatusCategory.COMPLETED -> JobType.COMPLETED
                                }
                            )
                        },
                        client = jobDetails.client.run {
                            Client2(id, name, phoneNumber, avatar.toAvatarModel())
                        },
                        site = jobDetails.site?.run {
                            // Site is optional; its location is split into separate latitude and
                            // longitude arguments.
                            Site2(
                                id, organizationId, name, address, location.latitude, location.longitude, radius, avatar.toAvatarModel()
                            )
                        },
                        notes = jobDetails.notes.mapTo(ArrayList()) { jn ->
                            JobNote2(
                                id = jn.id,
                                member = jn.member.toMemberModel(),
                                recordedAt = jn.recordedAt,
                                text = jn.text,
                                attachments = jn.attachments.mapTo(ArrayList()) { a ->
                                    JobAttachment2(a.id, a.url, a.thumbUrl)
                                }
                            )
                        },
                        workSummary = jobDetails.workSummary?.toJobModel(),
                        workSessions = jobDetails.workSessions.mapTo(ArrayList()) { ws -> ws.toJobModel() }
                    )
                }
                val job = v.job()
                // MemberJobInfo carries the job object together with its id and title.
                val ji = MemberJobInfo(job, job.id, job.title)
                // A task is attached only when the model has one, converted with toTaskItem.
                val task = v.task()?.let { toTaskItem(it) }

                Snapshot(isNone, details, ji, task)
            }
            else -> {
                // For a Members source the value is a mutable list of member models, which
                // transformValue later reads back as a List<ReportMember>.
                return@createValue (v as Members).members.mapTo(mutableListOf()) { it.toMemberModel() }
            }
        }
    }

    override fun transformValue(value: Any): Any {
        val v = source
        return when(v) {
            is JobModel -> {
                // The value must be the Snapshot from createValue; the sync status is not part of
                // the snapshot and is read from the model at transform time.
                val snapshot = value as Snapshot
                return@transformValue JobState(snapshot.isNone, v.status.toSyncStatus(), snapshot.details, snapshot.job,
                    snapshot.task)
            }
            else -> {
                val members = v as Members
                // Member statuses are wrapped in MemberStatusData here rather than in createValue,
                // so they reflect the Members object at the moment of transformation.
                return@transformValue ItemsState(
                    syncStatus = members.status.toSyncStatus(),
                    value as List<ReportMember>?, members.memberStatuses.mapTo(mutableListOf())
                    { MemberStatusData(it) }
                )
            }
        }
    }
}
