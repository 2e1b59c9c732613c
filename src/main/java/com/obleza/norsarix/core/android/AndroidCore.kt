/*
 * Android bootstrap for a native core: it loads the native library, keeps an application Context,
 * copies bundled assets into app storage and forwards lifecycle calls to CoreBridge. setup must
 * run before initialize, because runInitialize and the scheduler dereference context with !!.
 * initialize receives a Config from CoreBridge and runInitialize stamps the client version on it.
 * It then installs a WorkManager-backed scheduling service and only after that hands the Config to
 * the caller's completion. Scheduled tasks travel as enum ordinals in the work input data, and
 * CoreTaskWorker runs them and finishes the work when the core reports back.
 */
package com.obleza.norsarix.core.android

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import com.obleza.norsarix.core.BackgroundSchedulingService
import com.obleza.norsarix.core.BackgroundTask
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.Config
import com.obleza.norsarix.core.Outcome
import com.obleza.norsarix.core.type.Duration
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.Logger

object AndroidCore {
    private const val CORE_TASK = "CoreTask"
    /**
     * Assigned once by setup and null until then, so any !! on it throws if setup was skipped.
     */
    private var context: Context? = null

    private fun runInitialize(initializeCompletion: Completion<Config>, config: Config) {
        try {
            val pInfo = context!!.packageManager.getPackageInfo(context!!.packageName, 0)
            // Produces versionName-versionCode, for example "2.1.0" and 57 give "2.1.0-57". If the
            // lookup fails, the stack trace is printed and clientVersion is never called.
            config.clientVersion(pInfo.versionName + "-" + pInfo.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        config.schedulingService(
            object : BackgroundSchedulingService() {
                override fun scheduleBackgroundTask(
                    task: BackgroundTask,
                    scheduled: Date
                ) {
                    // Each task kind gets its own tag, so cancelling by that tag first makes a
                    // reschedule replace any pending request for the same task instead of adding a
                    // second.
                    val workTag = CORE_TASK + task.name
                    WorkManager.getInstance(context!!).cancelAllWorkByTag(workTag)

                    // Gives the whole seconds from now until scheduled, so a time 90 s ahead
                    // yields a 90 s initial delay.
                    val delay = Duration.between(Date(), scheduled).seconds
                    val request = OneTimeWorkRequestBuilder<CoreTaskWorker>()
                        .setInitialDelay(delay, TimeUnit.SECONDS)
                        .addTag(workTag)
                        .setInputData(workDataOf(CORE_TASK to task.ordinal))
                        .build()

                    WorkManager.getInstance(context!!).enqueue(request)
                }
            })

        // The caller sees the config only after the version and scheduler have been applied.
        initializeCompletion(config)
    }

    @JvmStatic
    fun deliverClientMessage(clientMessage: String) {
        CoreBridge.sendClientMessage(clientMessage)
    }

    @JvmStatic
    fun getContext(): Context? {
        return context
    }

    @JvmStatic
    fun initialize(completion: Completion<Config>) {
        CoreBridge.initialize { config ->
            runInitialize(completion, config)
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        return CoreBridge.isInitialized()
    }

    @JvmStatic
    fun isStarted(): Boolean {
        return CoreBridge.isStarted()
    }

    private fun loadLibs() {
        Logger.log("Loading library")
        // Android resolves this name to libNorsarixCore.so, and a missing library throws here
        // before context is set.
        System.loadLibrary("NorsarixCore")
        Logger.log("Loading library complete")
    }

    @JvmStatic
    fun registerPushToken(type: String, token: String) {
        CoreBridge.registerPushToken(type, token)
    }

    @JvmStatic
    fun setup(packageContext: Context?) {
        // Calls after the first successful one return at once; a null context is rejected only
        // while setup is still pending.
        if (context != null) return
        if (packageContext == null) {
            throw IllegalArgumentException("Context cannot be null")
        }

        loadLibs()
        Logger.plant(LogPrinter())

        // Keeps the application context where available so the static field does not pin a
        // shorter-lived Context.
        context = packageContext.applicationContext ?: packageContext
        Logger.log("Core library: bind to context...")
        Assets(packageContext).extract()
        CoreBridge.setPlatform(PlatformImpl(packageContext))
        Logger.log("Core library: complete")
    }

    @JvmStatic
    fun shutdown() {
        CoreBridge.shutdown()
    }

    @JvmStatic
    fun start() {
        CoreBridge.start()
    }

    class Assets internal constructor(private val context: Context) {
        internal fun extract() {
            // Assets keep their relative paths under filesDir/assets, so certs/ca-bundle.crt lands
            // at filesDir/assets/certs/ca-bundle.crt.
            val toPath = File(context.filesDir, "assets")
            extractAsset(context.assets, "certs/ca-bundle.crt", toPath)
            extractAssetDir(context.assets, "reports", toPath)
        }

        private fun extractAsset(assets: AssetManager, path: String, toPath: File) {
            val toFile = File(toPath, path)
            // The outputStream call below truncates any existing file, so every setup call
            // rewrites the copy.
            toFile.parentFile.mkdirs()

            var input: InputStream? = null
            var os: OutputStream? = null

            try {
                input = assets.open(path)
                os = toFile.outputStream()

                val buffer = ByteArray(1024)
                var length: Int

                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while ((input.read(buffer).also { length = it }) != -1) {
                    os.write(buffer, 0, length)
                }
            } catch (ex: IOException) {
                // Failures are logged and not rethrown, so setup continues past a missing asset.
                Logger.logError("assets", "Failed to copy asset file: $path", ex)
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                try {
                    input?.close()
                } catch (ignored: IOException) {}

                try {
                    os?.close()
                } catch (ignored: IOException) {}
            }
        }

        private fun extractAssetDir(assets: AssetManager, path: String, toPath: File) {
            try {
                // Copies each entry listed directly under path through extractAsset.
                for (file in context.assets.list(path)!!) {
                    extractAsset(context.assets, "$path/$file", toPath)
                }
            } catch (ex: IOException) {
                Logger.logError("assets", "Failed to copy assets from dir: $path", ex)
            }
        }
    }

    class CoreTaskWorker(context: Context, params: WorkerParameters) :
        ListenableWorker(context, params) {
        /**
         * The returned future stays pending until the core task calls back or the work is
         * cancelled.
         */
        override fun startWork(): ListenableFuture<ListenableWorker.Result> {
            return CallbackToFutureAdapter.getFuture { completer ->
                val taskId = getInputData().getInt(CORE_TASK, -1)
                if (taskId < 0 || taskId >= BackgroundTask.values().size) {
                    Logger.logError("Invalid task id requested: " + taskId)
                    completer.set(ListenableWorker.Result.Failure())
                    return@getFuture "invalid-task"
                }

                val task = BackgroundTask.values()[taskId]
                // Success is reported whenever the task's callback fires, whatever value it
                // passes.
                val completion =
                    com.obleza.norsarix.core.System.executeTaskAsync(task) { _ ->
                        completer.set(ListenableWorker.Result.success())
                    }
                // Completes the core task when the work is cancelled
                completer.addCancellationListener({ completion(Outcome.SUCCESS) }, { it.run() })
                // The task name becomes the future's debug label.
                task.name
            }
        }
    }
}
