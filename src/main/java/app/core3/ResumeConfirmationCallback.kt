/*
 * Handles the core SDK's request to confirm resuming tracking: it logs the request, records a
 * NEED_RESUME analytics event and parks the request on the SystemManager.
 */
package app.core3

import app.analytics3.AnalyticsEventType
import app.analytics3.EventProperty
import com.obleza.norsarix.core.ConfirmTimeCallback
import com.obleza.norsarix.core.ConfirmTimeResultCallback
import com.obleza.norsarix.core.Project
import com.obleza.norsarix.core.Task
import iu.logger
import java.util.Date

/**
 *  A callback interface for resuming a session that has been previously stopped.
 *
 */

class ResumeConfirmationCallback (private val manager: SystemManager)
    : ConfirmTimeCallback() {
    override fun invoke(
        start: Date,
        project: Project,
        task: Task?,
        callback: ConfirmTimeResultCallback
    ) = manager.run {
        logger.debug("confirming tracking resume")
        analyticsManager.analytics.logEvent(
            "app_session",
            listOf(EventProperty("state", AnalyticsEventType.NEED_RESUME.value))
        )
        // Replaces any earlier pending request; the result callback is not called here but is kept
        // inside the request for later use.
        pendingResume = ResumeTimerRequest(start, project, task, callback)
    }
}
