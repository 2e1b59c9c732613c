package app.appupdate;

import app.coroutines.Continuation2;

public final class PageLoaderContinuation extends Continuation2 {

    public final AppUpdateState loader;

    public Object result;
    public int label;

    public PageLoaderContinuation(final AppUpdateState loader, final Continuation2 $completion) {
        super($completion);
        this.loader = loader;
    }

    @Override public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Forces the sign bit while keeping the lower bits, then re-enters startUpdateFlow with
        // this object.
        label |= Integer.MIN_VALUE;
        return loader.startUpdateFlow(null, this);
    }
}
