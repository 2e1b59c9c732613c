/*
 * Glide Transformation that hands back the resource it receives, ignoring the requested width and
 * height, with one shared INSTANCE.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

// Leaves the resource unchanged
public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
	public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes nothing to the digest, so this transformation adds no bytes to Glide's cache key.
     */
    @Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
