/*
 * Pairs a wake type with the elapsed-realtime clock reading taken at construction.
 */
package app.ui2

import android.os.SystemClock

data class WakeTrigger(
    val type: WakeType,
    val timestamp: Long = SystemClock.elapsedRealtime()
)
