/*
 * Routes notification payloads either to an in-app message stream or to system notifications,
 * which can be deferred through WorkManager. scheduleNotification chooses the path from the
 * NotificationMode, the lifecycle observer's uiState and the payload's trigger date. Future dates
 * are flattened into WorkManager Data under short keys and enqueued as unique work for
 * NotificationWorker. showNotification turns a payload into a NotificationMessage and pushes it
 * into a buffered channel, which notificationFlow exposes as a shared flow.
 */
package app.status2

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import app.core.AppLifecycleObserver
import app.events.NotificationHub
import app.notification.events.LocationTrackingService
import app.refresh.RefreshTrigger
import app.ui2.CoroutineDispatchersProvider
import com.obleza.Norsarix.R
import com.obleza.service.notification.NotificationWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NotificationHandler @Inject constructor(
    private val notificationHandlerProxy: NotificationHub,
    private val notificationService: NotificationService,
    private val notificationActionHandler: NotificationActionHandler,
    private val lifecycleStateObserver: AppLifecycleObserver,
    private val locationTrackingService: LocationTrackingService,
    private val fcmServiceModuleApi: RefreshTrigger,
    @ApplicationContext private val context: Context,
    dispatchersProvider: CoroutineDispatchersProvider,
) : NotificationDispatcher {

    /**
     * SupervisorJob keeps a failure in one child coroutine from cancelling the scope that runs the
     * sharing.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Messages sent while nobody collects wait in the buffer and are delivered once collection
     * restarts.
     */
    private val actionChannel = Channel<NotificationMessage>(Channel.BUFFERED)
    /**
     * With WhileSubscribed the channel is only read while at least one collector exists; replay 1
     * gives late joiners the latest message, and replayExpirationMillis 0 clears that cache as
     * soon as the last collector leaves.
     */
    private val actionFlow = actionChannel.receiveAsFlow().shareIn(
        scope,
        SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
        1
    )

    /**
     * Because the channel is consumed by one shared upstream, each message is received once and
     * fanned out to every current collector.
     */
    override fun notificationFlow(): Flow<NotificationMessage> = actionFlow

    override fun scheduleNotification(
        notification: NotificationPayload,
        removeNotificationType: NotificationMode,
    ) {
        val handleInApplication = notification.handleInApplication
        val isHighPriority = notification.isHighPriority
        val triggerDate = notification.triggerDate
        when (removeNotificationType) {
            NotificationMode.SCHEDULE_FOR_DATE -> {
                // An undated payload becomes an in-app message whenever uiState is true, whatever
                // its priority.
                if (lifecycleStateObserver.uiState.value && triggerDate == null) {
                    showNotification(notification)
                    return
                }
                // Otherwise an undated payload that is neither high priority nor handled in
                // application is dropped without any notification.
                if (!isHighPriority && !handleInApplication && triggerDate == null) {
                    return
                }
                // Any remaining undated payload is high priority or handled in application, and
                // goes straight to a system notification.
                if (triggerDate == null) {
                    notificationService.show(notification)
                    return
                }
                val id = notification.id
                val groupId = notification.groupId
                // Despite the name this holds milliseconds until triggerDate, and it is passed
                // with TimeUnit.MILLISECONDS; a date 90000 ms ahead gives a 90-second delay.
                val minutesBefore: Long = triggerDate.time - System.currentTimeMillis()
                // A trigger date that is now or already past is shown at once instead of enqueuing
                // work with no delay.
                if (minutesBefore <= 0) {
                    notificationService.show(notification)
                    return
                }
                // Wake info, the action and its data are written only when present, so whoever
                // reads these keys must treat them as optional.
                val inputData = Data.Builder()
                inputData.putString("n.id", id)
                inputData.putInt("n.gr", groupId)
                inputData.putString("n.ti", notification.title)
                inputData.putString("n.msg", notification.message)
                inputData.putString("n.ch", notification.channel.id)
                inputData.putBoolean("n.al", isHighPriority)
                inputData.putBoolean("n.im", handleInApplication)
                inputData.putBoolean("n.og", notification.isOngoing)
                val wakeInfo = notification.wakeInfo
                if (wakeInfo != null) {
                    inputData.putLong("n.wt", wakeInfo.wakeTime.time)
                    inputData.putInt("n.wc", wakeInfo.wakeCount)
                }
                val action = notification.action
                if (action != null) {
                    inputData.putString("n.ac", action.action)
                    action.data?.toString()?.let { inputData.putString("n.ac.da", it) }
                }
                val actions = notification.actions
                // n.bc records the full list size, skipped buttons included, so indices can have
                // gaps: three buttons where index 1 has no icon and a blank label give n.b_0 and
                // n.b_2 keys with n.bc set to 3.
                if (!actions.isNullOrEmpty()) {
                    inputData.putInt("n.bc", actions.size)
                    actions.forEachIndexed { index, button ->
                        val prefix = "n.b_$index"
                        val text = button.text
                        val icon = button.icon
                        // Only buttons with an icon or a label are stored
                        if ((icon != null && icon != 0) || !text.isNullOrBlank()) {
                            inputData.putString(prefix + "a", button.action)
                            if (text != null) {
                                inputData.putString(prefix + "t", text)
                            }
                            // An icon of 0 is still written when the button qualified through its
                            // label.
                            if (icon != null) {
                                inputData.putInt(prefix + "i", icon)
                            }
                            button.data?.toString()?.let { inputData.putString(prefix + "d", it) }
                        }
                    }
                }
                // The GROUP_ and ID_ tags let WorkManager queries or cancellations target a whole
                // group or a single notification.
                val workRequestBuilder = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setInputData(
                        inputData.build()
                    )
                    .setInitialDelay(
                        minutesBefore,
                        TimeUnit.MILLISECONDS
                    )
                    .addTag("GROUP_$groupId")
                    .addTag("ID_$id")
                    .build()
                // For groupId 4 and id abc this gives GROUP_4/ID_abc, so rescheduling the same id
                // in the same group replaces pending work, while the same id in another group is a
                // separate entry.
                val uniqueWorkName = "GROUP_$groupId/${"ID_$id"}"
                // Replace existing job (if it exists)
                notificationService.workManager.enqueueUniqueWork(
                    uniqueWorkName,
                    ExistingWorkPolicy.REPLACE,
                    workRequestBuilder
                )
            }

            NotificationMode.SHOW_IN_APPLICATION -> showNotification(notification)

            // In the foreground the payload becomes an in-app message; otherwise it becomes a
            // system notification.
            NotificationMode.SHOW_IN_APPLICATION_IF_FOREGROUND -> if (lifecycleStateObserver.uiState.value) {
                showNotification(notification)
            } else {
                notificationService.show(notification)
            }

            NotificationMode.SHOW -> notificationService.show(notification)
        }
    }

    private var job: Job? = null


    /**
     * The message never carries a title, and a high-priority payload makes it indefinite.
     */
    override fun showNotification(notification: NotificationPayload) {
        val message = notification.message
        val isHighPriority = notification.isHighPriority
        val action = notification.action
        val customAction = action?.let {
            val actionIntent = Intent(action.action, action.data)
            if (notificationActionHandler.isSupportedDeepLink(actionIntent)) {
                NotificationButton(textResId = R.string.common_button_details_text, intent = actionIntent)
            } else {
                null
            }
        }
        // trySend never suspends, so this can be called from any thread; if the buffer is full,
        // the message is not delivered.
        actionChannel.trySend(
            NotificationMessage(
                title = null,
                message = message,
                isIndefinite = isHighPriority,
                details = customAction
            )
        )
    }
}
