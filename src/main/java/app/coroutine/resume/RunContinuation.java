package app.coroutine.resume;

import wn.c_2;

public final class RunContinuation extends c_2 {
    public Object result;
    public int label;
    public final GraphqlRequestInterceptor this$0;

    public RunContinuation(GraphqlRequestInterceptor graphqlRequestInterceptor, c_2 continuation) {
        super(continuation);
        this.this$0 = graphqlRequestInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set while its lower bits are kept, then run is re-entered with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, null, this);
    }
}
