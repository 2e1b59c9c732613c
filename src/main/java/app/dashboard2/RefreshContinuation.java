/*
 * Continuation for WidgetHelper.updatePreview: when resumed it records the result, sets the sign
 * bit of label and calls updatePreview again with null arguments and itself.
 */
package app.dashboard2;

import wn.c_2;

public final class RefreshContinuation extends c_2 {

    public Object result;

    public int label;

    public final WidgetHelper owner;

    public RefreshContinuation(WidgetHelper owner,
                           c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.updatePreview(null, null, this);
    }
}
