package app.navigation4

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class DeepLinkViewModel(
    val savedStateHandle: SavedStateHandle,
    val volatileStore: OrderedRegistry,
) : ViewModel() {

    // Drops the volatile arguments referenced by the deep link that opened this screen.
    override fun onCleared() {
        // Nothing is removed unless the screen came from a deep link that carries the
        // navArgsVolatileId parameter.
        val intent = savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")
        intent?.data?.getQueryParameter("navArgsVolatileId")?.let {
            volatileStore.entries.remove(it)
        }
    }
}
