/*
 * Owns the bug report screen state. A MutableStateFlow is seeded with empty text, not in progress,
 * and this model's own handlers, and the view reads it as the read-only uiState.
 */
package app.lifecycle

import app.analytics2.AnalyticsManager
import app.model.ServiceModuleHolder
import app.core.AnalyticsViewModel
import app.ui2.CoroutineDispatchersProvider
import app.coroutine.ViewModelScopes
import app.analytics3.ScreenViewEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BugReportViewModel(
	private val reportBugApi: ServiceModuleHolder,
	private val dispatchersProvider: CoroutineDispatchersProvider,
	analyticsManager: AnalyticsManager
) : AnalyticsViewModel(analyticsManager) {

	private val coroutineScope = ViewModelScopes.lifecycleScopeOf(this)
	/**
	 * The callbacks are bound method references, so every copied state keeps calling into this
	 * view model.
	 */
	private val stateFlow = MutableStateFlow(BugReportState("", false, ::onTextChanged, ::back, ::submit))
	val uiState = stateFlow.asStateFlow()
	override fun getScreenName() = ScreenViewEvent.ISSUE_REPORT

	/**
	 * copy keeps the flag and callbacks and replaces only the text, and StateFlow emits nothing
	 * when the new state equals the old one.
	 */
	private fun onTextChanged(text: String) {
		stateFlow.value = stateFlow.value.copy(text = text)
	}

	private fun submit() {

	}

	private fun back() {

	}
}
