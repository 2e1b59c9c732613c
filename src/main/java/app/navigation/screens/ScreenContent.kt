/*
 * Renders one of five destinations from the four-argument a method, picked by kind. Values 0 to 3
 * pick fixed branches, and any other value falls to the dashboard member branch. ctx and modifier
 * are stored untyped and cast inside each branch, so the value of kind must match what was passed
 * in. Most branches obtain a view model through q9.a_2.u, show the screen and pass the view
 * model's navigationEvents to a handler. Kind 3 instead draws one multi-select row.
 */
package app.navigation.screens

import app.support.s_2
import activities.ActivitiesViewKt
import activities.ActivitiesViewModel
import activitiesui.ActivitiesScreensKt
import app.screens.DashboardMemberScreenKt
import app.screens.DashboardMemberViewModel
import forms.MultiSelectItem
import i0.w1_2
import app.ui2.InsetContentKt
import app.solrolin.JoinOrganizationViewKt
import app.solrolin.JoinOrganizationViewModel
import app.memberstats.MemberStatsViewModel
import memberstatsui.MemberStatsListViewKt
import n1.p_2
import n1.u_2
import n1.v_2
import navcallbacks.NavigationEventCollector
import navevents.NavigationEffectsKt
import navhandlers.ActivitiesNavHandler
import navhandlers.DashboardMemberNavHandler
import navhandlers.MemberStatsListNavHandler
import observe.ObserveEventsKt
import app.form2.FieldOption
import app.coroutines.util.n0_2
import x6.t_2

/** Composable contents of several destinations, selected by [kind]. */
class ScreenContent(
    val kind: Int,
    val modifier: Any,
    val ctx: Any,
) : fo.o_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Always builds kind 2, the activities overview, so ctx holds an ActivitiesNavHandler as that
     * branch expects.
     */
    constructor(navHandler: ActivitiesNavHandler, modifier: s_2) : this(2, modifier, navHandler)

    /**
     * A ctx of the wrong type for the chosen kind fails with ClassCastException at the first cast.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val modifier = this.modifier as s_2
            // Navigation events here go to the delegate's own onNavigate and onBack, which forward
            // to its wrapped ActionHandler.
            val actionHandler = ctx as ActionHandlerDelegate
            val entry = p2 as t_2
            val composer = p3 as p_2
            if (v_2.f()) {
                v_2.i("com.obleza.zenvilio.join.api.JoinOrganizationUiModule.createGraph.<anonymous>.<anonymous> (JoinOrganizationUiModule.kt:55)")
            }
            // The back stack entry itself serves as view model owner, so each entry gets its own
            // JoinOrganizationViewModel and no lookup can fail.
            val scope = r2.c_2.r(entry, composer)
            val defaultViewModelCreationExtras = entry.defaultViewModelCreationExtras
            val viewModel = q9.a_2.u(JoinOrganizationViewModel::class, entry, scope, defaultViewModelCreationExtras, composer) as JoinOrganizationViewModel
            JoinOrganizationViewKt.JoinOrganizationScreen(modifier, viewModel, composer, 0)
            NavigationEffectsKt.NavigationEffect(viewModel.navigationEvents, actionHandler, composer, 8)
            if (v_2.f()) {
                v_2.h()
            }
            n0_2.a
        }

        1 -> {
            val modifier = this.modifier as s_2
            val navHandler = ctx as MemberStatsListNavHandler
            val composer = p3 as p_2
            if (v_2.f()) {
                v_2.i("com.obleza.android.shared.components.list.member.view.MemberStatsListModule.createGraph.<anonymous> (MemberStatsListModule.kt:33)")
            }
            // The owner is looked up from the composer rather than the entry; if none is found
            // this branch throws instead of rendering.
            val owner = t6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = r2.c_2.r(owner, composer)
            // Owners that are not androidx.lifecycle.m get the s6.a_2.b extras instead of their
            // own.
            val extras = if (owner is androidx.lifecycle.m) owner.defaultViewModelCreationExtras else s6.a_2.b
            val viewModel = q9.a_2.u(MemberStatsViewModel::class, owner, scope, extras, composer) as MemberStatsViewModel
            MemberStatsListViewKt.MemberStatsListScreen(modifier, viewModel, composer, 0)
            val events = viewModel.navigationEvents
            val keys = arrayOf<Any?>()
            val composerImpl = composer as u_2
            // The collector is rebuilt only when navHandler reports a change or the slot still
            // holds the n1.o_2.d marker; otherwise the stored one keeps receiving events.
            val changed = composerImpl.i(navHandler)
            var collector = composerImpl.M()
            if (changed || collector === n1.o_2.d) {
                collector = NavigationEventCollector(5, navHandler, null)
                composerImpl.k0(collector)
            }
            // keys is empty, so only the events flow and the collector are passed along.
            ObserveEventsKt.ObserveAsEvents(events, keys, collector as fo.m<*, *, *>, composerImpl, 8)
            if (v_2.f()) {
                v_2.h()
            }
            n0_2.a
        }

        2 -> {
            val navHandler = ctx as ActivitiesNavHandler
            val modifier = this.modifier as s_2
            val composer = p3 as p_2
            if (v_2.f()) {
                v_2.i("com.obleza.feature.activities.overview.api.ActivitiesUiModule.createGraph.<anonymous>.<anonymous> (ActivitiesUiModule.kt:51)")
            }
            val owner = t6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = r2.c_2.r(owner, composer)
            val extras = if (owner is androidx.lifecycle.m) owner.defaultViewModelCreationExtras else s6.a_2.b
            val viewModel = q9.a_2.u(ActivitiesViewModel::class, owner, scope, extras, composer) as ActivitiesViewModel
            // The navigation effect is set up before the screen, and the screen's modifier is
            // first passed through insetContent.
            ActivitiesScreensKt.ActivitiesNavigationEffect(navHandler, viewModel.navigationEvents, composer, 64)
            ActivitiesViewKt.ActivitiesScreen(InsetContentKt.insetContent(modifier), viewModel, composer, 0)
            if (v_2.f()) {
                v_2.h()
            }
            n0_2.a
        }

        3 -> {
            // In this branch ctx is the row's selection callback and p1, p2 and p4 carry the row
            // scope, the option and the change flags.
            val onSelect = ctx as Function1<*, *>
            val rowScope = p1 as w1_2
            val option = p2 as FieldOption
            val composer = p3 as p_2
            val changed = p4 as Int
            var dirty: Int
            // When bits 6 of changed are clear, the row scope is checked and gives 4 if it changed
            // and 2 if not, ORed into changed. With changed 0 and a changed scope, dirty becomes
            // 4.
            if ((changed and 6) == 0) {
                dirty = (if ((composer as u_2).g(rowScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // When bits 0x30 are clear the option is checked: by g if bit 0x40 is clear, otherwise
            // by i. A change adds 32, none adds 16, so 4 becomes 36.
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (if ((changed and 0x40) == 0) (composer as u_2).g(option) else (composer as u_2).i(option)) 32 else 16
            }
            // Masking with 0x93 and comparing to 146 decides the flag. For changed 0x80 with
            // neither input changed, dirty is 0x92, the masked value equals 146 and
            // parametersChanged is false. For dirty 36 the mask gives 0 and it is true.
            val parametersChanged = (dirty and 0x93) != 146
            val force = dirty and 1
            val composerImpl = composer as u_2
            // When P returns false the row is not drawn and only S is called.
            if (composerImpl.P(force, parametersChanged)) {
                if (v_2.f()) {
                    v_2.i("com.obleza.android.common.forms.OutlinedFormMultiSelectListField.<anonymous>.<anonymous> (WizardForm.kt:413)")
                }
                // Only the bits in 0x7e are forwarded: dirty 0x92 passes 0x12 and dirty 36 passes
                // 36.
                MultiSelectItem.Default.Content(rowScope, option, onSelect, composerImpl, dirty and 0x7e)
                if (v_2.f()) {
                    v_2.h()
                }
            } else {
                composerImpl.S()
            }
            n0_2.a
        }

        else -> {
            val modifier = this.modifier as s_2
            // Any kind not matched above lands here, so ctx must be a DashboardMemberNavHandler.
            val navHandler = ctx as DashboardMemberNavHandler
            val composer = p3 as p_2
            if (v_2.f()) {
                v_2.i("com.obleza.feature.dashboard.member.api.DashboardMemberUiModule.createGraph.<anonymous> (DashboardMemberUiModule.kt:30)")
            }
            val owner = t6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = r2.c_2.r(owner, composer)
            val extras = if (owner is androidx.lifecycle.m) owner.defaultViewModelCreationExtras else s6.a_2.b
            val viewModel = q9.a_2.u(DashboardMemberViewModel::class, owner, scope, extras, composer) as DashboardMemberViewModel
            DashboardMemberScreenKt.DashboardMemberScreen(modifier, viewModel, composer, 0)
            val events = viewModel.navigationEvents
            val keys = arrayOf<Any?>()
            val composerImpl = composer as u_2
            val changed = composerImpl.i(navHandler)
            var collector = composerImpl.M()
            if (changed || collector === n1.o_2.d) {
                // Built the same way as the member stats collector, but with 18 as its first
                // argument, and rebuilt only when navHandler reports a change or the marker is
                // found.
                collector = NavigationEventCollector(18, navHandler, null)
                composerImpl.k0(collector)
            }
            ObserveEventsKt.ObserveAsEvents(events, keys, collector as fo.m<*, *, *>, composerImpl, 8)
            if (v_2.f()) {
                v_2.h()
            }
            n0_2.a
        }
    }
}
