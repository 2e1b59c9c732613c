/*
 * Makes sure a host view holds an `AndroidComposeView` carrying a `WrappedComposition`, then gives
 * that composition new content. The first call also starts a global snapshot pump: a channel read
 * by a coroutine on the main dispatcher, an observer appended to `SnapshotRegistry`, then one
 * advance. The composition is stored as a view tag so later calls reuse it. The view's coroutine
 * context is kept equal to the parent's effect context.
 */
package app.actions

import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import channelfactory.ChannelFactory
import com.obleza.Norsarix.R
import composables.ComposableContent
import coroutines.CoroutineSupport
import kotlin.coroutines.CoroutineContext
import nodes.NodeApplier
import runtime.Composition
import runtime.CompositionParent
import snapshots.SnapshotRegistry

/** Attaches a composition to a [ComposeHostView]. */
object CompositionHolder {

    /** Layout parameters for the compose view added to the container. */
    @JvmField
    val defaultLayoutParams: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Returns the composition stored on the compose view of [container], creating the view and
     * the composition when they are missing, and sets [composable] as its content.
     */
    @JvmStatic
    fun obtainComposition(
      container: ComposeHostView,
      parent: CompositionParent,
      composable: ComposableContent
    ): WrappedComposition {
        // `compareAndSet` lets only one caller run this setup, even when calls overlap; every
        // later call skips it.
        if (GlobalSnapshotState.started.compareAndSet(false, true)) {
            // This channel is shared by the consumer coroutine launched next and by the observer
            // registered below.
            val channel = ChannelFactory.create(1, 6, null)
            CoroutineSupport.launch(
                CoroutineSupport.scopeOf(UiDispatchers.main.value as CoroutineContext),
                null,
                null,
                ChannelConsumer(0, channel, null),
                3,
            )
            val observer = ChannelCallback(channel, 3)
            // `+` builds a new collection and swaps it in under the lock, so code still holding
            // the old list never sees it change.
            synchronized(SnapshotRegistry.lock) {
                SnapshotRegistry.observers = (SnapshotRegistry.observers as Collection<Any?>) + observer
            }
            SnapshotRegistry.advance()
        }
        val layoutContainer: AndroidComposeView?
        if (container.childCount > 0) {
            // Only the first child is checked. If it is not an `AndroidComposeView`, the cast
            // gives null and a new view is added next to the existing children.
            layoutContainer = container.getChildAt(0) as? AndroidComposeView
        } else {
            container.removeAllViews()
            layoutContainer = null
        }
        // A new view gets the parent's effect context and is added with wrap-content size.
        val layout =
            layoutContainer ?: AndroidComposeView(container.context, parent.effectContext()).also {
                container.addView(it.view, defaultLayoutParams)
            }
        val existingComposition =
            layout.view.getTag(R.id.wrapped_composition_tag) as? WrappedComposition ?: run {
                val root = NodeApplier(layout.root)
                val composition = Composition(parent, root)
                WrappedComposition(layout, composition)
            }.also {
                layout.view.setTag(R.id.wrapped_composition_tag, it)
            }

        // Content is replaced on every call, for new and reused compositions alike.
        existingComposition.setContent(composable)
        // A reused view may have been created under another parent, so its context is reassigned
        // only when it differs.
        if (layout.coroutineContext != parent.effectContext()) {
            layout.coroutineContext = parent.effectContext()
        }

        return existingComposition
    }
}
