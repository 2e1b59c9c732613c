/*
 * Builds suspend blocks that callers run later in a coroutine or produceState scope. They launch
 * banner observation, background jobs or location monitoring as child coroutines, save a uri's
 * image as a JPEG file, or render markdown into the produced value.
 */
package app.compose.wrappers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.ProduceStateScope
import androidx.core.view.l_2
import app.flow6.LocationMonitor
import app.jobs.BackgroundJobs
import app.logging.AppLogger
import app.markdown.renderMarkdown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.commonmark.parser.Parser
import java.io.File
import java.io.FileOutputStream

internal fun rateBannerHostBlock(
    host: RateBannerHost,
    onAction: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    launch { host.observe(onAction) }
}

// Loads the image behind the uri and stores it as a JPEG at the given path.
internal fun saveImageBlock(
    uri: Uri,
    context: Context,
    filePath: String
): suspend CoroutineScope.() -> Boolean = {
    val bitmap = l_2.Q(context, uri)
    bitmap?.compressToFile(filePath, Bitmap.CompressFormat.JPEG) ?: false
}

/**
 * The file is opened before the try, so a path that can't be opened throws instead of returning
 * false. Close errors are swallowed so they can't replace compress's result or exception.
 */
private fun Bitmap.compressToFile(filePath: String, compress: Bitmap.CompressFormat): Boolean {
    val stream = FileOutputStream(File(filePath))
    try {
        return this.compress(compress, 80, stream)
    } finally {
        try {
            stream.close()
        } catch (e: Exception) {
            // Closing failures are ignored.
        }
    }
}

/**
 * Both run at the same time, so startUpdates doesn't wait for startWatching.
 */
internal fun backgroundJobsBlock(
    jobs: BackgroundJobs,
    scope: CoroutineScope
): suspend CoroutineScope.() -> Unit = {
    launch { jobs.startWatching(scope) }
    launch { jobs.startUpdates() }
}

internal fun markdownBlock(
    parser: Parser,
    markdown: String
): suspend ProduceStateScope<Any?>.() -> Unit = {
    value = renderMarkdown(parser.parse(markdown), null, null)
}

/**
 * With no rules and no sites, nothing is launched.
 */
internal fun LocationMonitor.monitoringBlock(
    scope: CoroutineScope
): suspend CoroutineScope.() -> Unit = {
    if (rules.isNotEmpty()) {
        AppLogger.debug("start passive location monitoring")
        launch { monitorRules(scope) }
    }
    if (monitoredSites.isNotEmpty()) {
        launch { monitorSites() }
    }
}
