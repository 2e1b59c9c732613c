package overview;

// Resumes GalleryViewModel.selectMember after a suspension.
public final class SelectMemberContinuation extends wn.c_2 {
    public Object result;
    public int suspendState;
    public final GalleryViewModel owner;

    public SelectMemberContinuation(GalleryViewModel galleryViewModel, un.c_2 continuation) {
        super(continuation);
        this.owner = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of suspendState before re-entering selectMember with this object.
        this.suspendState |= Integer.MIN_VALUE;
        // Re-enters selectMember with null as its second argument and this object as the
        // continuation.
        return GalleryViewModel.selectMember(this.owner, null, this);
    }
}
