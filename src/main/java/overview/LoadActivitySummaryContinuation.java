package overview;

// Resumes GalleryViewModel.loadScreenshots after a suspension.
public final class LoadActivitySummaryContinuation extends wn.c_2 {
    public Object result;
    public int suspendState;
    public final GalleryViewModel owner;

    public LoadActivitySummaryContinuation(GalleryViewModel galleryViewModel, un.c_2 continuation) {
        super(continuation);
        this.owner = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of suspendState before re-entering loadScreenshots with this
        // object.
        this.suspendState |= Integer.MIN_VALUE;
        // Re-enters loadScreenshots on the owner with null as its request and this object as the
        // continuation.
        return this.owner.loadScreenshots(null, this);
    }
}
