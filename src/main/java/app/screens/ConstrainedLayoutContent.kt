/*
 * Lays out a row inside a ConstraintLayout: an avatar pinned to the start edge, an optional footer
 * label pinned to the end edge, and a text column stretched between them. The three references
 * come from one createRefs call. The column's constraint names both avatarRef and footerRef, so
 * all three references must exist before any child is constrained.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.avatar.Avatar
import app.ui.text.LabelText
import app.ui.text.StyledText

@Composable
internal fun ConstraintLayoutScope.ConstrainedLayoutContent(
    label: String,
    delay: Long,
    footer: String?,
    title: String,
    description: String?,
) {
    val (avatarRef, textRef, footerRef) = createRefs()
    Avatar(
        modifier = Modifier.constrainAs(avatarRef, EdgeAnchorsConstraint),
        name = label,
        id = delay,
    )
    Column(
        modifier = Modifier
            .constrainAs(textRef, SpreadChainConstraint(0, avatarRef, footerRef))
            .padding(start = Dimens.itemSpacing),
    ) {
        StyledText(
            text = title,
            maxLines = 2,
            style = AppTheme.typography.body,
        )
        // Without a description the column holds only the title, which wraps to at most two lines.
        if (description != null) {
            StyledText(
                text = description,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.caption,
            )
        }
    }
    if (footer != null) {
        LabelText(
            text = footer,
            modifier = Modifier.constrainAs(footerRef, EndAnchorsConstraint),
            style = AppTheme.typography.body,
        )
    }
}
