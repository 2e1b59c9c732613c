/*
 * Continuation for TaggedDelegate.loadPreviewData, with source kept alongside label and result.
 * invokeSuspend saves the resume value, sets the top bit of label and re-enters loadPreviewData
 * with a null argument and this object.
 */
package app.flow9;

import app.coroutine.TaggedDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPreviewDataContinuation extends ContinuationImpl {
    public final TaggedDelegate owner;
    public Object result;
    public int label;
    public TaggedDelegate source;

    public LoadPreviewDataContinuation(TaggedDelegate owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPreviewData(null, this);
    }
}
