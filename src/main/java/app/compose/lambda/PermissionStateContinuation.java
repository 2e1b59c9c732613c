/*
 * Carries the resume point of FeatureStateHolder.refresh. invokeSuspend stores the delivered
 * result, marks label as resumed and calls refresh again with this object, so refresh can read
 * result and label from it.
 */
package app.compose.lambda;

public final class PermissionStateContinuation extends wn.c_2 {
    public gr.r_2 awaiter;
    public Object result;
    public int label;
    public final FeatureStateHolder featureState;

    public PermissionStateContinuation(FeatureStateHolder featureStateHolder,
                                       wn.c_2 delegate) {
        super(delegate);
        this.featureState = featureStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // Flags the call as a resumption of this continuation.
        int resumedFlag = 0x80000000;
        this.label = i | resumedFlag;
        return this.featureState.refresh(this);
    }
}
