/*
 * Provides two three-argument content lambdas over one state, chosen by opcode 0 or by any other
 * value. Each lambda reads the changed flags from arg3 and the composer from arg2, and ignores
 * arg1. When composer.P returns true, it runs its content between the n1.v_2 start and end calls;
 * otherwise it calls composer.S().
 */
package app.ui2

import app.devmodel.DevScreenState
import app.devtools.DevOptionsList

class SheetContentLambda(val state: n1.f1_2<*>, val opcode: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (opcode) {
            0 -> {
                val changed = arg3 as Int
                val composer = arg2 as n1.u_2
                // Passes bit 0 of changed and a test that bits 0 and 4 together differ from bit 4
                // alone. For example, changed 16 gives false for the second argument, while 17 or
                // 1 gives true.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.utils.AlertDialog.Companion.BottomSheetDialogLayout.<anonymous> (AlertDialog.kt:188)")
                    }
                    val size = 1f
                    // Wraps SheetBodyLambda over the same state, so the body reads the state when
                    // it runs, not when this lambda was built.
                    SheetContainer(
                        androidx.compose.foundation.layout.c_2.g(a2.p_2.a, size, 0f, 2), false, false,
                        v1.d_2.e(-2032545211, SheetBodyLambda(state, 0), composer), composer, 3462, 2
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val changed = arg3 as Int
                val composer = arg2 as n1.u_2
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.developer.view.DevScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DevScreen.kt:31)")
                    }
                    // state.value is cast on every call, so the state must hold a DevScreenState
                    // whenever this branch runs.
                    DevOptionsList((state.value as DevScreenState).items, composer, 0)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
