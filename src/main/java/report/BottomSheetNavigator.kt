/*
 * Declares a navigator under the "bottomSheet" name that holds a visibility flag, a host built
 * from the given flow and a content holder. Attaching state stores it and shows the sheet, and
 * pushed entries are handed on one at a time.
 */
package report

import app.lambdas.y_2
import app.ui2.SheetHostContent
import app.ui3.v5_2
import n1.b0_2
import v1.c_2
import x6.e0_2
import x6.m0_2
import x6.t0_2
import x6.t_2
import x6.u0_2
import x6.v_2

@t0_2("bottomSheet")
class BottomSheetNavigator(
    val flow: v5_2
) : u0_2() {

    val visible = b0_2.z(false)
    val host = y_2(flow)

    val content = c_2(-1433084388, SheetHostContent(this, 1), true)

    override fun a(): e0_2 = BottomSheetDestination(this, SheetContentSingletons.defaultContent)

    override fun d(entries: List<t_2>, navOptions: m0_2?) {
        // Entries are handed on in list order, and an empty list does nothing.
        repeat(entries.size) { index ->
            val entry = entries[index]
            b().g(entry)
        }
    }

    override fun e(state: v_2) {
        a = state
        b = true
        // Setting the flag here means the sheet becomes visible as soon as state is attached.
        visible.value = true
    }

    override fun f(entry: t_2, saveState: Boolean) {
        b().e(entry, saveState)
    }
}
