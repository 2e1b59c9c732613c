/*
 * Resume frame for FormFetcher.fetchForm: it stores the resumed result, sets the sign bit of label
 * to mark a resumption, and calls fetchForm again with itself.
 */
package app.forms5;

import wn.c_2;

public final class SuspendContinuation extends c_2 {
    public final /* synthetic */ FormFetcher owner;
    public int label;
    public Object result;

    public SuspendContinuation(FormFetcher formFetcher, c_2 continuation) {
        super(continuation);
        this.owner = formFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchForm(this);
    }
}
