/*
 * Function1 whose behaviour is set by the kind given at construction. Kind 0 receives a Function0
 * and runs it on the owner view's thread: directly when the current Looper matches the view
 * handler's Looper, otherwise posted to that handler. Any other kind starts the owner's
 * showMenuState observer and returns a DisposeHandle made from the owner with code 3.
 */
package app.contextmenu;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.tasks.InvokeRunnable;

import kotlin.jvm.functions.Function1;

import ui.DisposeHandle;

public final class HandlerInvokeAction implements Function1 {
    public final int kind;
    public final SelectionActionModeController owner;

    public HandlerInvokeAction(final SelectionActionModeController owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final SelectionActionModeController owner = this.owner;
                owner.showMenuState.start();
                return new DisposeHandle(owner, 3);
            }
            case 0: {
                final Function0 onDismiss = (Function0) o;
                final View view = this.owner.view;
                final Handler handler = view.getHandler();
                Looper looper;
                if (handler != null) {
                    looper = handler.getLooper();
                }
                else {
                    // A view without a handler gives a null looper. That matches only when the
                    // current thread has no Looper either, and in that case onDismiss runs inline.
                    looper = null;
                }
                // Run directly on the view's thread, otherwise post to it
                if (looper == Looper.myLooper()) {
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
                final Handler handler2 = view.getHandler();
                if (handler2 != null) {
                    handler2.post(new InvokeRunnable(2, onDismiss));
                    return Unit.INSTANCE;
                }
                // If the view still has no handler at this point, nothing is posted and the
                // callback does not run.
                return Unit.INSTANCE;
            }
        }
    }
}
