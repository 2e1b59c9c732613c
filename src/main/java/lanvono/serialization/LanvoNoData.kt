/*
 * Serializable pair of library ids and licenses; toString labels it Libs instead of the class
 * name.
 */
package lanvono.serialization

import kotlinx.serialization.Serializable
import libdata.IdSet
import libdata.LicenseSet

@Serializable
data class LanvoNoData(
    val libraries: IdSet,
    val licenses: LicenseSet
) {
    override fun toString(): String = "Libs(libraries=$libraries, licenses=$licenses)"
}
