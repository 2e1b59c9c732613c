/*
 * Runnable that applies the action chosen by kind to its single target. The actions are a lambda
 * call, a traced action, a toolbar collapse, removal of old files, resetting two fields, wrapping
 * a window view list and a timed shutdown call. A target whose type doesn't match the kind throws
 * ClassCastException.
 */
package app.support

import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.d2_2
import app.actions.DispatchAction
import app.actions.WindowSpy
import io.sentry.android.replay.d0_2
import io.sentry.s4_2
import java.io.File
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit

class DeferredTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * This constructor always selects kind 4 and keeps only watchDog; marker is not stored.
     */
    constructor(watchDog: io.sentry.android.core.a_2, marker: d2_2) : this(watchDog, 4)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as () -> Any?).invoke()
            1 -> {
                val action = target as DispatchAction
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                // endSection runs in finally, so the trace section closes even when the action
                // throws.
                try {
                    action.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            2 -> (target as Toolbar).collapseActionView()
            3 -> {
                // Removes entries last modified more than five minutes before the reference time
                val files = (target as File).listFiles()
                // listFiles returns null for a non-directory or on I/O error, and then nothing is
                // removed.
                if (files != null) {
                    for (file in files) {
                        if (file.lastModified() < s4_2.f - TimeUnit.MINUTES.toMillis(5L)) {
                            io.sentry.config.b_2.o(file)
                        }
                    }
                }
            }
            4 -> {
                val d = target as io.sentry.android.core.a_2
                // Stores the current uptime in p and clears flag t.
                d.p = SystemClock.uptimeMillis()
                d.t.set(false)
            }
            5 -> {
                // Swaps the window manager's view list for a wrapped one
                val replay = target as io.sentry.android.replay.v_2
                // Nothing is wrapped while flag c is set.
                if (!replay.c.get()) {
                    val wrapViews = WindowSpy(replay, 5)
                    // Any failure, including a missing field or denied reflective access, is
                    // logged as a warning; the list is only replaced after both lookups return
                    // non-null.
                    try {
                        val windowManager = (d0_2.b as Lazy<*>).value
                        if (windowManager != null) {
                            val viewsField = (d0_2.c as Lazy<*>).value as Field?
                            if (viewsField != null) {
                                val views = viewsField.get(windowManager) as ArrayList<View>
                                viewsField.set(windowManager, wrapViews.invoke(views))
                            }
                        }
                    } catch (e: Throwable) {
                        Log.w("WindowManagerSpy", e)
                    }
                }
            }
            else -> {
                val logger = target as io.sentry.logger.c_2
                logger.d.b(logger.a.shutdownTimeoutMillis)
            }
        }
    }
}
