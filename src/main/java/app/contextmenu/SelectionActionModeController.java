/*
 * Controls the text selection context menu for one View. showContextMenu wraps the menu work in a
 * ContextMenuCoroutine and runs it with CoroutineLauncher.runScoped at Default priority, under the
 * controller's single PriorityMutex. showMenuState wraps a HandlerInvokeAction of kind 0, so the
 * callbacks it receives run on the view's thread. The onSelection and onDismiss functions are kept
 * for use by the coroutine and dispatchers.
 */
package app.contextmenu;

import android.view.ActionMode;
import android.view.View;

import app.coroutines.continuation.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.scope.CoroutineLauncher;
import kotlin.Unit;
import app.coroutines2.Priority;
import app.coroutines2.PriorityMutex;
import app.coroutines2.WidgetAppWidgetManager;
import kotlin.jvm.functions.Function0;
import app.lambdas.ActionDispatcher;
import app.lambdas.ActionDispatcher3;
import app.state.StateObserver;
import app.textmenu.ContextMenuData;
import app.textmenu.SelectionActionModeCallback;

import kotlin.jvm.functions.Function1;

public final class SelectionActionModeController implements SelectionActionModeCallback
{
    public ActionMode actionMode;
    public com.google.firebase.crashlytics.internal.common.g_2 menuHelper;
    public final View view;
    public final Function1 onSelection;
    public final Function0 onDismiss;
    public final PriorityMutex mutex;
    public final StateObserver showMenuState;
    public final ActionDispatcher showMenuRunnable;
    public final ActionDispatcher3 hideRunnable;
    
    public SelectionActionModeController(final View view, final Function1 onSelection, final Function0 onDismiss) {
        this.view = view;
        this.onSelection = onSelection;
        this.onDismiss = onDismiss;
        this.mutex = new PriorityMutex();
        // Kind 0 runs each Function0 passed to the observer directly on the view's looper thread,
        // or else posts it there.
        this.showMenuState = new StateObserver(new HandlerInvokeAction(this, 0));
        this.showMenuRunnable = new ActionDispatcher(this, 27);
        this.hideRunnable = new ActionDispatcher3(this, 29);
    }
    
    @Override
    public final Object showContextMenu(final ContextMenuData data, final SuspendLambda continuation) {
        final ContextMenuCoroutine contextMenuCoroutine = new ContextMenuCoroutine(this, data, null);
        final Priority priority = Priority.Default;
        final PriorityMutex mutex = this.mutex;
        // The mutex and priority are handed over together, so this show request runs under the
        // same lock as every other request made through this controller.
        final Object result = CoroutineLauncher.runScoped(new WidgetAppWidgetManager(priority, mutex, contextMenuCoroutine, null), continuation);
        // The suspension marker must be passed back up unchanged so the caller can be resumed
        // later. Any other outcome means the work finished at once, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
