/*
 * Broadcast receiver that answers each broadcast by computing a fresh location availability and
 * sending it into the producer channel it was built with.
 */
package app.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import app.coroutines.util.CoroutineLauncher
import kotlinx.coroutines.channels.ProducerScope

@Keep
class LocationChangeReceiver(
    private val eventChannel: ProducerScope<PermissionStatus>,
    private val locationFeature: LocationFeature
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val locationFeature = locationFeature
        val eventChannel = eventChannel

        // onReceive cannot suspend, so the channel send runs in a coroutine started by
        // CoroutineLauncher.
        CoroutineLauncher.launch {
            eventChannel.send(locationFeature.createAvailability(context))
        }
    }
}
