/*
 * Implements a suspending two-argument function whose behavior is fixed by caseIndex at
 * construction. Case 0 pairs a site list with a registrar. Case 1 copies stored preferences into a
 * preference snapshot without overwriting keys it already has. Any other index passes a site list
 * through, or empties it, depending on a listing state.
 */
package geofence

import com.bumptech.glide.e_2
import listing.IdleStatus
import listing.ListingState
import prefmigration.PrefsView
import prefstore.PrefsKey
import prefstore.PrefsSnapshot

class SiteMapCoroutine(private val caseIndex: Int) : suspend (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast without checks, so a caller passing other types for the chosen case
     * gets a ClassCastException.
     */
    override suspend operator fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        0 -> {
            val sites = first as List<*>
            val registrar = second as GeofenceRegistrar
            Pair(sites, registrar)
        }
        1 -> {
            val view = first as PrefsView
            val current = second as PrefsSnapshot
            // Keys are compared by name, since the snapshot holds typed keys while the stored
            // preferences are keyed by plain strings.
            val currentKeys = current.asMap().keys.map { it.name }
            // Without a key set every stored preference is taken over.
            val shared = view.prefs.all.filter { (key, _) -> view.keySet?.contains(key) ?: true }
            // Set values are rebuilt with toSet, and other values pass through unchanged.
            val copied = shared.mapValues { (_, value) -> if (value is Set<*>) value.toSet() else value }
            // Values already present in the snapshot are not overwritten.
            val missing = copied.filter { (key, _) -> key !in currentKeys }
            val mutable = current.toMutable()
            for ((key, value) in missing) {
                // The key type is chosen from the value's runtime type. Float and Int both use
                // PrefsKey, and a value of any other type is skipped without error.
                when (value) {
                    is Boolean -> mutable.set(e_2.i(key), value)
                    is Float -> mutable.set(PrefsKey(key), value)
                    is Int -> mutable.set(PrefsKey(key), value)
                    is Long -> mutable.set(e_2.I(key), value)
                    is String -> mutable.set(e_2.d0(key), value)
                    is Set<*> -> mutable.set(e_2.e0(key), value)
                }
            }
            mutable.toSnapshot()
        }
        else -> {
            // The incoming list is returned as is unless the check below replaces it.
            var sites = first as List<*>
            val state = second as ListingState
            // An empty listing that is idle and not finished yields no sites.
            if (state.items.isEmpty()) {
                val idle = state.status as? IdleStatus
                if (idle != null && !idle.finished) {
                    sites = emptyList<Any?>()
                }
            }
            sites
        }
    }
}
