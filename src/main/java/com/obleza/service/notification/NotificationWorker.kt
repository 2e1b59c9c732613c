/*
 * Rebuilds a notification request from WorkManager input data and hands it to the notification
 * center for scheduled delivery. It reads flat keys for the id, title, message and channel, an
 * optional primary action, a counted set of buttons, three flags and an optional schedule window.
 * These are assembled into one NotificationRequest, and the worker reports success once the center
 * call returns.
 */
package com.obleza.service.notification

import android.content.Context
import androidx.core.net.toUri
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification.AlertsChannel
import app.notification.GeneralChannel
import app.notification.NoticesChannel
import app.analytics2.NamedHandler
import notifications.DeliveryMode
import app.status2.NotificationAction
import app.status2.NotificationButtonAction
import notifications.NotificationCenter
import notifications.NotificationRequest
import notifications.ScheduleWindow
import java.util.Date

class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val notificationCenter: NotificationCenter
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val dArgs = inputData
        val args = dArgs.getKeyValueMap()

        // Id, title and message are required; a missing one throws NullPointerException, so the
        // work fails.
        val nId = dArgs.getString("n.id")!!
        val nGroupId = dArgs.getInt("n.gr", 0)
        val nTitle = dArgs.getString("n.ti")!!
        val nMessage = dArgs.getString("n.msg")!!
        // A missing channel falls back to notices, while any unrecognised channel id throws.
        val nChannel: NamedHandler = when (val chId = dArgs.getString("n.ch")
            ?: "norsarix-notices") {
            "norsarix-notices" -> NoticesChannel.NOTICES
            "norsarix-alerts" -> AlertsChannel.ALERTS
            "norsarix-general" -> GeneralChannel.GENERAL
            else -> throw IllegalArgumentException("Invalid channel ID: $chId")
        }
        val nPrimaryAction = dArgs.getString("n.ac")?.let { type ->
            NotificationAction(
                dArgs.getString("n.ac.da")?.toUri(),
                type
            )
        }
        // The n.bc value gives the button count, and button i reads keys built from n.b_ and i,
        // such as n.b_0a, n.b_0d, n.b_0t and n.b_0i for the first button. Buttons without an
        // action type are dropped, and an icon of 0 means no icon.
        val nActions = List(dArgs.getInt("n.bc", 0)) { i ->
            val buttonKeyRoot = "n.b_$i"
            dArgs.getString("${buttonKeyRoot}a")?.let { buttonActionType ->
                NotificationButtonAction(
                    actionType = buttonActionType,
                    actionData = dArgs.getString("${buttonKeyRoot}d")?.toUri(),
                    label = dArgs.getString("${buttonKeyRoot}t"),
                    icon = dArgs.getInt("${buttonKeyRoot}i", 0).takeIf { it != 0 },
                )
            }
        }.filterNotNull()
        val nAlert = dArgs.getBoolean("n.al", false)
        val nImportant = dArgs.getBoolean("n.im", false)
        val nOngoing = dArgs.getBoolean("n.og", false)
        val nScheduleMode =
            if ("n.wt" in args) {
                ScheduleWindow(
                    date = Date((args["n.wt"] as? Long) ?: 0L),
                    dArgs.getBoolean("n.wc", false),
                )
            } else {
                null
            }

        val notification = NotificationRequest(
            id = nId,
            groupId = nGroupId,
            title = nTitle,
            message = nMessage,
            channel = nChannel,
            primaryAction = nPrimaryAction,
            actions = nActions,
            isAlert = nAlert,
            isImportant = nImportant,
            isOngoing = nOngoing,
            scheduleWindow = nScheduleMode,
        )
        notificationCenter.scheduleNotification(notification, DeliveryMode.Scheduled)
        return Result.success()
    }

}
