/*
 * Holds what Header shows about an organization, plus its selection callback.
 */
package glance.widget

import android.net.Uri

import androidx.compose.ui.graphics.Color

data class OrgState(
    val name: String,
    val label: String,
    val color: Color?,
    val icon: Uri?,
    val onSelectOrganizationClick: Function0<Unit>
)
