/*
 * Records app-wide analytics data through an AnalyticsTracker that it casts to
 * SegmentAnalyticsTracker. On construction it reads the app's version name and code from the
 * package manager and stores them, along with the platform, as user properties. setUserProperty is
 * the shared path for those values. setScreen suppresses a repeat of the last screen, while
 * sendScreen always executes the page. setConsent grants every Firebase consent type. eventFlow
 * re-exposes the tracker's event stream.
 */
package app.analytics2

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.view.l_2
import app.analytics3.AnalyticsProperty
import app.coroutine.TaggedDelegate
import app.logging.AppLogger
import app.segment.SegmentAnalyticsTracker
import app.util.ValueChecks
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import app.flow5.t1_2

class AnalyticsManager(
    val analytics: AnalyticsTracker,
    context: Context,
) {
    val eventFlow: t1_2<ReportedEvent> = analytics.eventFlow

    init {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Throws NullPointerException if the package reports no version name, which aborts
        // construction.
        val versionName: String = packageInfo.versionName!!
        val versionCode: String = l_2.L(context)
        try {
            setUserProperty(TaggedDelegate(AnalyticsProperty.APP_VERSION_NAME, versionName))
        } catch (e: PackageManager.NameNotFoundException) {
        }
        setUserProperty(TaggedDelegate(AnalyticsProperty.DEVICE_PLATFORM, "Android"))
        setUserProperty(TaggedDelegate(AnalyticsProperty.APP_VERSION_CODE, versionCode))
    }

    var currentScreen: Site2? = null

    fun sendScreen(page: Site2) {
        page.execute(analytics)
    }

    fun setScreen(screen: Site2) {
        val prev = currentScreen
        currentScreen = screen
        when (screen) {
            // Matching uses equals against the previously set screen, so an equal screen is stored
            // but not executed again; a null prev never matches.
            prev -> {}
            else -> screen.execute(analytics)
        }
    }

    fun setConsent() {
        val consentSettings = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
            FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.GRANTED,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.GRANTED
        )
        // The cast throws ClassCastException unless the tracker is a SegmentAnalyticsTracker, so
        // consent is only granted for that tracker.
        analytics as SegmentAnalyticsTracker
        Firebase.analytics.setConsent(consentSettings)
    }

    /**
     * Values that ValueChecks accepts go into the Segment tracker's userProperties under
     * data.primary; any other value is only logged as an error.
     */
    fun setUserProperty(data: TaggedDelegate<String?>) {
        val tracker = analytics as SegmentAnalyticsTracker
        val value = data.secondary
        if (ValueChecks.isSupported(value)) {
            tracker.userProperties.put(data.primary, value)
            return
        }
        AppLogger.instance.error("unknown value type : $value for def.property name: ${data.primary}")
    }

    companion object {
        /**
         * Turns true into "yes" and false into "no"; AnalyticsTracker.track uses it for Boolean
         * params.
         */
        fun Boolean.toYesNo(): String = when {
            this -> "yes"
            else -> "no"
        }
    }
}
