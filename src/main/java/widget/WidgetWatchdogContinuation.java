/*
 * Continuation for WidgetWatchdogWorker.performWork: resuming stores the value in result, sets the
 * sign bit of label with Integer.MIN_VALUE, and calls performWork again with this object as the
 * continuation passed back in.
 */
package widget;

import com.obleza.android.widget.common.WidgetWatchdogWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetWatchdogContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final WidgetWatchdogWorker worker;

    public WidgetWatchdogContinuation(WidgetWatchdogWorker widgetWatchdogWorker, ContinuationImpl
            completion) {
        super(completion);
        this.worker = widgetWatchdogWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return worker.performWork(this);
    }
}
