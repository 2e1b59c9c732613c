/*
 * Holds one report member together with Compose-observable location, load state and title. Edits
 * to these properties trigger recomposition of the readers. Identity rests on the member alone:
 * key and keyState both yield member.id, while equals and hashCode compare only member. Changing
 * location, loadState or title never changes equality.
 */
package app.map.ui

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.reports2.ReportMember
import app.schedule.LocationDetails2

class MemberData(
    val member: ReportMember,
    initialLocation: LocationName?,
    initialLoadState: LocationDetails2?,
    initialTitle: String?,
) : Keyed {

    var location: LocationName? by mutableStateOf(initialLocation)

    var loadState: LocationDetails2? by mutableStateOf(null)

    var title: String? by mutableStateOf(null)

    val keyState: Any? by derivedStateOf { member.id }

    /**
     * Property initializers run first, so loadState and title hold null until these assignments
     * give them the constructor values.
     */
    init {
        loadState = initialLoadState
        title = initialTitle
    }

    override val key: Any
        get() = member.id

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as MemberData
        if (member != other.member) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return member.hashCode()
    }
}
