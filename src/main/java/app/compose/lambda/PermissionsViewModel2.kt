/*
 * Permissions screen view model: it creates a state holder, fills effects and state from the c and
 * d fields of createTimedState's result, passing a reference to defaultState, and keeps a separate
 * settings dialog state. Kotlin runs property initialisers and the init block in declaration
 * order, so stateHolder already exists when init runs, but mutableScreenState is assigned only
 * afterwards.
 */
package app.compose.lambda

import app.analytics2.AnalyticsManager
import app.analytics.screens.AnalyticsScreen
import app.callbacks.ViewModelCallback
import app.permission.PermissionService
import app.refs.ViewModelFunctionReference
import app.state.StateHolder
import app.state.factory.StateHolders
import app.ui2.AnalyticsViewModel
import app.ui2.StateFlows

class PermissionsViewModel2(
    val permissionService: PermissionService,
    val permissionTextResolver: PermissionTextResolver,
    analyticsManager: AnalyticsManager
) : AnalyticsViewModel(analyticsManager) {

    val stateHolder: StateHolder = StateHolders.create(this)
    val effects: jr.s1_2
    val state: jr.u1_2

    init {
        val createdState = StateFlows.createTimedState(
            this,
            ViewModelFunctionReference(
                0, this, PermissionsViewModel2::class.java, "defaultState",
                "defaultState()Lcom/obleza/feature/permissions/view/PermissionsState;", 0, 1
            ),
            a0.b2_2(this, 4),
            6
        )
        effects = createdState.c as jr.s1_2
        state = createdState.d as jr.u1_2
    }

    /**
     * The dialog state starts with false and null and is exposed through screenState, which wraps
     * this same object.
     */
    val mutableScreenState: jr.j2_2 =
        jr.s_2.c(SettingsDialogState(ViewModelCallback(this, 6), a0.h1_2(this, 11), false, null))
    val screenState = jr.u1_2(mutableScreenState)

    /**
     * Reports the PERMISSIONS screen to the analytics base class.
     */
    override fun getScreenName(): AnalyticsScreen = AnalyticsScreen.PERMISSIONS
}
