/*
 * Glide listener for user picture bitmaps that logs load failures and marks them as handled.
 */
package app.map.sheet

import android.graphics.Bitmap
import app.logging.AppLogger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class UserPictureListener : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false lets Glide deliver the bitmap to the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {

        AppLogger.e(e, "Could not load user picture")

        // Returning true tells Glide the failure is handled, so the target's own failure callback
        // is not invoked.
        return true
    }
}
