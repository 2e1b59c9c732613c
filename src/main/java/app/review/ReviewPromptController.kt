/*
 * Requests the Play in-app review flow and launches it on the given activity, then stores the
 * current time under a fixed preferences key. Errors from either step are logged instead of
 * thrown, and a launch failure skips the timestamp.
 */
package app.review

import android.app.Activity
import android.content.Context
import app.auth.AuthManager
import app.logging.AppLogger
import app.storage.LocalPrefs
import app.tracker.state.WorkTracker
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.concurrent.atomic.AtomicBoolean

class ReviewPromptController(
    private val context: Context,
    private val store: LocalPrefs,
    private val trackerService: WorkTracker,
    private val authenticationServiceModuleApi: AuthManager
) {

    private val reviewRequested = AtomicBoolean(false)

    suspend fun showReviewDialog(activity: Activity) {
        // The review prompt is switched off, so the dialog below is never requested.
        val reviewEnabled = false
        if (!reviewEnabled) return
        val manager = ReviewManagerFactory.create(context)
        runCatching {
            AppLogger.info("Showing review dialog")
            val reviewInfo = manager.requestReview()
            manager.launchReview(activity, reviewInfo)

        }.onFailure {
            AppLogger.error(it, "Review dialog not launched: ${it.message}")
            // onFailure is inline, so this returns from showReviewDialog itself and the timestamp
            // below is not written.
            return
        }
        runCatching {
            AppLogger.info("Review dialog possibly shown")
            val editor = store.prefs.edit()
            // Epoch milliseconds, written after any launch that did not throw.
            editor.putLong("com.obleza.service.review.last_date", System.currentTimeMillis())
            // apply saves in the background without blocking.
            editor.apply()
        }.onFailure {
            AppLogger.error(it, "Review dialog not launched: ${it.message}")
        }
    }

}
