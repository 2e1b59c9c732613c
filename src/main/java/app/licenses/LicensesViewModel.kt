/*
 * Builds the AboutLibraries Libs list from the context in a coroutine on the view model scope and
 * publishes it through a read-only state flow. Collectors first get a state with null libraries,
 * then the loaded one. In both states, close goes to the action handler's onLicensesClose.
 */
package app.licenses

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.compose.util2.getDefaultViewModel
import app.navigation4.ActionHandler

@SuppressLint("StaticFieldLeak")
class LicensesViewModel(context: Context): ViewModel() {
	val viewModel: ActionHandler = getDefaultViewModel(this)
	val licensesFlow: MutableStateFlow<LicensesState> = MutableStateFlow(LicensesState(null, ::close))
	val licenses: StateFlow<LicensesState> = licensesFlow.asStateFlow()

	init {
		viewModelScope.launch {
			val licenses = Libs.Builder()
				.withContext(context)
				.build()
			licensesFlow.value = LicensesState(licenses, ::close)
		}
	}

	private fun close() {
		viewModel.onLicensesClose()
	}
}
