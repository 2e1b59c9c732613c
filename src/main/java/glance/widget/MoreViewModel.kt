/*
 * Builds the view model's state and effects together through createTimedState, pairing a
 * defaultState reference with MoreEffectsHandler kind 0, and reports screen views as MORE.
 */
package glance.widget

import app.navigation4.ActionHandler
import app.analytics2.AnalyticsManager
import android.content.Context
import config.CoroutineSettings
import app.model.SystemServices
import org.quavofen.features.OrgFeaturesCollector
import handlers.ComposerUtils
import app.flow5.s1_2
import app.flow5.u1_2
import kotlinx.coroutines.Job
import references.StateFunctionReference
import app.session.OrganizationManager
import app.analytics3.ScreenViewEvent
import viewmodels.AnalyticsViewModel
import viewmodels.CreateTimedStateKt

class MoreViewModel(
    val dataService: SystemServices,
    val sessionService: OrganizationManager,
    val orgFeaturesCollector: OrgFeaturesCollector,
    val coroutineSettings: CoroutineSettings,
    val context: Context,
    analyticsManager: AnalyticsManager
) : AnalyticsViewModel(analyticsManager) {

    var pendingJob: Job? = null
    /**
     * Initialized before init runs, since Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    val scope: ActionHandler = ComposerUtils.lifecycleScopeOf(this)
    val state: s1_2
    val effects: u1_2

    init {
        val created = CreateTimedStateKt.createTimedState(
            this,
            StateFunctionReference(
                0, this, MoreViewModel::class.java, "defaultState",
                "defaultState()Lcom/obleza/feature/more/main/view/MoreModel\$State;", 0, 7
            ),
            MoreEffectsHandler(this, 0),
            6
        )
        // created.c and created.d are cast to s1_2 and u1_2; both are vals, so they are set
        // exactly once here.
        state = created.c as s1_2
        effects = created.d as u1_2
    }

    override fun getScreenName(): ScreenViewEvent = ScreenViewEvent.MORE
}
