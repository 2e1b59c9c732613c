/*
 * Exposes a fixed list of two report entries, weekly and time activity, each bound to a private
 * handler of this view model. It also names the screen for the base ScreenViewModel.
 */
package app.report.ui

import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import scopes.lifecycleScopeOf
import app.ui2.ScreenViewModel

class ReportsViewModel(
    analyticsManager: AnalyticsManager,
) : ScreenViewModel(analyticsManager) {

    /**
     * Only the read-only view of the MutableStateFlow is kept, so the value set here at
     * construction never changes.
     */
    val reportTypes: StateFlow<ReportsState> = MutableStateFlow(
        ReportsState(
            reports =
                listOf(
                    ReportTypeItem(ReportType.WEEKLY, this::openWeekly),
                    ReportTypeItem(ReportType.TIME_ACTIVITY, this::openTimeActivity),
                ),
        ),
    ).asStateFlow()

    val viewModelScope = lifecycleScopeOf(this)

    override fun getScreenName(): ScreenViewEvent = ScreenViewEvent.REPORTS

    private fun openTimeActivity() {
    }

    private fun openWeekly() {
    }
}
