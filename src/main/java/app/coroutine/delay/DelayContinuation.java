/*
 * Re-enters ProjectStatsViewModel.loadItems: invokeSuspend saves the incoming value in result, ORs
 * Integer.MIN_VALUE into label so its low bits survive, then calls loadItems with owner, 0L and
 * this object, which also carries the J$0 and I$0 slots.
 */
package app.coroutine.delay;

import wn.c_2;

public final class DelayContinuation extends c_2 {
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final ProjectStatsViewModel owner;

    public DelayContinuation(ProjectStatsViewModel projectStatsViewModel, c_2 continuation) {
        super(continuation);
        this.owner = projectStatsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProjectStatsViewModel.loadItems(this.owner, 0L, this);
    }
}
