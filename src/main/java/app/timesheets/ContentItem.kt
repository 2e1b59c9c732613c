/*
 * Item content that emits the member picker row. It builds a padded modifier, keeps one
 * LazyInstanceGetter in the composer slot across passes, and hands both, with the current user, to
 * FormItem.formUserPicker.
 */
package app.timesheets

import app.dispatch4.LazyInstanceGetter
import app.reports2.ReportMember
import app.theme.Dimens
import app.items.d_2
import n1.p_2
import n1.u_2
import n1.v_2

class ContentItem(
    val user: ReportMember?,
    val state: TimesheetsAddTimeState?
): Function3<d_2, p_2, Int, Unit> {

    override operator fun invoke(itemScope: d_2, composer: p_2, changed: Int) {
        val composerImpl = composer as u_2
        // The second argument is false only when bits 0x11 of changed equal 16, e.g. changed = 16
        // or 20; in the else branch only S() runs.
        if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
            if (v_2.f()) {
                v_2.i("com.obleza.feature.timesheets.create.view.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TimesheetsAddTimeView.kt:142)")
            }
            val modifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0F),
                    Dimens.horizontalPadding, 0.0F, 0.0F, 0.0F, 14
                ),
                0.0F, 0.0F, 0.0F, 10f, 7
            )
            val instanceChanged = composerImpl.i(state) or composerImpl.i(user)
            var property = composerImpl.M()
            // The getter captures state and user. It is rebuilt when i() flags either of them or
            // when the slot still holds the n1.o_2.d sentinel, so the picker callback sees the
            // current pair.
            if (instanceChanged || property == n1.o_2.d) {
                property = LazyInstanceGetter(3, state, user)
                composerImpl.k0(property)
            }
            FormItem.formUserPicker(modifier, user, property as Function0<*>, composerImpl, 0)
            if (v_2.f()) {
                v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
