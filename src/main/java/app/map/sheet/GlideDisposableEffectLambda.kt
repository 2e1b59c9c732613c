/*
 * Acts as a disposable effect body that loads a user's avatar bitmap with Glide. The bitmap goes
 * into a BitmapTarget that gets the layer drawable, the stroke and fill settings, the z index and
 * the image state. The same target and state are handed to DisposableResult with mode 0.
 */
package app.map.sheet

import android.content.Context
import android.graphics.drawable.LayerDrawable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.bumptech.glide.Glide
import app.reports2.Avatar2

class GlideDisposableEffectLambda(
    val context: Context,
    val imageSource: Avatar2,
    val layerDrawable: LayerDrawable,
    val strokeWidth: Float,
    val fillColor: Long,
    val strokeColor: Long,
    val zIndex: Int,
    val imageState: MutableState<*>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val target = BitmapTarget(layerDrawable, imageSource, strokeWidth, fillColor, strokeColor, zIndex, imageState)
        // The load is asynchronous, so the target fills imageState later; this call only starts
        // it.
        Glide.with(context).asBitmap().listener(UserPictureListener()).load(imageSource.imageUrl).into(target)
        return DisposableResult(context, 0, target, imageState)
    }
}
