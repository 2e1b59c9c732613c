/*
 * Holds where the status header sits and any explicit header padding, and provides a Hidden
 * preset.
 */
package app.gridstatus

import androidx.compose.foundation.layout.PaddingValues

data class DataStatusHeaderOptions(
    val position: SiteSelection = SiteSelection.TOP,
    val padding: PaddingValues? = null
) {
    companion object {
        val Hidden = DataStatusHeaderOptions(position = SiteSelection.HIDDEN)
    }
}
