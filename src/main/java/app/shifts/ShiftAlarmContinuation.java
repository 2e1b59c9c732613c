/*
 * Continuation frame for ShiftAlarmWorker.doWork. On resumption it stores the result, marks label,
 * and calls doWork again with this frame as the only argument.
 */
package app.shifts;

import app.coroutines.impl.BaseContinuation;
import com.obleza.android.service.location.shifts.ShiftAlarmWorker;

public final class ShiftAlarmContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ShiftAlarmWorker worker;

    public ShiftAlarmContinuation(ShiftAlarmWorker shiftAlarmWorker, BaseContinuation continuation) {
        super(continuation);
        this.worker = shiftAlarmWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
