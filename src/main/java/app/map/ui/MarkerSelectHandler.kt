/*
 * Handles a marker tap. It sets the selected flag first, then dispatches on the marker tag to the
 * member or site click handler. Any other tag, including null, still leaves the flag set.
 */
package app.map.ui

import androidx.compose.runtime.MutableState
import app.schedule.SiteData
import com.google.android.gms.maps.model.Marker

class MarkerSelectHandler(
    private val state: State,
    private val selectedState: MutableState<Boolean>,
) : (Marker) -> Unit {

    override fun invoke(marker: Marker) {
        selectedState.value = true
        val data = marker.tag
        if (data is MemberData) {
            state.onMemberClick(data)
        } else if (data is SiteData) {
            state.onSiteClick(data)
        }
    }
}
