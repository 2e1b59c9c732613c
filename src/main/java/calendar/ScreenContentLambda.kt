/*
 * Renders one of six screen bodies through a single untyped four-argument invoke. Each branch
 * casts its captured first and second values and the call arguments to the types it needs, so a
 * mismatched value throws ClassCastException. Kind 0 lays out user avatars inside one layout node,
 * using p2 as the modifier, p3 as the composer and p4 as an Int bit set. Kinds 1 to 4 and the
 * fallback use p1 and p2 as scope and entry, obtain an owner and a typed view model, and draw the
 * matching view. They also hand the view model's events to a NavigationEventHandler built around
 * the navigator. Every branch returns Unit.
 */
package calendar

import app.compose.NavigationEventHandler
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.navigation2.MoreNavigator
import app.navigation2.TrackerNavigator
import app.ui.avatar.AvatarOutline
import app.ui.avatar.AvatarSize
import app.ui.avatar.UserAvatar
import accountconfirm2.AccountConfirmView
import accountconfirm2.AccountConfirmViewModel
import mo.applyOutline
import app.dispatch5.AccountConfirmNavigator
import app.dispatch5.BugReportNavigator
import app.dispatch5.SchedulesNavigator
import app.compose.util2.CollectEvents
import app.reports2.UserItem
import app.lifecycle.BugReportView
import app.lifecycle.BugReportViewModel
import app.timer.TrackerView
import app.timer.TrackerViewModel
import x3.SyntheticOutlines
import glance.widget.MoreView
import glance.widget.MoreViewModel
import schedule.view.SchedulesView
import schedule.view.SchedulesViewModel

// Merged composable content lambdas; [kind] selects which screen content is emitted.
internal class ScreenContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override operator fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?
    ): Any? {
        // Kinds 0 to 4 have explicit branches, and any other value, negatives included, falls
        // through to the tracker branch.
        when (this.kind) {
            0 -> {
                // For kind 0, first must be an Iterable whose items are UserItem and second an
                // AvatarOutline. p1 is never read here.
                val users = this.first as Iterable<*>
                val outline = this.second as AvatarOutline
                val iconModifier = p2 as a2.s_2
                val composer = p3 as n1.p_2
                var dirty = p4 as Int
                // Bits 0x30 are filled in only when the caller left them clear: 32 when
                // g(iconModifier) returns true, otherwise 16. Bits already supplied in p4 are kept
                // as they are.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if ((composer as n1.u_2).g(iconModifier)) 32 else 16)
                }
                // shouldRun is false only when bits 0x80 and 0x10 are set and bit 1 is clear. For
                // example, dirty 0x90 gives 0x90 and 0x91 = 144, so false. Dirty 0x91 gives 145,
                // and dirty 0xA0 gives 128, so both are true.
                val shouldRun = (dirty and 0x91) != 144
                val changedFlag = dirty and 1
                val composerImpl = composer as n1.u_2
                // When P returns false, none of the layout or avatar code runs, and only S is
                // called in the else branch.
                if (composerImpl.P(changedFlag, shouldRun)) {
                    // The trace string is passed to v_2.i only when v_2.f returns true, and v_2.h
                    // is called at the end under endNode's result.
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.calendar.CalendarBottomUserContent.<anonymous> (CalenderExtensions.kt:57)")
                    }
                    val boxModifier = androidx.compose.animation.c_2.a(
                        androidx.compose.foundation.layout.c_2.q(iconModifier, 0.0f, AvatarSize, 0.0f, 13)
                    )
                    val measurePolicy = i0.s_2.d(a2.d_2.a, false)
                    val keyHash = n1.b0_2.u(composerImpl)
                    // If u returns a Long, this folds its upper 32 bits into the lower ones. For
                    // example, 0x1_00000002 gives 1 xor 0x1_00000002, whose low 32 bits are 3.
                    val hash = ((keyHash ushr 32) xor keyHash).toInt()
                    val localMap = composerImpl.m()
                    val materializedModifier = a2.a_2.c(boxModifier, composerImpl)
                    val nodeConstructor = z2.o_2.b
                    composerImpl.d0()
                    // S selects between l(nodeConstructor) and n0. The three F calls below run in
                    // both cases, setting the measure policy, the local map and the materialized
                    // modifier.
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
                    val setKeyHash = z2.o_2.j
                    // The key hash is written only when S is true or M() differs from hash, so an
                    // unchanged hash skips the update call.
                    if (composerImpl.S || composerImpl.M() != hash) {
                        SyntheticOutlines.updateCompositeKeyHash(hash, composerImpl, hash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materializedModifier, composerImpl)
                    composerImpl.Z(511532895)
                    users.forEachIndexed { index, item ->
                        val user = item as UserItem
                        // startPadding grows by three quarters of AvatarSize per index. If
                        // AvatarSize were 32, indices 0, 1 and 2 would get 0, 24 and 48.
                        val startPadding = AvatarSize * 0.75f * index
                        var avatarModifier = androidx.compose.foundation.layout.a_2.p(a2.p_2.a, startPadding, 0.0f, 0.0f, 0.0f, 14)
                        // The first avatar keeps the plain modifier. Later ones use applyOutline's
                        // result, falling back to the plain modifier when it returns null.
                        if (index > 0) {
                            val outlined = applyOutline(avatarModifier, outline)
                            if (outlined != null) {
                                avatarModifier = outlined
                            }
                        }
                        UserAvatar(avatarModifier, user, composerImpl, 0, 4)
                    }
                    if (SyntheticOutlines.endNode(composerImpl, false, true)) {
                        n1.v_2.h()
                    }
                } else {
                    // Reached only when P returned false, so no avatars are emitted in this pass.
                    composerImpl.S()
                }
                return Unit
            }
            // Kinds 1 to 4 share one sequence: the modifier comes from first and the navigator
            // from second, then the owner, view model, view and event hookup follow in that order.
            // Only the view model type, the view and the handler number differ (5, 17, 19, 24).
            1 -> {
                val modifier = this.first as a2.s_2
                val navigator = this.second as AccountConfirmNavigator
                val scope = p1 as z.m
                val entry = p2 as x6.t_2
                val composer = p3 as n1.p_2
                // startComposable receives p4 along with the scope and entry and their parameter
                // names. The trace string is sent only when it returns true.
                if (SyntheticOutlines.startComposable(p4 as Int, scope, "\$this\$composable", entry, "it")) {
                    n1.v_2.i("com.obleza.feature.signup.account.confirm.api.AccountConfirmUiModule.createGraph.<anonymous> (AccountConfirmUiModule.kt:34)")
                }
                // When t6.a_2.a returns null, the elvis throws IllegalStateException before any
                // view model is built or view drawn.
                val owner = t6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val koinScope = r2.c_2.r(owner, composer)
                // Extras come from the owner when it implements
                // HasDefaultViewModelProviderFactory, otherwise from s6.a_2.b.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else s6.a_2.b
                // The result of q9.a_2.u is cast to AccountConfirmViewModel, so a value of another
                // type throws ClassCastException here.
                val viewModel = q9.a_2.u(AccountConfirmViewModel::class, owner, koinScope, extras, composer) as AccountConfirmViewModel
                AccountConfirmView(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOfNulls<Any>(0)
                val composerImpl = composer as n1.u_2
                // A new handler is built and stored via k0 only when i(navigator) is true or M()
                // returned n1.o_2.d. Otherwise the value M() returned is reused.
                val navigatorChanged = composerImpl.i(navigator)
                var handler = composerImpl.M()
                if (navigatorChanged || handler == n1.o_2.d) {
                    handler = NavigationEventHandler(5, navigator, null)
                    composerImpl.k0(handler)
                }
                // The handler, whether new or reused, is cast to Function2 and passed with the
                // view model's events and an empty keys array.
                CollectEvents(events, keys, handler as Function2<*, *, *>, composerImpl, 8)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                return Unit
            }
            // Same sequence as kind 1, with BugReportViewModel, BugReportView and handler number
            // 17.
            2 -> {
                val modifier = this.first as a2.s_2
                val navigator = this.second as BugReportNavigator
                val scope = p1 as z.m
                val entry = p2 as x6.t_2
                val composer = p3 as n1.p_2
                if (SyntheticOutlines.startComposable(p4 as Int, scope, "\$this\$composable", entry, "it")) {
                    n1.v_2.i("com.obleza.feature.more.bugreport.api.ReportBugUiModule.createGraph.<anonymous> (ReportBugUiModule.kt:30)")
                }
                val owner = t6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val koinScope = r2.c_2.r(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else s6.a_2.b
                val viewModel = q9.a_2.u(BugReportViewModel::class, owner, koinScope, extras, composer) as BugReportViewModel
                BugReportView(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOfNulls<Any>(0)
                val composerImpl = composer as n1.u_2
                val navigatorChanged = composerImpl.i(navigator)
                var handler = composerImpl.M()
                if (navigatorChanged || handler == n1.o_2.d) {
                    handler = NavigationEventHandler(17, navigator, null)
                    composerImpl.k0(handler)
                }
                CollectEvents(events, keys, handler as Function2<*, *, *>, composerImpl, 8)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                return Unit
            }
            // Same sequence as kind 1, with SchedulesViewModel, SchedulesView and handler number
            // 19.
            3 -> {
                val modifier = this.first as a2.s_2
                val navigator = this.second as SchedulesNavigator
                val scope = p1 as z.m
                val entry = p2 as x6.t_2
                val composer = p3 as n1.p_2
                if (SyntheticOutlines.startComposable(p4 as Int, scope, "\$this\$composable", entry, "it")) {
                    n1.v_2.i("com.obleza.android.schedules.api.SchedulesUiModule.createGraph.<anonymous> (SchedulesUiModule.kt:31)")
                }
                val owner = t6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val koinScope = r2.c_2.r(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else s6.a_2.b
                val viewModel = q9.a_2.u(SchedulesViewModel::class, owner, koinScope, extras, composer) as SchedulesViewModel
                SchedulesView(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOfNulls<Any>(0)
                val composerImpl = composer as n1.u_2
                val navigatorChanged = composerImpl.i(navigator)
                var handler = composerImpl.M()
                if (navigatorChanged || handler == n1.o_2.d) {
                    handler = NavigationEventHandler(19, navigator, null)
                    composerImpl.k0(handler)
                }
                CollectEvents(events, keys, handler as Function2<*, *, *>, composerImpl, 8)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                return Unit
            }
            // Same sequence as kind 1, with MoreViewModel, MoreView and handler number 24.
            4 -> {
                val modifier = this.first as a2.s_2
                val navigator = this.second as MoreNavigator
                val scope = p1 as z.m
                val entry = p2 as x6.t_2
                val composer = p3 as n1.p_2
                if (SyntheticOutlines.startComposable(p4 as Int, scope, "\$this\$composable", entry, "it")) {
                    n1.v_2.i("com.obleza.feature.more.main.api.MoreUiModule.createGraph.<anonymous> (MoreUiModule.kt:30)")
                }
                val owner = t6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val koinScope = r2.c_2.r(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else s6.a_2.b
                val viewModel = q9.a_2.u(MoreViewModel::class, owner, koinScope, extras, composer) as MoreViewModel
                MoreView(modifier, viewModel, composer, 0)
                val events = viewModel.events
                val keys = arrayOfNulls<Any>(0)
                val composerImpl = composer as n1.u_2
                val navigatorChanged = composerImpl.i(navigator)
                var handler = composerImpl.M()
                if (navigatorChanged || handler == n1.o_2.d) {
                    handler = NavigationEventHandler(24, navigator, null)
                    composerImpl.k0(handler)
                }
                CollectEvents(events, keys, handler as Function2<*, *, *>, composerImpl, 8)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                return Unit
            }
            else -> {
                // The captured values are swapped compared with kinds 1 to 4: first holds the
                // TrackerNavigator and second the modifier.
                val navigator = this.first as TrackerNavigator
                val modifier = this.second as a2.s_2
                val scope = p1 as z.m
                val entry = p2 as x6.t_2
                val composer = p3 as n1.p_2
                if (SyntheticOutlines.startComposable(p4 as Int, scope, "\$this\$composable", entry, "it")) {
                    n1.v_2.i("com.obleza.feature.tracker.api.TrackerUiModule.createGraph.<anonymous> (TrackerUiModule.kt:32)")
                }
                val owner = t6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val koinScope = r2.c_2.r(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else s6.a_2.b
                val viewModel = q9.a_2.u(TrackerViewModel::class, owner, koinScope, extras, composer) as TrackerViewModel
                // Unlike kinds 1 to 4, the events are connected with handler number 25 before the
                // view is drawn.
                val events = viewModel.events
                val keys = arrayOfNulls<Any>(0)
                val composerImpl = composer as n1.u_2
                val navigatorChanged = composerImpl.i(navigator)
                var handler = composerImpl.M()
                if (navigatorChanged || handler == n1.o_2.d) {
                    handler = NavigationEventHandler(25, navigator, null)
                    composerImpl.k0(handler)
                }
                CollectEvents(events, keys, handler as Function2<*, *, *>, composerImpl, 8)
                // TrackerView takes the view model before the modifier, the reverse of the
                // argument order used by the other screen views.
                TrackerView(viewModel, modifier, composerImpl, 0)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                return Unit
            }
        }
    }
}
