/*
 * Backs the screenshots screen. The view model creates its state store and effect queue once
 * during construction, starting from defaultState, and reports SCREENSHOTS as its screen name to
 * the AnalyticsViewModel base.
 */
package gallery2

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import app.callbacks.LambdaDispatcher
import app.dispatch.TaskDispatcher
import flow.EffectQueue
import flow.StateStore
import app.fonts.FontsProviderClient
import io.sentry.c4_2
import scopes.lifecycleScopeOf
import app.analytics3.ScreenViewEvent
import viewmodel.AnalyticsViewModel
import viewmodel.createTimedState

class GalleryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val galleryRepository: TaskDispatcher,
    private val settings: FontsProviderClient,
    private val logger: c4_2,
    analyticsManager: AnalyticsManager,
) : AnalyticsViewModel(analyticsManager) {

    private val scope = lifecycleScopeOf(vm = this)
    /**
     * state and effects are vals assigned only in init, so each is set exactly once, before any
     * member can use it.
     */
    private val state: StateStore
    private val effects: EffectQueue

    init {
        // State and one-off effects are created together from the default gallery state
        val created = createTimedState(
            this,
            ::defaultState,
            LambdaDispatcher(this, 26)
        )
        state = created.state
        effects = created.effects
    }

    override fun getScreenName(): ScreenViewEvent {
        return ScreenViewEvent.SCREENSHOTS
    }
}
