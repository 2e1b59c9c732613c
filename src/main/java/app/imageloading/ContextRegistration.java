/*
 * Links a Glide image target to the callbacks for being remembered, forgotten or abandoned. When
 * it is forgotten or abandoned and shouldClear is set, it passes the target to a Glide call built
 * from the stored context. Being remembered does nothing.
 */
package app.imageloading;

import android.content.Context;

import n1.k2_2;

public final class ContextRegistration implements k2_2 {
    public final Context context;
    public final ImageRequestTarget target;
    public final boolean shouldClear;

    public ContextRegistration(Context context, ImageRequestTarget imageRequestTarget, boolean z) {
        this.context = context;
        this.target = imageRequestTarget;
        this.shouldClear = z;
    }

    @Override
    public final void onAbandoned() {
        if (this.shouldClear) {
            com.bumptech.glide.b_2.d(this.context).d(this.target);
        }
    }

    @Override
    public final void onForgotten() {
        // This does the same work as onAbandoned, so either way of leaving runs the same Glide
        // call. When shouldClear is false, neither does anything.
        if (this.shouldClear) {
            com.bumptech.glide.b_2.d(this.context).d(this.target);
        }
    }

    @Override
    public final void onRemembered() {
    }
}
