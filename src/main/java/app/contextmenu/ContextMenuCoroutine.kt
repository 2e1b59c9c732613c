/*
 * Shows a floating text-selection menu, suspends until a callback signals through the channel, and
 * then tears the menu down. The populator is built from deferred item and click actions, and the
 * controller's onSelection transform may replace it. The action mode is then either started
 * directly or posted to the view's thread.
 */
package app.contextmenu

import app.ui.DeferredAction
import android.os.Looper
import android.view.ActionMode
import com.google.firebase.crashlytics.internal.common.g_2
import app.dispatch4.LambdaAction
import y0.MenuTarget

private suspend fun showMenuRunnable(
    controller: SelectionActionModeController,
    target: MenuTarget
) {
    with(controller) {
        val menuState = showMenuState
        val anchor = view
        val callbacks = EventChannelHolder()
        var populator = ContextMenuPopulator(
            callbacks = callbacks,
            itemsSupplier = DeferredAction(18, this, target),
            clickHandler = LambdaAction(17, this, target),
            anchorView = anchor,
        ).let {
            val transform = onSelection
            if (transform != null) {
                val replaced = transform(it)
                // A transform that returns null keeps the original populator.
                replaced ?: it
            } else it
        }

        val looper = Looper.myLooper()
        // The action mode is started on the view's looper; from another thread the start is
        // posted, and the runnable is kept so a pending post can be removed.
        if (looper != anchor.handler?.looper) {
            val runnable = g_2(this, 4, populator, callbacks).apply {
                menuHelper = this
            }
            anchor.post(runnable)
        } else {
            val mode = anchor.startActionMode(ActionModeHandler(populator), ActionMode.TYPE_FLOATING)
                ?: return
            actionMode = mode
        }

        // Cleanup runs whether receive returns or the coroutine is cancelled. It releases the menu
        // state, finishes any started mode and removes any pending post.
        try {
            callbacks.channel.receive()
        } finally {
            menuState.release()
            actionMode?.finish()
            menuHelper?.let { anchor.removeCallbacks(it) }
            actionMode = null
        }
    }
}
