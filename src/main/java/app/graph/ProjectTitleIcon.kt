/*
 * Title icon whose composable onEvent draws the project's avatar by passing its label, accent
 * color and image URL to AvatarView with a plain Modifier.
 */
package app.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.Listener
import avatars.AvatarView
import app.reports2.ReportMemberProject

data class ProjectTitleIcon(
    val project: ReportMemberProject,
) : Listener {
    @Composable
    override fun onEvent() {
        val modifier: Modifier = Modifier
        val avatar = project.avatar
        val label = avatar.label
        val imageUrl = avatar.imageUrl
        AvatarView(modifier, label = label, color = avatar.accent.color, imageUrl = imageUrl)
    }
}
