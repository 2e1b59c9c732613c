/*
 * Watches one fixed preference key and, when it changes, launches a coroutine in the producer
 * scope that runs the delegate's suspending hook for that key.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import app.coroutine.TaggedDelegate

class PromoStepListener(
    private val scope: ProducerScope<*>,
    private val handler: TaggedDelegate
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        sp: SharedPreferences?,
        key: String?
    ) {
        // Other keys are ignored, and so is a null key, which Android passes when preferences are
        // cleared.
        if (key == "timesheets_approval_promo_step") {
            scope.launch {
                handler.suspendHook(scope, "timesheets_approval_promo_step")
            }
        }
    }
}
