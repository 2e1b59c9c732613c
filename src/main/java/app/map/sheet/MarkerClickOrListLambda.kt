package app.map.sheet

import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.gms.maps.model.Marker

class MarkerClickOrListLambda(
    val branch: Int,
    val action: Function1<Any?, Unit>?
) : Function1<Any, Any> {
    /**
     * branch sets the argument type: 0 expects a Marker, any other value a LazyListScope.
     */
    override fun invoke(p1: Any): Any = when (branch) {
        // The click counts as handled only when there is an action
        0 -> action?.invoke(p1 as Marker) != null
        else -> {
            // Branches other than 0 need a non-null action, or the !! throws.
            action!!.invoke(p1 as LazyListScope)
            Unit
        }
    }
}
