/*
 * Adapts a stored composable content lambda to a four-argument call, with the path chosen by kind.
 * Kind 0 reads the arguments as a receiver, an index, a composer and a changed mask. It calls the
 * content with the receiver unless the composer's skip check passes. Any other kind reads them as
 * a scope, an entry and a composer. It then renders InsetBottomSheetContent, whose body is a
 * BottomSheetContent built from the content, scope and entry. When v_2.f() is true, each path is
 * bracketed by v_2.i with a label and by v_2.h.
 */
package app.items

import app.navigation.notes.BottomSheetContent
import app.ui2.InsetBottomSheetContent
import app.function.o_2
import i0.b0_2
import n1.p_2
import n1.u_2
import n1.v_2
import v1.c_2
import x6.t_2

class SlotContentLambda(
    val kind: Int,
    val content: c_2,
) : o_2 {

    // Kind 0 renders a lazy list item; any other kind renders bottom sheet content.
    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (kind == 0) {
            invoke4LazyListItemContent(p1, p2, p3, p4)
            return Unit
        }
        invoke4LazyListSlotContent(p1, p2, p3, p4)
        return Unit
    }

    private fun invoke4LazyListItemContent(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Unit {
        val receiver = p1 as Site2
        (p2 as Number).toInt()
        val composer = p3 as p_2
        var localChanged = (p4 as Number).toInt()
        // If the caller left the receiver bits (mask 6) unset, they become 4 when
        // composer.g(receiver) is true and 2 otherwise.
        if ((localChanged and 6) == 0) {
            localChanged = localChanged or
                if ((composer as u_2).g(receiver)) {
                    4
                } else {
                    2
                }
        }
        val composerImpl = composer as u_2
        // 0x83 keeps bit 0, the low receiver bit and bit 7; 130 is the pattern with the receiver
        // at 2 and bit 7 set.
        if (composerImpl.P(localChanged and 1, (localChanged and 0x83) != 130)) {
            if (v_2.f()) {
                v_2.i(
                    "androidx.compose.foundation.lazy.LazyListIntervalContent.item.<anonymous>" +
                        " (LazyListIntervalContent.kt:56)",
                )
            }
            // Only the receiver bits (0xe) of the mask are passed on.
            content.invoke(receiver, composerImpl, localChanged and 0xe)
            if (v_2.f()) {
                v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }

    private fun invoke4LazyListSlotContent(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Unit {
        val scope = p1 as b0_2
        val entry = p2 as t_2
        val composer = p3 as p_2
        (p4 as Number).toInt()
        if (v_2.f()) {
            v_2.i(
                "com.example.android.shared.utils.bottomSheetWithInsets.<anonymous>" +
                    " (InsetContent.kt:160)",
            )
        }
        InsetBottomSheetContent(
            null,
            false,
            true,
            v1.d_2.e(-946322978, BottomSheetContent(content, scope, entry), composer),
            composer,
            3072,
            3,
        )
        if (v_2.f()) {
            v_2.h()
        }
    }
}
