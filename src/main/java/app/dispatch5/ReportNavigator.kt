/*
 * Implements the routing handler by sending the nav host controller to report screens, passing a
 * typed destination argument and an options action on each call.
 */
package app.dispatch5

import app.reports2.ReportMember
import com.obleza.android.report.ta.all.api.TnAReportsNavArgument
import com.obleza.feature.activities.overview.api.ScreenshotsRequestArgument
import routing.NavHandler
import java.util.Date
import app.promo.IndexedLambda

class ReportNavigator(
    val host: NavigationManager
) : NavHandler {

    override fun navigateToScreenshots(member: ReportMember?, date: Date?) {
        // A null member or date passes through as a null id or timestamp. A date is sent as epoch
        // milliseconds from getTime.
        host.navHostController.navigate(
            ScreenshotsRequestArgument(
                member?.id,
                date?.getTime()
            ),
            IndexedLambda(28)
        )
    }

    override fun navigateToTnAReports() {
        host.navHostController.navigate(
            TnAReportsNavArgument,
            ReportNavOptionsAction(0)
        )
    }
}
