/*
 * Builds one of several values on demand, with kind choosing which: a file under a base path, the
 * input method manager, a cache handle sized from the app's memory class, or a deferred r1_2 call.
 * The receiver is cast to the type its kind expects, so a receiver of the wrong type fails with a
 * cast error only when invoked.
 */
package app.data

import app.bitmapcache.CacheHandle
import app.bitmapcache.SingleThreadLockFreeRoundRobin
import app.common.ShortcutsMap
import app.core.HashToTimesApp
import app.network.NetworkAdapter
import app.tracking.TrackingState
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import app.data.u0_2
import l9.e_2
import q4.a_2
import z2.r1_2

class LazyInitializer(
    private val receiver: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val self = receiver as u0_2
                // The path and d are joined with no separator added, so any separator must come
                // from d; u0_2.f receives the file before it is returned.
                val file = File(self.b.absolutePath + self.d)
                u0_2.f(self, file)
                file
            }
            1 -> {
                val self = receiver as TrackingState
                val ctx = (self.view as View).context
                ctx.getSystemService("input_method") as InputMethodManager
            }
            2 -> {
                val ctx = (receiver as NetworkAdapter).manager as Context
                val bitmapConfigs = e_2.a
                val availableMemoryPercentage = 0.2
                var percentageToUse = availableMemoryPercentage
                // A failed service lookup, including the !! on a missing service, leaves the 0.2
                // share in place.
                try {
                    val am = a_2.getSystemService(ctx, ActivityManager::class.java)!!
                    if (am.isLowRamDevice) {
                        percentageToUse = 0.15
                    }
                } catch (ignore: Exception) {
                }

                val referenceCounter = SingleThreadLockFreeRoundRobin()
                referenceCounter.entries = LinkedHashMap()
                val availMemBytes =
                    if (percentageToUse > 0) {
                        val largeHeapConfigs = e_2.a
                        var maxMemory: Int = 256

                        try {
                            val am = a_2.getSystemService(ctx, ActivityManager::class.java)!!
                            maxMemory =
                                if ((ctx.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) am.largeMemoryClass
                                else am.memoryClass
                        } catch (ignore: Exception) {}
                        // The memory class is in megabytes; e.g. 256 MB at 0.2 gives 0.2 ×
                        // 268435456 = 53687091 bytes after truncation, or 40265318 bytes at the
                        // low-RAM 0.15.
                        val mb = maxMemory * 1024.0 * 1024

                        val memToUse = percentageToUse * mb
                        memToUse.toInt()
                    } else {
                        0
                    }
                // A positive byte budget selects the size-bounded HashToTimesApp, otherwise
                // ShortcutsMap with 6; both share the reference counter that the handle also
                // keeps.
                val cache =
                    if (availMemBytes > 0) {
                        val lru = HashToTimesApp(availMemBytes, referenceCounter)
                        lru
                    } else {
                        val lru = ShortcutsMap(referenceCounter, 6)
                        lru
                    }

                CacheHandle(cache, referenceCounter)
            }
            else -> {
                val self = receiver as r1_2
                // T must be set before invoking, because the !! throws otherwise; this kind always
                // returns Unit.
                val event = self.T!!
                self.I0(event, self.S)
                Unit
            }
        }
    }
}
