package app.map.ui;

/// Resume state for the suspending call into MapCameraController.runAnimation.
public final class DataContinuation extends wn.c_2 {
    public int label;     // resume state
    public Object result; // pending result
    public final MapCameraController owner;

    public DataContinuation(MapCameraController owner, wn.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so runAnimation continues from this frame rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.runAnimation(null, this);
    }
}
