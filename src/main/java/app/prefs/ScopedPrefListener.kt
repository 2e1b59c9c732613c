/*
 * Watches the preference key given at construction and, on each change to it, launches a child
 * coroutine in the producer scope that passes the scope and key to the delegate's scope method.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import app.coroutine.TaggedDelegate

class ScopedPrefListener(
    private val key: String,
    private val scope: ProducerScope<*>,
    private val handler: TaggedDelegate
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        sp: SharedPreferences?,
        key: String?
    ) {
        if (key == this.key) {
            scope.launch {
                // The qualified name is needed because the nullable parameter key shadows the
                // property here.
                handler.scope(scope, this@ScopedPrefListener.key)
            }
        }
    }
}
