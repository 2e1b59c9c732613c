/*
 * Mirrors a FormFetcher's loading states into a StateFlow of FormDataState, mapping Error, Loading
 * and Ready one-to-one and carrying over the throwable or the data.
 */
package app.forms3

import app.forms5.FormFetcher
import app.ui2.CoroutineDispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FormDataStore(
    private val formDataLoader: FormFetcher,
    dispatchersProvider: CoroutineDispatchersProvider
) {
    /**
     * Null until the loader's flow emits for the first time.
     */
    val state = MutableStateFlow<FormDataState?>(null)

init {
    // Collection starts in the constructor, on an IO scope the class creates but keeps no
    // reference to. It runs for as long as the loader's flow does.
    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
        formDataLoader.loadingState().collectLatest {
            state.value = when (it) {
                is DataLoadingState.Error -> FormDataState.Error(it.throwable)
                is DataLoadingState.Loading -> FormDataState.Loading
                is DataLoadingState.Ready -> FormDataState.Ready(it.data)
            }
        }
    }
}

}
