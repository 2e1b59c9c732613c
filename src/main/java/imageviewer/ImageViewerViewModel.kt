/*
 * Reads the ImageViewerArgument route from the saved state when the view model is created. If that
 * value is null, it sends CloseImageViewer at once through the event sender held in argumentsLazy.
 */
package imageviewer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import com.obleza.feature.imageviewer.api.ImageViewerArgument
import imageviewer.event.CloseImageViewer
import viewmodel.eventSender

class ImageViewerViewModel(
      savedStateHandle: SavedStateHandle
) : ViewModel() {
      private val argumentsLazy = eventSender()
      val imageViewerArgument: ImageViewerArgument? = savedStateHandle.toRoute<ImageViewerArgument>()
      init {
            // Without an argument there is nothing to show.
            if (imageViewerArgument == null) {
                  argumentsLazy.send(CloseImageViewer)
            }
      }
}
