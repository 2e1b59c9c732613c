/*
 * Releases resources when a Compose disposable effect ends, choosing the cleanup by the kind code
 * given at construction. Each branch casts target, listener and holder to the types that its kind
 * expects, so a wrong kind/argument pairing fails with a ClassCastException at dispose time.
 */
package app.map.sheet

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

class DisposableResult(
    val target: Any,
    val kind: Int,
    val listener: Any,
    val holder: Any,
) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            // Kind 0 cancels the Glide request bound to the listener target first, then recycles
            // whatever bitmap the state still holds; a null bitmap is skipped.
            0 -> {
                Glide.with(target as Context).clear(listener as BitmapTarget)
                (holder as MutableState<Bitmap?>).value?.recycle()
            }
            // Kind 1 stops observing the lifecycle, then runs the stop-or-dispose result kept in
            // the ref, if one was stored. Any other kind removes the listener from the list and
            // drops its entry from the transition's size map.
            1 -> {
                (target as LifecycleOwner).lifecycle.removeObserver(listener as LifecycleEventObserver)
                ((holder as Ref.ObjectRef<*>).element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
            }
            else -> {
                (target as SnapshotStateList<Any?>).remove(listener)
                (holder as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(listener)
            }
        }
    }
}
