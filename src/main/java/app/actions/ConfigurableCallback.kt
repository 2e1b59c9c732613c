/*
 * Implements a one-argument function object whose `invoke` picks one of five behaviours from
 * `kind`. Each branch reads `instance` and `argument` as the data it needs and `p1` as the call's
 * argument. Kind 0 returns a `DisposableHandle`, and every other branch returns `Unit`. A value of
 * the wrong type for the chosen kind makes its cast throw.
 */
package app.actions

import android.content.Context
import androidx.concurrent.futures.k_2
import animation.ContentTransform
import coroutines.DeferredValue
import geometry.Point
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope
import runtime.StateValue
import textlayout.LayoutResult

/** Single-argument callback whose behaviour is selected by [kind]. */
class ConfigurableCallback(
    @JvmField val kind: Int,
    @JvmField val instance: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
    ) : Any?  = when (kind) {
        // Registers on the application context. The handle keeps the original context, and its
        // `dispose` goes back through `applicationContext`, so both calls reach the same object.
        0    -> {
            val context = instance as Context
            val applicationContext = context.applicationContext
            val callbacks = argument as ConfigurationCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            DisposableHandle(
                kind = 0,
                instance = context,
                argument = callbacks,
            )
        }
        // `p1` is the completion cause. Null means success, a `CancellationException` cancels the
        // completer, and any other error fails it.
        1    -> {
           val error = p1 as Throwable?
           val completer = instance as k_2
           if (error != null) {
               if (error is CancellationException) {
                   // The flag is set before cancelling. The three fields are cleared only when the
                   // future's `cancel` reports that it succeeded; otherwise they stay as they
                   // were.
                   completer.d = true
                   val future = completer.b
                   if (future != null && future.d.cancel(/* mayInterruptIfRunning= */ true)) {
                       completer.a = null
                       completer.b = null
                       completer.c = null
                   }
               } else {
                   completer.b(error)
               }
           } else {
               // On success the deferred has completed, so `getCompleted` returns its value
               // without waiting.
               completer.a((argument as DeferredValue<*>).getCompleted())
           }
           Unit
        }
        2    -> {
            val segment = p1 as io.sentry.android.replay.capture.n_2
            val capture = instance as io.sentry.android.replay.capture.q_2
            // Only segments of type `l_2` get the extra call with `capture.s`. `k(-1)` and the
            // file call run for every segment.
            if (segment is io.sentry.android.replay.capture.l_2) {
                io.sentry.android.replay.capture.l_2.a(segment, capture.s)
            }
            capture.k(-1)
            io.sentry.config.b_2.o(argument as File)
            Unit
        }
        3    -> {
            val position = (p1 as Point).packed
            // If no layout result is stored yet, the position is dropped and the callback in
            // `argument` is not called.
            val frame = (instance as StateValue).value as LayoutResult?
            if (frame != null) {
                (argument as (Any?) -> Any?).invoke(frame.paragraphs.offsetForPosition(position))
            }
            Unit
        }

        else -> {
            (p1 as PlacementScope).place(
                instance as Placeable,
                0,
                0,
                (argument as ContentTransform).zIndexState.floatValue(),
            )
            Unit
        }
    }
}
