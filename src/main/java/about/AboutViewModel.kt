/*
 * Holds the About screen's fixed state. In init it wraps three of its own methods as callbacks,
 * pairs the legal titles with URLs from two string arrays, and publishes everything once as a
 * read-only StateFlow of AboutUiState. screenEvent reports ScreenViewEvent.ABOUT to the
 * ScreenViewModel base, which receives analyticsManager.
 */
package about

import app.ui.lambdas.ScreenContentFunction
import app.screens.ReceiverAction
import android.annotation.SuppressLint
import android.content.Context
import app.ui2.ScreenViewModel
import com.obleza.Norsarix.R
import app.dispatch3.ReferenceDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.compose.util2.ActionHandlers
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.navigation4.ActionHandler

@SuppressLint("StaticFieldLeak")
class AboutViewModel(
    val context: Context,
    analyticsManager: AnalyticsManager
) : ScreenViewModel(analyticsManager) {
    val actionHandler: ActionHandler = ActionHandlers.create(this)
    val uiState: StateFlow<AboutUiState>

    init {
        // onCopyVersion takes a String, as its signature (Ljava/lang/String;)V shows, while close
        // and openLicenses take no arguments.
        val onCopyVersion = ReferenceDispatcher(
            1, this, AboutViewModel::class.java, "onCopyVersion", "onCopyVersion(Ljava/lang/String;)V", 0, 9
        )
        val onClose = ReceiverAction(0, this, AboutViewModel::class.java, "close", "close()V", 0, 20)
        val onOpenLicenses = ScreenContentFunction(
            0, this, AboutViewModel::class.java, "openLicenses", "openLicenses()V", 0, 15
        )
        val titles = context.resources.getStringArray(R.array.about_screen_legal_items)
        val urls = context.resources.getStringArray(R.array.about_screen_legal_urls)
        // Titles and URLs are paired by position, so the URL array needs at least as many entries
        // as the titles array. Extra URLs are ignored, and an empty titles array gives an empty
        // list.
        val destination = ArrayList<LegalItem>(titles.size)
        var index = 0
        for (title in titles) {
            destination.add(LegalItem(title, urls[index]))
            index++
        }
        // The MutableStateFlow is not kept anywhere, so this first AboutUiState is the only value
        // uiState ever holds.
        uiState = MutableStateFlow(AboutUiState(onCopyVersion, onClose, onOpenLicenses, destination)).asStateFlow()
    }

    override fun screenEvent(): ScreenViewEvent {
        return ScreenViewEvent.ABOUT
    }
}
