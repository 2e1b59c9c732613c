/*
 * Broadcast receiver that answers each broadcast by sending the given feature's freshly computed
 * availability into its producer channel. The send is launched in a coroutine, because onReceive
 * cannot suspend.
 */
package app.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import app.coroutines.util.CoroutineLauncher
import kotlinx.coroutines.channels.ProducerScope

@Keep
class MotionChangeReceiver(
    private val eventChannel: ProducerScope<PermissionStatus>,
    private val motionFeature: LocationPermission
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val motionFeature = motionFeature

        val eventChannel = eventChannel

        CoroutineLauncher.launch {
            eventChannel.send(
                motionFeature.createAvailability(context)
            )
        }
    }
}
