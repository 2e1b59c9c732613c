/*
 * Wraps an Android KeyEvent so that equality, hash code and text form all come from the wrapped
 * event.
 */
package input.keyevent

import android.view.KeyEvent

/**
 * The KeyEvent class holds information about a key event.
 */
class ComposeKeyEvent(
    val nativeKeyEvent: KeyEvent
) {

    override fun equals(other: Any?): Boolean {
        return other is ComposeKeyEvent && nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
