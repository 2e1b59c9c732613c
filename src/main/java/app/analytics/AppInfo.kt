/*
 * Collects device and build details for analytics: fixed platform and configuration strings, the
 * device model, and version and build values computed lazily on first read. getVersionCode reads
 * the installed package's version code as a string.
 */
package app.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.lambdas.LambdaDispatcher
import app.lambdas.SwitchFunction0
import app.session.OrganizationManager

/**
 * Holds information from the application, parameters, etc
 */
class AppInfo(
        val context: Context,
        val sessionService: OrganizationManager
) {
    val platform = "Android"
    val configuration = "Release"
    val version by lazy(SwitchFunction0(this, 2))
    val build by lazy(LambdaDispatcher(this, 5))

    val model : String = Build.MODEL

    companion object {
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getVersionCode(appInfo: AppInfo): String {
            val context = appInfo.context

            return  context.packageManager.getPackageInfo(
                    context.packageName,
                    0
            ).run {
            // On API 28 (P) and later, the long version code is read. Older releases only offer
            // the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode.toString() else versionCode.toString()
        }
    }
    }

}
