/*
 * Reads the image URL from the saved navigation arguments, logs it, and exposes it with a close
 * callback as one DataState. That callback sends a back navigation action through the presenter.
 */
package app.imagepreview

import alignment.ContentAlignment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obleza.android.shared.components.zoom.ZoomableImagePreviewNavArgument
import logging.AppLogger
import navargs.navArgs
import scopes.lifecycleScopeOf

internal class ZoomableImagePreviewViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val url = savedStateHandle.navArgs(
        ZoomableImagePreviewNavArgument::class,
        ContentAlignment.Default,
    ).url

    val presenter = lifecycleScopeOf()

    /**
     * Declared after url and presenter, because Kotlin initializes properties in declaration order
     * and the state needs url already read.
     */
    val state = DataState(
        url = url,
        onBack = ::onClose,
    )

    init {
        AppLogger.log("passed url is: $url")
    }

    /*
    All the UI intents go here
    */
    private fun onClose() {
        presenter.execute(NavigationAction.Back())
    }

}
