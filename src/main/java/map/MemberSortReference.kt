/*
 * Wraps a suspending function reference that returns a copy of a location query with its locations
 * reordered by the chosen sort field.
 */
package map

import app.map.ui.SortField
import app.schedule.LocationQuery
import app.sort.SortLambda
import app.ui.ComposableLambda
import kotlin.jvm.internal.AdaptedFunctionReference

internal class MemberSortReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    suspend (LocationQuery, SortField) -> LocationQuery {
    /**
     * sortedWith builds a new list and leaves receiver0's locations untouched. A new SortField
     * value would need its own branch before this when compiles.
     */
    override suspend fun invoke(receiver0: LocationQuery, receiver1: SortField): LocationQuery {

        return LocationQuery.withLocations(
            receiver0,
            when (receiver1) {
                SortField.NAME -> receiver0.locations.sortedWith(FunctionComparator(0, ComposableLambda(12)))
                SortField.ACTIVITY -> receiver0.locations.sortedWith(
                    com.google.android.material.button.a_2(SortLambda(2), 2)
                )
            }
        )
    }
}
