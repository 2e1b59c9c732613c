/*
 * Drives the option selector screen from its navigation arguments. It decodes the route with
 * custom nav types, seeds a state flow with the title and its own handlers, and then filters the
 * full option list. Each search change stores the term and refilters the original argument list,
 * never the previous result. Picking an option submits a ShowEvent that carries it; dismissing
 * submits one with null.
 */
package feature.selector.option

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.analytics2.AnalyticsManager
import app.analytics3.Details
import app.analytics3.ScreenViewEvent
import app.common.Callback
import app.compose.util2.lifecycleScopeOf
import app.form2.FormOption
import app.logging.AppLogger
import app.nav.types.ShowEvent
import app.ui2.ScreenViewModel
import com.obleza.android.feature.selector.option.FormOptionRequestArgument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.reflect.typeOf

class OptionSelectorViewModel(analyticsManager: AnalyticsManager, savedStateHandle: SavedStateHandle) :
    ScreenViewModel(analyticsManager) {

    /**
     * The keys match the route's field types, so these nav types decode the option list and the
     * optional selected value.
     */
    private val arguments =
        savedStateHandle.toRoute<FormOptionRequestArgument>(typeMap = mapOf(
            typeOf<List<FormOption>>() to OptionListNavType(false),
            typeOf<FormOption?>() to OptionNavType(true),
        ))


    private val state = MutableStateFlow(OptionSelectorState.EMPTY.copy(
        screenTitle = arguments.screenTitle,
        onItemClicked = ::onOptionSelected,
        onSearchTermChanged = ::onSearchTermChanged,
        onSearchCleared = ::onSearchCleared,
        onDismiss = ::onDismiss,
    ))

    val uiState = state.asStateFlow()

    var callback: Callback? = null

    private val events = lifecycleScopeOf(this)

    init {
        val availableOptions = arguments.options
        // With no options there is nothing to pick, so the screen submits a null ShowEvent, which
        // is the same result as dismissing.
        if (availableOptions.isEmpty() ) {
            AppLogger.e("arguments are required, force close screen")
            events.submit(ShowEvent(null))
        } else {
            filterOptions(arguments.selectedValue,"", availableOptions)
        }
    }

    override fun getScreenName() = ScreenViewEvent.WELCOME.apply { selection = Details.FORM_OPTION }

    fun onSearchTermChanged(searchTerm:String) {
        state.update {
            it.copy(searchTerm = searchTerm)
        }
        arguments?.apply {
            filterOptions(selectedValue,searchTerm,options)
        }

    }

    private fun onOptionSelected(option: OptionSelectorState.Option) {
        events.submit(ShowEvent(option))
    }

    private fun onSearchCleared() {
        onSearchTermChanged("")
    }

    private fun onDismiss() {
        events.submit(ShowEvent(null))
    }

    /**
     * Matching is a case-insensitive substring check on the label, and an empty term keeps every
     * option; for example, the term "ap" keeps both "Apple" and "Grape". The selection is copied
     * as given, even when the filter removes it.
     */
    fun filterOptions(selection: FormOption?, searchTerm: String, options: List<FormOption>) {
        state.update { current ->
            current.copy(
                options = options.asSequence()
                    .filter {
                        it.label.contains(searchTerm,true)
                    }.map{
                        OptionSelectorState.Option(it.label,it.value)
                    }.toList(),
                selection = selection?.run{ OptionSelectorState.Option(this.label, this.value) },
            )
        }


    }


}
