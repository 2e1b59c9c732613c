/*
 * Three composable bodies share one class and are picked by an integer: a URL image with an
 * optional click handler, a day's screenshots section, and a calendar summary for the selected
 * day. Each branch casts its captured values and the incoming arguments to fixed types. It then
 * either renders or calls impl.S() based on the changed flags, and returns Unit.
 */
package gallery

import app.support.s_2
import actions.ItemLambdas
import calendar.CalendarSummary
import daydata.Availability
import i0.b0_2
import image.ClickLambdas
import n1.e3_2
import n1.f1_2
import n1.o_2
import n1.p_2
import n1.u_2
import n1.v_2
import screenshots.ScreenshotsViews
import summary.DayTotals
import app.theme.Dimens
import timesheets.DayViewActions
import timesheets.ScreenshotsSegment
import timesheets.TimesheetsScreenState
import app.ui.Components

/**
 * switchId 0 and 1 pick explicit branches and any other value falls to the summary branch; primary
 * and secondary must match that branch's casts, or invoke fails with a cast error.
 */
class GalleryItemLambda(
    private val switchId: Int,
    private val primary: Any?,
    private val secondary: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        return when (switchId) {
            0 -> {
                val url = primary as String?
                val onClick = secondary as Function0<*>?
                val modifier = first as s_2
                val composer = second as p_2
                var changed = third as Int
                // Only the modifier slot (0x6) is filled here, with 4 or 2 from impl.g(modifier);
                // P's second argument is false only when (changed and 0x13) equals 0x12.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as u_2).g(modifier)) 4 else 2)
                }
                val impl = composer as u_2
                if (impl.P(changed and 1, (changed and 0x13) != 18)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.shared.components.gallery.Gallery.<anonymous>.<anonymous> (Gallery.kt:39)")
                    }
                    // With onClick null, no handler is built and UrlImage gets null; each path
                    // passes its own constant to Z and calls r(false) once.
                    val clickHandler: Function1<*, *>?
                    if (onClick == null) {
                        impl.Z(-1295044043)
                        impl.r(false)
                        clickHandler = null
                    } else {
                        impl.Z(-1295044042)
                        val clickChanged = impl.g(onClick)
                        var remembered = impl.M()
                        // ClickLambdas(1, onClick) is rebuilt only when impl.g(onClick) is true or
                        // the slot holds o_2.d, so an unchanged onClick reuses the stored handler.
                        if (clickChanged || remembered === o_2.d) {
                            remembered = ClickLambdas(1, onClick)
                            impl.k0(remembered)
                        }
                        clickHandler = remembered as Function1<*, *>
                        impl.r(false)
                    }
                    // (changed shl 3) and 0x70 moves the modifier slot up one place, so 4 becomes
                    // 32 and 2 becomes 16.
                    Components.UrlImage(url, modifier, null, clickHandler, impl, (changed shl 3) and 0x70, 4)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    impl.S()
                }
                Unit
            }
            1 -> {
                val segment = primary as ScreenshotsSegment
                val actions = secondary as DayViewActions
                // The result is unused; the cast only requires the first argument to be a k0.d_2.
                first as k0.d_2
                val composer = second as p_2
                val changed = third as Int
                val impl = composer as u_2
                if (impl.P(changed and 1, (changed and 0x11) != 16)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.timesheets.view.screenshotsSegment.<anonymous>.<anonymous> (DayView.kt:212)")
                    }
                    val info = segment.info
                    val availability = info.availability
                    // && binds tighter than ||, so the empty state shows for NONE, for MISSING
                    // with no activity, or when loaded with rn.r_2.i0(screenshots) empty. MISSING
                    // with activity and a loaded, non-empty list gives false.
                    val showEmpty = availability == Availability.NONE ||
                        availability == Availability.MISSING && !info.hasActivity ||
                        info.isLoaded && rn.r_2.i0(segment.screenshots).isEmpty()
                    val modifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f),
                        0.0f, Dimens.spacing, 0.0f, 0.0f, 13
                    )
                    val screenshots = segment.screenshots
                    val onViewAll = actions.handlers.screenshots.onViewAll
                    val onSelect = segment.onSelect
                    val segmentChanged = impl.i(segment)
                    var remembered = impl.M()
                    // ItemLambdas(segment, 27) is rebuilt only when impl.i(segment) is true or the
                    // slot holds o_2.d.
                    if (segmentChanged || remembered === o_2.d) {
                        remembered = ItemLambdas(segment, 27)
                        impl.k0(remembered)
                    }
                    ScreenshotsViews.Screenshots(
                        modifier, null, screenshots, false, false, showEmpty, onViewAll,
                        remembered as Function1<*, *>, onSelect, impl, 512
                    )
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    impl.S()
                }
                Unit
            }
            else -> {
                val screenState = primary as TimesheetsScreenState
                val totals: e3_2 = secondary as f1_2
                first as b0_2
                val composer = second as p_2
                val changed = third as Int
                val impl = composer as u_2
                if (impl.P(changed and 1, (changed and 0x11) != 16)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.timesheets.view.TimesheetsScreen.<anonymous>.<anonymous>.<anonymous> (TimesheetsScreen.kt:186)")
                    }
                    val day = screenState.calendar.selectedDay
                    // totals.value is read twice and may be null; when it is null, both the title
                    // and the subtitle passed to Summary are null.
                    val value = totals.value as DayTotals?
                    val title = value?.title
                    val latestValue = totals.value as DayTotals?
                    CalendarSummary.Summary(day, null, title, latestValue?.subtitle, impl, 0)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    impl.S()
                }
                Unit
            }
        }
    }
}
