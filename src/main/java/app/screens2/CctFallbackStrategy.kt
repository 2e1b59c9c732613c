/*
 * Wraps the library's Custom Tabs fallback for a trusted web activity launch in a catch, so a
 * failed launch does not propagate to the caller.
 */
package app.screens2

import android.content.Context
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.view.l_2
import com.google.androidbrowserhelper.trusted.TwaLauncher

/** Launches with the Custom Tabs fallback strategy and opens the URL directly if that fails. */
object CctFallbackStrategy : TwaLauncher.FallbackStrategy {
    override fun launch(
        context: Context,
        builder: TrustedWebActivityIntentBuilder,
        fallbackUrl: String?,
        fallbackListener: Runnable?
    ) {
        try {
            TwaLauncher.CCT_FALLBACK_STRATEGY.launch(
                context,
                builder,
                fallbackUrl,
                fallbackListener
            )
        } catch (e: Exception){
            // The builder's URI is used here, not fallbackUrl, and the fallback listener still
            // runs when one is given.
            l_2.V(context, builder.uri.toString())
            fallbackListener?.run()
        }
    }
}
