/*
 * View model for the no-organization screen, exposing a scope and a fixed analytics screen name.
 */
package org.quavofen.mode

import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.ui2.ScreenViewModel

class ModeChooserViewModel(
    val debugMeta: io.sentry.internal.debugmeta.c_2,
    analyticsManager: AnalyticsManager,
) : ScreenViewModel(analyticsManager) {
    val scope = lifecycleScopeOf()

    /**
     * Same value for every instance.
     */
    override fun getScreenName(): ScreenViewEvent = ScreenViewEvent.ORGANIZATION_MISSING
}
