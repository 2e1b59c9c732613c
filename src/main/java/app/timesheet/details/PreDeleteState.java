/*
 * An immutable value holding the three callbacks of a delete-confirmation step: dismiss, confirm
 * click and dismiss-button click. Equality, hashing and text are built from all three, in that
 * order.
 */
package app.timesheet.details;

import app.callbacks.LambdaDispatcher;
import app.coroutine3.WeekReportActionRef;
import app.ui.lambdas.DispatchingInvoker;

public final class PreDeleteState {
    public final DispatchingInvoker onDismiss;
    public final LambdaDispatcher onConfirmButtonClick;
    public final WeekReportActionRef onDismissButtonClick;

    public PreDeleteState(DispatchingInvoker dispatchingInvoker, LambdaDispatcher lambdaDispatcher, WeekReportActionRef weekReportActionRef) {
        this.onDismiss = dispatchingInvoker;
        this.onConfirmButtonClick = lambdaDispatcher;
        this.onDismissButtonClick = weekReportActionRef;
    }

    public final boolean equals(Object obj) {
        // Each field is dereferenced directly, so a null callback throws a NullPointerException
        // here.
        return this == obj || ((obj instanceof PreDeleteState) && this.onDismiss.equals(((PreDeleteState) obj).onDismiss) && this.onConfirmButtonClick.equals(((PreDeleteState) obj).onConfirmButtonClick) && this.onDismissButtonClick.equals(((PreDeleteState) obj).onDismissButtonClick));
    }

    public final int hashCode() {
        // The hash combines as ((onDismiss * 31) + onConfirmButtonClick) * 31 +
        // onDismissButtonClick, so swapping two callbacks usually changes the result.
        return this.onDismissButtonClick.hashCode() + ((this.onConfirmButtonClick.hashCode() + (this.onDismiss.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PreDelete(onDismiss=" + this.onDismiss + ", onConfirmButtonClick=" + this.onConfirmButtonClick + ", onDismissButtonClick=" + this.onDismissButtonClick + ")";
    }
}
