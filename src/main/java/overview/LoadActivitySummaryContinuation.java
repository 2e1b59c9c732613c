package overview;

// Resumes GalleryViewModel.loadActivitySummary after a suspension.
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
        // Sets the sign bit of suspendState before re-entering loadActivitySummary with this
        // object.
        this.suspendState |= Integer.MIN_VALUE;
        // Re-enters loadActivitySummary with null as its second argument and this object as the
        // continuation.
        return GalleryViewModel.loadActivitySummary(this.owner, null, this);
    }
}
