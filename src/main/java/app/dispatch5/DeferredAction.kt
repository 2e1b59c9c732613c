/*
 * Runs one of many zero-argument actions, chosen by kind, against a payload cast to the type that
 * kind expects. Some kinds fire a side effect and return Unit. Others convert app models into core
 * types such as Member, Monetary or TimeEntry, and kind 15 returns the payload unchanged. Any kind
 * outside 0..18 falls to the DensityState branch, and a payload of the wrong type throws
 * ClassCastException at its cast.
 */
package app.dispatch5

import android.app.RemoteAction
import app.account.SignOutDialogState
import app.compose3.SwipeController
import app.devices.DevUiEvent
import app.devices.DevViewModel
import app.forms4.AppInfoProvider
import app.forms4.FormEventTracker
import app.graph.TabContent
import app.gridstatus.GridStatus
import app.gridstatus.ThemeStateHolder
import app.map.TabContentState
import app.promo.PromoState
import app.reports2.Avatar2
import app.reports2.MonetaryValue
import app.reports2.ProjectItem
import app.reports2.ReportMember
import schedule.view.DensityState
import app.schedule.rowHeight
import app.screens2.SignInViewModel
import app.actions2.NoopAction
import app.imageutil.SiteMapViewModel
import app.timeentry.TimeEntryDetails
import com.obleza.norsarix.core.Member
import com.obleza.norsarix.core.Monetary
import com.obleza.norsarix.core.TimeEntry

class DeferredAction(private val payload: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> (payload as NavigationManager).isBottomSheetVisible()
            1 -> (payload as TabContent).run { dataStatus.b(true) }
            2 -> {
                (payload as Function1<String, Unit>).invoke("")
                Unit
            }
            3 -> {
                (payload as SiteMapViewModel).scope.b(NoopAction)
                Unit
            }
            4 -> with((payload as ProjectItem).project) {
                // The Avatar2 color comes from d0 applied to the avatar's accent color, and the
                // label is copied unchanged.
                val color = androidx.core.view.l_2.d0(h2.s_2.i, avatar.accentColor)
                Avatar2(color, avatar.label)
            }
            5 -> (payload as ReportMember).let {
                Member(it.id, it.name, it.avatar.coreAvatar.value)
            }
            6 -> (payload as MonetaryValue).let {
                Monetary(it.amount, it.symbol, it.formatted)
            }
            7 -> (payload as SwipeController).run { g() }
            8 -> (payload as ThemeStateHolder).run {
                // The flags are checked in a fixed order, so the first true one wins. If visible
                // and pressed are both true, the result is LOADING. If none is true, the result is
                // CONTENT.
                when {
                    isVisibleState.value -> GridStatus.LOADING
                    isFocusedState.value -> GridStatus.INTERNAL_ERROR
                    isHoveredState.value -> GridStatus.CONTENT
                    isPressedState.value -> GridStatus.EMPTY
                    else -> GridStatus.CONTENT
                }
            }
            9 -> {
                (payload as DevViewModel).scope.b(DevUiEvent)
                Unit
            }
            10 -> {
                (payload as SignOutDialogState).onLogoutConfirm.invoke(true)
                Unit
            }
            11 -> {
                (payload as SignInViewModel).loginResult.k(null)
                Unit
            }
            12 -> {
                (payload as PromoState).onAction?.run {
                    onMenuOpened()
                }
                Unit
            }
            // A null task gives a null task holder, and both reason lists are mapped into new
            // ArrayLists of their reason values.
            13 -> (payload as TimeEntryDetails).run {
                TimeEntry(
                    id, project.coreProject.value,
                    task?.let { it.taskHolder.value },
                    startTime, stopTime,
                    summary.coreSummary.value, modifiable,
                    deletable,
                    ArrayList(modifiableReasons.map {
                        it.reason.value
                    }),
                    ArrayList(deletableReasons.map {
                        it.reason.value
                    }))
            }
            14 -> {
                w0.u_2.a(payload as RemoteAction)
                Unit
            }
            15 -> payload
            16 -> {
                val route = (payload as x6.b0_2).a
                // A null route gives false without calling r.d.
                route != null && x6.b0_2.r.d(route)
            }
            17 -> AppInfoProvider.getVersionCode(payload as FormEventTracker)
            18 -> (payload as TabContentState).run { content.d.b(true) }
            else -> {
                // This branch also catches every unknown kind. It multiplies d.i() by rowHeight
                // and wraps the product in x3.f_2.
                val state = payload as DensityState
                x3.f_2(state.d.i() * rowHeight)
            }
        }
    }
}
