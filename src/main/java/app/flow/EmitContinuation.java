/*
 * Keeps the last result and step label for ProjectListMapper.emit; invokeSuspend re-enters emit
 * with a null value and this object so emit can resume where it stopped.
 */
package app.flow;

public final class EmitContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public final ProjectListMapper target;

    public EmitContinuation(final ProjectListMapper target, final un.c_2 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
