/*
 * Maps JobDetailsSheet callbacks onto the host's NavController. show copies ImageViewerData field
 * by field into an ImageViewerArgument and navigates to it. onReportBug delegates to
 * NavigationManager.openReportBug, and close pops the back stack.
 */
package app.dispatch5

import app.jobdetails.JobDetailsSheet
import app.lambdas.DispatchFunction
import app.viewer.ImageViewerData
import com.obleza.feature.imageviewer.api.ImageViewerArgument

class ImageViewerNavigator(
    val host: NavigationManager
) : JobDetailsSheet {

    override fun show(data: ImageViewerData) {

        val navController = host.navHostController
            ?: throw UninitializedPropertyAccessException("navHostController")

        val argument = ImageViewerArgument(
            data.title,
            data.subtitle,
            data.dateText,
            data.images,
            data.selectedIndex
        )
        // The DispatchFunction(27) instance is passed as the second, options argument of navigate.
        val mvi = DispatchFunction(27)

        navController.navigate(argument, mvi)
    }

    override fun onReportBug() {
        NavigationManager.openReportBug(host)
    }

    override fun close() {
        val navController = host.navHostController
            ?: throw UninitializedPropertyAccessException("navHostController")
        navController.popBackStack()
    }
}
