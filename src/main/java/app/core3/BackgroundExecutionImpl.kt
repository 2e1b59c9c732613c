package app.core3

import androidx.annotation.AnyThread
import com.obleza.norsarix.core.BackgroundExecutionService
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.SystemError
import iu.logger

/**
 * Background execution callbacks of the core SDK.
 *
 * @param manager   System state manager
 *
 */

class BackgroundExecutionImpl(private val manager: SystemManager) :
    BackgroundExecutionService() {

    /**
     * Starts a background task.
     *
     * Stops the running background process, starts a new one and publishes whether it started.
     *
     * @param description   Description of task that is running
     * @return New completion
     */

    @AnyThread
    override fun beginBackgroundExecution(description: String): Completion {
        logger.debug("beginBackgroundExecution: $description")
        manager.run {
            appBackgroundProcessExecutor.run {
                // The old service is stopped and cleared first. If startLocationService throws,
                // service stays null.
                service?.stop()
                service = null
                service = startLocationService()
                // A null service counts as not started. That false value is what
                // locationPermissionState receives.
                val status = service?.start() ?: false
                locationPermissionState.value = status
            }
            // The returned completion only logs. An error here does not stop or reset the service
            // started above.
            return object : Completion() {
                @AnyThread
                override fun completed(error: SystemError?) = if (error == null) logger.debug("task started successfully")
                else logger.error("failed to started task", error)
            }
        }
    }

    /**
     * Critical section execution request
     *
     * @param description   Critical operation description
     * @param expired       Completion for an expired operation
     * @return New completion handler
     */

    override fun beginCriticalExecution(description: String, expired: Completion): Completion {
        logger.debug("startCriticalExecution: $description")
        // Nothing is started or tracked here. The handler only logs the outcome.
        return object : Completion() {
            @AnyThread
            override fun completed(error: SystemError?) {
                if (error == null) {
                    logger.debug("task completed successfully")
                }
                else {
                    logger.error("task failed", error)
                }
            }
        }
    }
}
