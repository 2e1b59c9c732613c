package app.actions

import containers.ListenerHolders
import kotlin.jvm.internal.Lambda

/** Removes the attach state listener and the container listener from [view]. */
class ListenerDetacher(@JvmField val view: ComposeHostView, @JvmField val attachListener: AttachStateListener, @JvmField val stateListener: ContainerListener): Lambda<Unit>(0), () -> Unit {

    /**
     * Removes both listeners; let discards the view so the call returns Unit.
     */
    override fun invoke() = view.apply {
        removeOnAttachStateChangeListener(attachListener)
        ListenerHolders.holderFor(this).listeners.remove(stateListener)
    }.let { Unit }
}
