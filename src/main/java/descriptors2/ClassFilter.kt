/*
 * A predicate object that accepts a location only when it is a ClassLocation.
 */
package descriptors2

import kotlin.jvm.functions.Function1

object ClassFilter : Function1<LocationType, Boolean> {

    override fun invoke(location: LocationType): Boolean = location is ClassLocation
}
