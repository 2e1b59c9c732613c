/*
 * Captures the app name and version from two lazies built over the environment, plus the device
 * model, once at construction; the companion reads the installed package's version code.
 */
package app.forms4

import android.os.Build
import app.coroutines.util.LazyFactory
import app.dispatch5.DeferredAction
import app.projects2.TaskRunner

internal class AppInfoProvider(val environment: FormEventTracker) :
    AppDataProvider {
    val appName: String
    val appVersion: String
    val deviceModel: String

    init {
        // The version lazy is created first but resolved after the name.
        val versionLazy = LazyFactory.lazy(TaskRunner(environment, 7))
        appName = LazyFactory.lazy(DeferredAction(environment, 17)).value as String
        appVersion = versionLazy.value as String
        deviceModel = Build.MODEL
    }

    companion object {
        fun getVersionCode(environment: FormEventTracker): String {
            val context = environment.context
            val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            // longVersionCode exists only from API 28, so older devices widen the int versionCode
            // instead.
            return (if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()).toString()
        }
    }
}
