/*
 * Implements a no-argument function object whose `invoke` picks one of eight actions from `kind`.
 * Each branch casts `argument` to the type it needs, so a mismatched argument throws. Results
 * differ by branch: `Unit`, a `Boolean`, a `Canvas`, a `File`, or whatever the delegated call
 * returns.
 */
package app.actions

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.AndroidComposeView
import animation.EnterExitState
import animationcore.TransitionStates
import coroutines.CoroutineSupport
import java.io.File
import kotlin.jvm.internal.Lambda
import modifiers.ModifierNode
import popup.PopupLayout
import storage.FileStore

/** No-argument action whose behaviour is selected by [kind]. */
class DeferredAction(@JvmField val argument: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0    -> {
            AndroidComposeView.d(argument as AndroidComposeView)
        }
        1    -> {
            val result = argument as CoroutineHost
            CoroutineSupport.cancel(result.scope, null)
            Unit
        }
        2    -> {
            // True only when the popup has parent coordinates, those coordinates are attached, and
            // its content size is already known.
            val result = argument as PopupLayout
            PopupLayout.parentCoordinates(result)?.takeIf { it.isAttached() } != null &&
                result.popupContentSize != null
        }
        3    -> {
            val result = argument as io.sentry.android.replay.screenshot.e_2
            // Reading the lazy value here forces the bitmap to be created before it is wrapped in
            // a `Canvas`.
            Canvas((result.f as Lazy<*>).value as Bitmap)
        }
        4    -> {
            val result = argument as FileStore
            // The suffix is added directly to the directory path with no separator. For example,
            // `/data/cache` with suffix `.tmp` gives `/data/cache.tmp`.
            val tempFile = File("${result.directory.absolutePath}${result.suffix}")
            FileStore.register(result, tempFile)
            tempFile
        }
       5    -> {
           val result = argument as ModifierNode
           result.compute()
       }
        6    -> {
            val result = argument as () -> Any?
            result.invoke()
        }
        else -> {
            // True only when both the current state and the target state are `PostExit`.
            val result = argument as TransitionStates
            result.transition.currentState() === EnterExitState.PostExit &&
                result.targetState.value === EnterExitState.PostExit
        }
    }
}
