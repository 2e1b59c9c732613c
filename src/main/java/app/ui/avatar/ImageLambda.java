/*
 * Holds every argument of one AvatarComponentsKt.OrgAvatar call, including the Uri, scale, alpha
 * and duration, and replays that call on each invoke with the composer it receives.
 */
package app.ui.avatar;

import android.net.Uri;

import h2.p0_2;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class ImageLambda implements fo.m {
    public final a2.s_2 holder;
    public final String contentDescription;
    public final long seed;
    public final Uri uri;
    public final p0_2 scale;
    public final float alpha;
    public final long duration;

    public ImageLambda(a2.s_2 holder, String contentDescription, long seed, Uri uri, p0_2 scale, float alpha, long duration, int flags) {
        this.holder = holder;
        this.contentDescription = contentDescription;
        this.seed = seed;
        this.uri = uri;
        this.scale = scale;
        this.alpha = alpha;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // The first argument is cast to n1.p_2 and the second is unboxed from Integer, so wrong
        // types fail with ClassCastException before OrgAvatar runs.
        n1.p_2 composer = (n1.p_2) composerObj;
        ((Integer) changed).intValue();
        AvatarComponentsKt.OrgAvatar(holder, contentDescription, seed, uri, scale, alpha, duration, composer, b0_2.J(1769473));
        return n0_2.a;
    }
}
