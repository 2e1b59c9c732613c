/*
 * Packs many unrelated callbacks into one Function1, with kind choosing the branch. Each branch
 * casts first and second to the types it needs and takes p1 as its input, so the constructor
 * caller must pass values of the types that branch expects or invoke throws ClassCastException.
 * The branches cover a survey write through a StoreSession, lazy-list content, a magnifier
 * modifier, rating and date fields, permission state, calendar selection, drag and slide handling,
 * destination titles and lifecycle observers. Most branches return Unit; the others return a
 * modifier, a Boolean, a cleanup handle or another object.
 */
package app.storage.dao

import app.lambdas.q2_2
import app.lambdas.x2_2
import app.status.RatingState
import android.content.Context
import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.lifecycle.u_2
import androidx.lifecycle.y_2
import app.ui2.ActionLambda
import app.ui2.CleanupHandle
import app.ui2.LazyItemRenderer
import app.coroutines2.a1_2
import app.coroutines2.m1_2
import app.coroutines2.o1_2
import app.coroutines2.q1_2
import app.compose.lambdas.u1_2
import app.favorite.SubmittedSurveyFormInfo
import app.compose.lambda.ContentLambda
import app.compose.lambda.ItemProvider
import app.compose.lambda.ScreenTextContent
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.MutablePermissionStateKt
import com.google.accompanist.permissions.PermissionsUtilKt
import calendar.DateRangeState
import calendar.SingleDateCalendarState
import app.timesheets.compose.g2_2
import app.timesheets.compose.h1_2
import app.timesheets.compose.i2_2
import app.form2.DateEditor
import app.form2.FormField2
import java.time.LocalDate
import java.util.Date
import app.sync.PermissionStep
import kotlin.jvm.internal.f0_2
import n1.e3_2
import n1.f1_2
import n1.m0_2
import app.navbar.DestinationTitleListener
import r0.c1_2
import r0.w1_2
import r0.y0_2
import u7.SQLiteConnection
import x6.j0_2
import schedule.view.DayViewState

class UiCallbackLambda(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val session = this.first as StoreSession
                val expense = this.second as SubmittedSurveyFormInfo
                // The write runs on the connection handed in as p1, so it takes part in whatever
                // transaction the caller opened.
                val connection = p1 as SQLiteConnection
                session.buffer.H(connection, expense)
                return Unit
            }
            1 -> {
                val providers = this.first as ArrayList<*>
                val expanded = this.second as f1_2<*>
                val lazyListScope = p1 as k0.k_2
                // Item count equals providers.size, and the content type and the renderer get the
                // same providers list, so they index it alike.
                val size = providers.size
                val contentType = ActionLambda(providers, 0)
                val renderer = LazyItemRenderer(0, providers, expanded)
                lazyListScope.o(size, null, contentType, v1.c_2(2039820996, renderer, true))
                return Unit
            }
            2 -> {
                val density = this.first as x3.c_2
                val state = this.second as f1_2<*>
                val center = p1 as Function0<*>?
                val sourceCenter = u1_2(0, center)
                val magnifierCenter = x2_2(5, density, state)
                // This check raises the exception before any magnifier object is built.
                if (!a1_2.a()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                // Exactly API 28 takes o1_2.a; every other level takes q1_2.a.
                val factory: m1_2 = if (Build.VERSION.SDK_INT == 28) o1_2.a else q1_2.a
                return if (a1_2.a()) MagnifierElement(sourceCenter, magnifierCenter, factory) else a2.p_2.a
            }
            3 -> {
                val state = this.first as RatingState
                val tapped = this.second as Function2<Any?, Any?, Any?>?
                val stars = (p1 as Int) + 1
                state.setStars(stars)
                // Called after the state changes, with the new star count; a null callback is
                // skipped.
                tapped?.invoke(state, stars)
                return Unit
            }
            4 -> {
                val state: FormField2 = this.first as DateEditor
                val tapped = this.second as Function2<Any?, Any?, Any?>?
                val newDate = p1 as Date
                // The field takes the date before the optional callback sees it.
                state.setValue(newDate)
                tapped?.invoke(state, newDate)
                return Unit
            }
            5 -> {
                val key = this.first as PermissionStep
                val values = this.second as Map<*, *>
                val callback = p1 as gr.q_2
                val entry = Pair(key, values)
                (callback as gr.r_2).N(entry)
                // This branch returns true after handing the Pair to the callback.
                return true
            }
            6 -> {
                val providers = this.first as ArrayList<*>
                val title = this.second as String
                val lazyListScope = p1 as k0.k_2
                val itemProvider = ScreenTextContent(title, 0)
                // Title content goes to the scope before the provider items are added.
                hq.a_2.o(lazyListScope, null, null, v1.c_2(975676364, itemProvider, true), 3)
                val size = providers.size
                val itemType = ItemProvider(0, providers)
                val content = ContentLambda(providers)
                lazyListScope.o(size, null, itemType, v1.c_2(2039820996, content, true))
                return Unit
            }
            7 -> {
                return MutablePermissionStateKt.b(this.first as MutablePermissionState, this.second as f.m, p1 as m0_2)
            }
            8 -> {
                return PermissionsUtilKt.f(this.first as u_2, this.second as y_2, p1 as m0_2)
            }
            9 -> {
                val customSelectableCheck = this.first as Function1<Any?, Any?>
                val calendarState = this.second as DateRangeState
                val date = p1 as LocalDate
                // A date is selectable only when both checks pass; && skips the calendar check
                // once the custom check returns false.
                return customSelectableCheck.invoke(date) as Boolean && calendarState.isDateSelectable(date)
            }
            10 -> {
                val dragState = this.first as g2_2
                val layoutState = this.second as i2_2
                val nextValue = (p1 as e0.q_2).a
                dragState.a(
                    1,
                    if (layoutState.d == h1_2.Horizontal) {
                        g2.b_2.a(nextValue, 0f, 1)
                    } else {
                        g2.b_2.a(nextValue, 0f, 2)
                    },
                )
                return Unit
            }
            11 -> {
                val previous = this.first as f0_2
                val slidingState = this.second as e0.n_2
                val animation = p1 as a0.o_2
                // scale relative to the previous value; the first step has no previous value
                c0.h1_2.F(
                    slidingState,
                    if (previous.c == 0.0f) 1.0f else (animation.e.value as Number).toFloat() / previous.c,
                    0L,
                    6,
                )
                // Saved after use so the next frame divides by this frame's value.
                previous.c = (animation.e.value as Number).toFloat()
                return Unit
            }
            12 -> {
                val result = this.first as Function2<Any?, Any?, Any?>
                val context = this.second as Context
                val uris = p1 as List<*>
                // The list is passed first and the context second.
                result.invoke(uris, context)
                return Unit
            }
            13 -> {
                val callback = this.first as Function1<Any?, Any?>
                val needAction = this.second as f1_2<Boolean>
                val selection = p1 as Long
                // Cleared before the callback runs, so the callback already sees false.
                needAction.value = false
                callback.invoke(selection)
                return Unit
            }
            14 -> {
                val handlerContext = this.first as hr.b_2
                val toRemove = this.second as c2.b_2
                val value = p1 as Throwable?
                handlerContext.d.removeCallbacks(toRemove)
                return Unit
            }
            15 -> {
                val navController = this.first as j0_2
                val title = this.second as f1_2<String>
                val listener = p1 as m0_2
                val titleListener = DestinationTitleListener(title)
                navController.a(titleListener)
                // The handle is built from the same navController and listener instance that was
                // registered.
                return CleanupHandle(1, navController, titleListener)
            }
            16 -> {
                val request = this.first as k3.e_2
                val flags = (this.second as y0_2).b
                val composedScope = p1 as c1_2
                val comp = request.a as k3.m
                val rootOpts = comp.a()
                var bottom: k3.f0_2? = null
                val rootComp = rootOpts?.a
                // Flag bit 1 picks comp.a()'s b, bit 2 its c, bit 4 its d; each picked value goes
                // into the d call of the one before it. With flags 0 and a null rootComp, all
                // three stay null and combined is null.
                var interceptor: k3.f0_2? = if ((flags.i() and 1) != 0) comp.a()?.b else null
                if (rootComp != null) {
                    interceptor = rootComp.d(interceptor)
                }
                var viewport: k3.f0_2? = if ((flags.i() and 2) != 0) comp.a()?.c else null
                if (interceptor != null) {
                    viewport = interceptor.d(viewport)
                }
                if ((flags.i() and 4) != 0) {
                    val last = comp.a()
                    if (last != null) {
                        bottom = last.d
                    }
                }
                val combined = if (viewport != null) viewport.d(bottom) else bottom
                val ref = kotlin.jvm.internal.e0_2<Any?>()
                composedScope.b = composedScope.a.d(mk.k_2(ref, 2, request, combined))
                return Unit
            }
            17 -> {
                val navController = this.first as j0_2
                val lifecycleOwner = this.second as androidx.lifecycle.a0_2
                val effectScope = p1 as m0_2?
                val state = navController.b
                val observer = state.r
                // move the observer over to the new lifecycle owner
                if (lifecycleOwner != state.n) {
                    // The old owner drops the observer before the new one adds it; safe calls skip
                    // removal when there was no previous owner.
                    state.n?.lifecycle?.removeObserver(observer)
                    state.n = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                return y6.z_2()
            }
            else -> {
                val hideProgress: e3_2<*> = this.first as f1_2<*>
                val displayedCount: DateRangeState = this.second as SingleDateCalendarState
                val positionChanged = p1 as m0_2
                val chunks = hideProgress.value as DayViewState
                displayedCount.showMonth(
                    androidx.core.view.l_2.n0(chunks.daySelectorState.b()),
                )
                // The existing selection is applied again right after the month changes.
                displayedCount.applySelection(displayedCount.currentSelection())
                return q2_2(2)
            }
        }
    }

    /**
     * Builds the kind 16 callback from request and optsComposed.
     */
    constructor(marker: w1_2, request: k3.e_2, optsComposed: y0_2) : this(16, request, optsComposed)
}
