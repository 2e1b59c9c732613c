/*
 * Builds a Data snapshot from a TaskModel's current state and adds the tracker service's verdict
 * on whether the task can be tracked. The class extends DataStatusFlow and passes it the model's
 * setOnChange. It implements fetchData2, which reads the task, project name, details, URL and
 * status from the model. It copies the integration's name and capability flags from the model's
 * metadata and turns each attribute key into a typed value. The status enum maps one-to-one onto
 * TaskStatus2.
 */
package app.brinolin

import app.reports2.ProjectItem
import app.task.TaskAttribute
import app.task.TaskStatus2
import app.ui2.CoroutineDispatchersProvider
import com.bumptech.glide.AttributeTypeMapper
import com.obleza.norsarix.core.SystemService
import com.obleza.norsarix.core.TaskModel
import com.obleza.norsarix.core.TaskStatus
import com.obleza.norsarix.core.TrackerService
import datastatus.DataStatusFlow
import tasks.toTaskItem

class TaskItemMapper(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val taskModel: TaskModel,
    private val systemService: SystemService,
    private val systemTrackerService: TrackerService
) : DataStatusFlow<Data>(coroutineDispatchersProvider, taskModel::setOnChange) {

    /**
     * Every value is read again from taskModel on each call, and nothing is cached between calls;
     * metadata() is queried twice, once for the flags and once for the attribute definitions.
     */
    override fun fetchData2(): Data {
        val integration = taskModel.metadata()
        val isTaskInvalidated = taskModel.invalidated()
        val task = taskModel.task().toTaskItem()
        val projectName = ProjectItem(taskModel.project()).projectName
        val taskSummary = taskModel.task().summary
        val taskDetails = taskModel.details()
        val url = taskModel.taskUrl()
        // This when has no else branch, so a new TaskStatus constant stops this from compiling
        // until it gets a mapping here.
        val status = when (taskModel.status()) {
            TaskStatus.ACTIVE -> TaskStatus2.ACTIVE
            TaskStatus.COMPLETED -> TaskStatus2.COMPLETED
            TaskStatus.DELETED -> TaskStatus2.DELETED
            TaskStatus.COMPLETING -> TaskStatus2.COMPLETING
            TaskStatus.DELETING -> TaskStatus2.DELETING
        }
        // canTrack is the negation of the prevented check. The reason is queried separately, and
        // cantTrackReason is null whenever the service returns no reason object.
        val canTrack = !systemTrackerService.IsTrackingPreventedForTask(taskModel.task())
        val trackingDisabledReason = systemTrackerService.TrackingPreventedReasonForTask(taskModel.task())
        val trackingDisabledMessage = trackingDisabledReason?.reasonText
        val integrationName = integration.name
        val hasOpen = integration.supportsOpen
        val hasNotes = integration.supportsNotes
        val hasCompletion = integration.supportsCompletion
        val hasAdd = integration.supportsAdd
        val hasEdit = integration.supportsEdit
        val hasDelete = integration.supportsDelete
        val attributes = arrayListOf<TaskAttribute>()
        val metadata = taskModel.metadata()
        for (k in taskModel.attributes()) {
            // Keys the metadata does not define are skipped. If attributes() yields three keys and
            // one is unknown, the list holds two entries in their original order.
            val attribute = metadata.attributes[k] ?: continue
            val attributeTypeUiState = AttributeTypeMapper.toUiType(attribute.type)
            // Attribute types with ordinals 1-3 are read as dates, ordinal 5 as a duration
            val attributeValue = when (attribute.type.ordinal) {
                1, 2, 3 -> taskModel.getFieldValueAsDate(attribute.name)
                5 -> taskModel.getFieldValueAsDuration(attribute.name)
                else -> taskModel.getFieldValue(attribute.name)
            }
            // Each entry keeps the model's key, the metadata label, the mapped UI type and the
            // value read for the attribute's name.
            attributes.add(TaskAttribute(k, attribute.label, attributeTypeUiState, attributeValue))
        }
        return Data(
            invalidated = isTaskInvalidated,
            task = task,
            projectName = projectName,
            summary = taskSummary,
            details = taskDetails,
            status = status,
            canTrack = canTrack,
            cantTrackReason = trackingDisabledMessage,
            integrationName = integrationName,
            supportsOpen = hasOpen,
            supportsNotes = hasNotes,
            supportsCompletion = hasCompletion,
            supportsAdd = hasAdd,
            supportsEdit = hasEdit,
            supportsDelete = hasDelete,
            attributes = attributes,
            url = url
        )
    }
}
