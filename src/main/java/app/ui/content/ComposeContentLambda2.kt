/*
 * Draws one of four composable bodies chosen by mode, casting data, handler and state to different
 * types in each branch: a rating bar for a rate field, the bottom calendar title of the weekly
 * report, the timesheets calendar with its details pane, or a duration picker. Modes 0, 1 and the
 * default branch take o as a scope receiver, while mode 2 reads the calendar selection from it; o1
 * is always the composer and o2 the change bits. Modes 0, 1 and the default branch call S()
 * instead of drawing when P rejects the change bits, and mode 2 has no such check. Callbacks are
 * kept in composer slots and rebuilt only when their keys differ or the slot still holds n1.o_2.d.
 */
package app.ui.content

import app.lambdas.b2_2
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.calendar.CalendarBottomContent
import app.calendar.CalendarEvents
import calendar.CalendarScaffold
import app.calendar.CalendarSelection
import app.fields.FieldChangeHandler
import app.form2.DurationEditor
import app.rating.RatingBar
import app.reports2.ReportMember
import app.reports.filter.MemberFilter
import app.reports.filter.MemberFilterState
import app.reports.weekly.WeeklyReportState
import app.survey.RateField
import app.timesheets.TimesheetsState
import app.projects2.TimesheetsViewModel
import app.timesheets.content.DetailsContentLambda
import app.ui4.DurationPicker
import app.coroutines2.h1_2
import com.obleza.Norsarix.R
import i0.w1_2
import n1.e3_2
import n1.f1_2

// Content lambdas: survey rating field (0), weekly report calendar title (1),
// timesheets calendar screen (2) and form duration field (any other mode).
class ComposeContentLambda2(
    val data: Any?,
    val handler: Any?,
    val state: e3_2<*>,
    val mode: Int,
) : fo.n_2<Any?, Any?, Any?, Any?> {
    /**
     * The result is always Unit, and all visible work goes through the composer passed as o1. A
     * data, handler or state of the wrong type for the chosen mode fails with ClassCastException
     * at the first cast.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifierCompanion = a2.p_2.a
        when (mode) {
            0 -> {
                val field = data as RateField
                val onRatingChange = handler as fo.m<*, *, *>
                o as w1_2
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                // Masking with 0x11 keeps bit 0 and bit 4 of the change bits, so 16 gives false
                // while 0, 1 or 17 give true. This flag and bit 0 both go to P, and P's result
                // picks between running the body and calling S().
                val shouldCompose = (changed and 0x11) != 16
                val forced = changed and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(forced, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.survey.generic.FormRateField.<anonymous> (GenericForm.kt:651)")
                    }
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                        0.0f,
                        10,
                        1,
                    )
                    val maxRating = field.maxRating
                    // Number.toInt truncates toward zero, so a stored 3.7 is shown as a rating of
                    // 3 and -0.5 as 0.
                    val rating = (state.value as Number).toInt()
                    val iconSize = 20f
                    val ratingType = field.ratingType
                    // The change handler is rebuilt only when the field or onRatingChange differs
                    // from the last composition, or when the slot still holds n1.o_2.d. Otherwise
                    // the stored FieldChangeHandler is passed again, so RatingBar keeps the same
                    // callback instance.
                    val keysChanged = composerImpl.i(field) or composerImpl.g(onRatingChange)
                    var onChange = composerImpl.M()
                    if (keysChanged || onChange === n1.o_2.d) {
                        onChange = FieldChangeHandler(3, field, onRatingChange)
                        composerImpl.k0(onChange)
                    }
                    RatingBar(
                        modifier,
                        maxRating,
                        rating,
                        false,
                        iconSize,
                        ratingType,
                        onChange as Function1<*, *>,
                        composerImpl,
                        27654,
                        0,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            1 -> {
                val selection = data as CalendarSelection?
                val filterState = handler as MemberFilterState
                val reportState = state as f1_2<*>
                o as i0.b0_2
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                val shouldCompose = (changed and 0x11) != 16
                val forced = changed and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(forced, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.report.weekly.all.view.BottomContent.<anonymous> (WeeklyReportsScreen.kt:208)")
                    }
                    reportState.value as WeeklyReportState
                    reportState.value as WeeklyReportState
                    val members = br.h_2.d
                    val title: String
                    // With no selection the title is the select-week prompt. With the filter set
                    // to ME and a non-empty members list, it is the name of the ReportMember that
                    // rn.r_2.k0 returns from members. Every other case, including ME with an empty
                    // list, shows the loading text.
                    if (selection == null) {
                        title = h1_2.v(composerImpl, -1182866079, R.string.calendar_select_week, composerImpl, false)
                    } else if (filterState.filter.b() as MemberFilter == MemberFilter.ME && !members.isEmpty()) {
                        composerImpl.Z(-1182702337)
                        composerImpl.r(false)
                        title = (rn.r_2.k0(members) as ReportMember).name
                    } else {
                        reportState.value as WeeklyReportState
                        title = h1_2.v(composerImpl, -1182554622, R.string.common_loading_text, composerImpl, false)
                    }
                    reportState.value as WeeklyReportState
                    reportState.value as WeeklyReportState
                    // members and the chosen title are passed on, while the two null arguments and
                    // the 0 mask are fixed for every call.
                    CalendarBottomContent(members, title, null, null, composerImpl, 0)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            2 -> {
                val viewModel = data as TimesheetsViewModel
                val events = handler as CalendarEvents
                val screenState = state as f1_2<*>
                val selection = o as CalendarSelection
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                // Unlike the other branches, this one has no P check, so the body runs on every
                // invocation whatever the change bits are.
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.feature.timesheets.view.TimesheetsScreen.<anonymous> (TimesheetsScreen.kt:157)")
                }
                val composerImpl = composer as n1.u_2
                var rememberedEntry = composerImpl.M()
                val empty = n1.o_2.d
                // The entry state is created once with n1.b0_2.z(null) and kept in the slot. Later
                // compositions reuse it, so the effect and DetailsContentLambda share the same
                // holder.
                if (rememberedEntry === empty) {
                    rememberedEntry = n1.b0_2.z(null)
                    composerImpl.k0(rememberedEntry)
                }
                val entryState = rememberedEntry as f1_2<*>
                val lifecycleOwner = composerImpl.k(LocalLifecycleOwner) as androidx.lifecycle.a0_2
                val keys = arrayOf<Any?>(viewModel, selection, lifecycleOwner, events)
                // The effect is rebuilt when events, the lifecycle owner, screenState or the
                // selection changes. viewModel is in the keys array passed to n1.b0_2.j but is not
                // part of this check.
                val keysChanged = composerImpl.i(events) or composerImpl.i(lifecycleOwner) or
                    composerImpl.g(screenState) or composerImpl.i(selection)
                var effect = composerImpl.M()
                if (keysChanged || effect === empty) {
                    effect = e0.h_2(entryState, events, lifecycleOwner, selection, screenState, null, 3)
                    composerImpl.k0(effect)
                }
                n1.b0_2.j(keys, effect as fo.m<*, *, *>, composerImpl)
                val details = (screenState.value as TimesheetsState).details
                // Z receives a different key on each path, and the single r(false) after the if
                // runs after both paths.
                if (details == null) {
                    composerImpl.Z(1144282918)
                } else {
                    composerImpl.Z(1144282919)
                    // The mask moves the caller's change bits up three places, keeps bits 4 to 6
                    // and adds 0x186; for changed = 6 this gives 48 or 390 = 438.
                    CalendarScaffold(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                        selection,
                        v1.d_2.e(1467788373, DetailsContentLambda(2, details, entryState), composerImpl),
                        composerImpl,
                        changed shl 3 and 0x70 or 0x186,
                        0,
                    )
                }
                composerImpl.r(false)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            }
            else -> {
                val field = data as DurationEditor
                val onDurationChange = handler as Function1<*, *>
                o as w1_2
                val composer = o1 as n1.p_2
                val changed = o2 as Int
                val shouldCompose = (changed and 0x11) != 16
                val forced = changed and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(forced, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.common.forms.FormDurationField.<anonymous> (View.kt:791)")
                    }
                    val label = field.label
                    // The value is read as Long, so a stored 90.9 becomes 90.
                    val duration = (state.value as Number).toLong()
                    // A non-positive limit falls back to the default maximum.
                    val maxDuration = field.maxDuration.takeIf { it > 0L } ?: 316224000L
                    val keysChanged = composerImpl.i(field) or composerImpl.g(null)
                    var onCommit = composerImpl.M()
                    // The commit callback b2_2(field, 22) is rebuilt only when the field changes
                    // or the slot is still empty. onDurationChange is passed straight through and
                    // is never stored.
                    if (keysChanged || onCommit === n1.o_2.d) {
                        onCommit = b2_2(field, 22)
                        composerImpl.k0(onCommit)
                    }
                    DurationPicker(
                        label,
                        duration,
                        maxDuration,
                        onDurationChange,
                        onCommit as Function1<*, *>,
                        composerImpl,
                        24582,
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
