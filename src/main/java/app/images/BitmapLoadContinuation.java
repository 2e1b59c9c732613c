/*
 * Continuation for ActivityRef.load. It keeps fields for the parent ref, loader, request, image
 * state and bitmap next to result and label. On resume it stores the result, sets the sign bit of
 * label, and calls ActivityRef.load(owner, null, 0, this), passing itself so the load can
 * continue.
 */
package app.images;

import android.graphics.Bitmap;

import continuations.SuspendContinuation;

import imaging.ImageLoader;
import imaging.Request;

public final class BitmapLoadContinuation extends SuspendContinuation {
    public Object result;
    public int label;

    public final ActivityRef owner;

    public ActivityRef parent;

    public ImageLoader loader;
    public Request request;
    public ImageState state;
    public Bitmap bitmap;

    public BitmapLoadContinuation(ActivityRef owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ActivityRef.load(owner, null, 0, this);
    }
}
