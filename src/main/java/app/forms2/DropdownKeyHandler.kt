/*
 * Handles key events for the dropdown. Two keys are swallowed, two others call g on target with
 * fixed arguments, and one calls onEnter only while textState holds no text. True means the event
 * is consumed.
 */
package app.forms2

import android.view.KeyEvent

class DropdownKeyHandler(
    val target: f2.k_2,
    val textState: p3.b0_2,
    val onEnter: fo.a_2
) : Function1<r2.b_2, Boolean> {
    override fun invoke(event: r2.b_2): Boolean {
        val keyEvent: KeyEvent = event.a
        val keyCode: Long = qn.f_2.d(keyEvent.keyCode)

        // These keys are consumed without any further action
        if (r2.a_2.a(keyCode, r2.a_2.k) ||
            r2.a_2.a(keyCode, r2.a_2.p)
        ) {
            return true
        }

        // This key is consumed only for event type 2, where g is called with 8 and then 6. Other
        // types return false.
        if (r2.a_2.a(keyCode, r2.a_2.i)) {
            val eventType: Int = r2.c_2.L(keyEvent)
            if (eventType == 2) {
                val focusOwner = target as f2.n_2
                focusOwner.g(8)
                focusOwner.g(6)
                return true
            }
            return false
        }

        if (r2.a_2.a(keyCode, r2.a_2.e) &&
            r2.c_2.L(keyEvent) == 2
        ) {
            (target as f2.n_2).g(6)
            return true
        }

        if (r2.a_2.a(keyCode, r2.a_2.l) &&
            r2.c_2.L(keyEvent) == 2
        ) {
            // When text is present, this branch falls through to false.
            if (textState.a.d.isEmpty()) {
                onEnter.invoke()
                return true
            }
        }

        return false
    }
}
