/*
 * Receives broadcasts and, on each one, hands the subclass's getTrigger() result to
 * appWakeTriggerTracker without reading the intent. The tracker must be assigned before any
 * broadcast arrives.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

public abstract class WakeTriggerReceiver : BroadcastReceiver() {

    public lateinit var appWakeTriggerTracker: EventTriggerQueue

    public abstract fun getTrigger(): WakeTrigger

    override fun onReceive(context: Context?, intent: Intent?) {
        appWakeTriggerTracker.addTrigger(getTrigger())
    }
}
