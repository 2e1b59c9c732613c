/*
 * Renders one of three item bodies, chosen by kind: 0 shows rationale steps from a
 * SettingsDialogState, 1 shows a MemberInfo name as body text, and any other value shows a
 * TimeEntryData row with an optional lock icon before its title. Every branch follows the same
 * shape. It casts payload and the flag word, and may widen the flags from g checks on its
 * arguments. It then runs the body only when P approves, and otherwise calls S. Each labelled i
 * call is paired with an h call under the same f check, and a always returns Unit.
 */
package app.compose.lambda

import app.coroutines.util.AppUtils
import app.items2.SharedInstanceHolder
import app.projects2.TimeEntryData
import app.theme.Dimens
import app.theme.ThemeLocals
import app.theme.TypographySystem
import app.ui.composables.MemberInfo
import com.obleza.Norsarix.R
import app.ui3.s4_2
import i0.w1_2

/**
 * payload must match kind: a SettingsDialogState for 0, a MemberInfo for 1, and a TimeEntryData
 * otherwise; a mismatch makes the as cast in a throw ClassCastException.
 */
class DialogListItemContent(
    val payload: Any,
    val kind: Int,
) : fo.o_2 {
    override fun a(
        scope: Any?,
        modifier: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        when (kind) {
            0 -> {
                val state = payload as SettingsDialogState
                val dirty = changed as Int
                val composerImpl = composer as n1.u_2
                // The second argument is false only when bits 0x81 of dirty equal exactly 0x80:
                // dirty 128 gives false, while 129 or 0 give true.
                if (composerImpl.P(dirty and 1, (dirty and 0x81) != 128)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.permissions.view.SettingsDialog.<anonymous> (SettingsDialog.kt:78)")
                    }
                    // descriptor is null if settingsDialogData, its descriptor or dialogDescriptor
                    // is null; that path renders nothing.
                    val descriptor = state.settingsDialogData?.descriptor?.dialogDescriptor
                    if (descriptor == null) {
                        // Each path passes its own key to Z exactly once, so the single r(false)
                        // below stays paired whichever way the null check goes.
                        composerImpl.Z(-1743576733)
                    } else {
                        composerImpl.Z(-1743576732)
                        // The generic rationale string and descriptor.steps are passed together;
                        // steps are not checked for emptiness here.
                        SettingsDialogComponents.rationaleSteps(
                            androidx.compose.foundation.layout.a_2.n(a2.p_2.a, Dimens.dialogPadding, 0f, 2),
                            ct.d_2.L(composerImpl, R.string.permissions_settings_generic_rationale),
                            descriptor.steps,
                            composerImpl,
                            0,
                        )
                    }
                    composerImpl.r(false)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            1 -> {
                val info = payload as MemberInfo
                val itemModifier = modifier as a2.s_2
                var dirty = changed as Int
                // Bits 0x30 hold the modifier's flags; when both are clear, g(itemModifier) fills
                // them with 32 if true or 16 if false.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if ((composer as n1.u_2).g(itemModifier)) 32 else 16
                }
                val composerImpl = composer as n1.u_2
                // 144 is 0x90, so dirty 0x90 makes the test false; a dirty of 0 becomes 32 or 16
                // after the step above, and the test is then true.
                if (composerImpl.P(dirty and 1, (dirty and 0x91) != 144)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.report.ta.details.view.MemberDetails.<anonymous>.<anonymous> (TnaReportDetailsScreen.kt:177)")
                    }
                    val name = info.name
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.typography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // dirty and 0x70 forwards only the modifier's bits, so 0x20 stays 0x20 and
                    // every other bit is dropped.
                    AppUtils.basicText(
                        name,
                        itemModifier,
                        0L,
                        0L,
                        v3.k_2(6),
                        0L,
                        0,
                        false,
                        null,
                        typography.body,
                        composerImpl,
                        dirty and 0x70,
                        988,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                val data = payload as TimeEntryData
                val rowScope = scope as w1_2
                val itemModifier = modifier as a2.s_2
                val dirty = changed as Int
                // Bits 0x6 describe rowScope: when they are clear, g(rowScope) sets 4 or 2, and
                // the modifier bits 0x30 get 32 or 16 the same way below.
                var flags = if ((dirty and 6) == 0) {
                    (if ((composer as n1.u_2).g(rowScope)) 4 else 2) or dirty
                } else {
                    dirty
                }
                if ((dirty and 0x30) == 0) {
                    flags = flags or if ((composer as n1.u_2).g(itemModifier)) 32 else 16
                }
                val composerImpl = composer as n1.u_2
                // 146 is 0x92; with dirty 0 the steps above give flags such as 4 or 32 = 36, for
                // which the test is true.
                if (composerImpl.P(flags and 1, (flags and 0x93) != 146)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.timesheets.view.TimeEntryItem.<anonymous> (WeekView.kt:371)")
                    }
                    val start = data.entry
                    // Only entries with both editable and editAllowed skip the icon; if either is
                    // false the lock is drawn.
                    if (start.editable && start.editAllowed) {
                        composerImpl.Z(1957793660)
                    } else {
                        // Lock icon for entries that can't be edited
                        composerImpl.Z(1971647901)
                        // Built from rowScope.a with a2.d_2.k, then an 8f value in the third of
                        // four slots, then 16f.
                        val iconModifier = androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.layout.a_2.p(
                                rowScope.a(a2.p_2.a, a2.d_2.k),
                                0f,
                                0f,
                                8f,
                                0f,
                                11,
                            ),
                            16f,
                        )
                        s4_2.a(
                            com.bumptech.glide.e_2.N(R.drawable.ic_lock, composerImpl, 0),
                            ct.d_2.L(composerImpl, R.string.timesheets_uneditable_dialog_title),
                            iconModifier,
                            0L,
                            composerImpl,
                            0,
                            8,
                        )
                    }
                    // Closes the Z from either branch above, so the title follows whether or not
                    // the icon was drawn.
                    composerImpl.r(false)
                    val title = data.title
                    // The first argument shifts flags right by 3, keeps bits 0xe and ORs in 0xc00:
                    // flags 36 gives 4 or 0xc00 = 0xc04.
                    SharedInstanceHolder.INSTANCE.itemText(
                        ((flags shr 3) and 0xe) or 0xc00,
                        4,
                        itemModifier,
                        title,
                        null,
                        composerImpl,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
        }
        return Unit
    }
}
