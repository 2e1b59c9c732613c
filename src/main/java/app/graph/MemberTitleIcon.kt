/*
 * Title icon whose composable onEvent draws the member's avatar with an online badge, using a
 * plain Modifier.
 */
package app.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.Listener
import avatars.MemberAvatarWithOnlineBadge
import app.reports2.ReportMember

data class MemberTitleIcon(
    val member: ReportMember,
) : Listener {
    @Composable
    override fun onEvent() {
        val modifier: Modifier = Modifier
        MemberAvatarWithOnlineBadge(modifier, member)
    }
}
