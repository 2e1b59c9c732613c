/*
 * Builds the circular avatar widgets for people and organisations: an image loaded by URL, falling
 * back to a letter or icon disc, with an optional presence dot. The member composables take the
 * label, accent colour and URL from the report models and pass them to InitialAvatar, which turns
 * a null letter into an empty string and forwards to AvatarView. AvatarView sizes the box, loads
 * the image and places OnlineIndicator in its bottom-right corner. TextIcon draws every fallback
 * disc, and AvatarsRow shows up to three avatars plus a count badge.
 */
package app.ui.avatar

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.reports2.Avatar2
import app.reports2.ReportMember
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.HsSingleLineText
import app.ui.Image
import kotlin.math.min

/**
 * Used as a size, not a margin: the diameter of a selected avatar and the height of AvatarsRow.
 */
val selectedPadding: Dp = Dimens.avatarOverlap

/**
 * Diameter of an unselected avatar and of every TextIcon disc.
 */
val defaultPadding: Dp = Dimens.avatarPadding

@Composable
fun AvatarView(modifier: Modifier = Modifier, @DrawableRes iconRes: Int? = null, letter: String, color: Color, imageUrl: String? = null, online: Boolean? = null, selected: Boolean = false, padding: Dp? = null) {
    // Transparent or unspecified colours fall back to the theme's primary colour.
    val tint = if (color == Color.Transparent || color == Color.Unspecified) AppTheme.colors.primary else color
    // An explicit size overrides selection; InitialAvatar never passes one, so its avatars are
    // sized by selected alone.
    val pad = padding
        ?: if (selected) selectedPadding else defaultPadding
    Box(
        modifier = modifier.size(pad)
    ) {
        // The same letter or icon disc shows while the image loads and when it fails, so a member
        // with no usable URL still gets a readable avatar; selected switches that disc to the
        // medium, ellipsized text style.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            imageUrl = imageUrl,
            contentDescription = "image_avatar",
            loading = {
                TextIcon(
                    iconRes = iconRes,
                    text = letter,
                    color = tint,
                    enabled = selected
                )
            },
            error = {
                TextIcon(
                    iconRes = iconRes,
                    text = letter,
                    color = tint,
                    enabled = selected
                )
            }
        )
        // A null online means presence is unknown and no dot is drawn; OnlineIndicator requires a
        // non-null value.
        if (online != null) {
            OnlineIndicator(
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                online = online
            )
        }
    }
}

@Composable
fun AvatarsRow(modifier: Modifier, members: ArrayList<Avatar2>, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clickable { onClick() }
            .height(selectedPadding)
            .wrapContentWidth()
    ) {
        // Index of the last avatar drawn, capped at 2 so at most three appear: 5 members give 2
        // (indices 0..2), 1 member gives 0, and an empty list gives -1, so the loop draws nothing.
        val shown = minOf(2, members.size - 1)
        for (i in 0..shown) {
            val m = members[i]
            var modifier: Modifier = Modifier
            // Spacing goes after every avatar except the last, including when the count badge
            // follows it.
            if (i != shown)
                modifier = modifier.padding(end = Dimens.avatarSpacing)
            // selected = true sizes each avatar to selectedPadding, which matches the row height.
            InitialAvatar(
                modifier = modifier,
                letter = m.label,
                color = m.accentColor.color,
                imageUrl = m.imageUrl,
                online = null,
                selected = true
            )
        }
        // The badge counts members beyond the three shown, capped at 9: 5 members show +2, and 20
        // show +9.
        if (members.size > 3) {
            //remaining count for stacked avatars
            TextIcon(
                iconRes = null,
                color = AppTheme.colors.surface,
                text = "+" + min(9, members.size - 3),
                enabled = true,
                tint = AppTheme.colors.primary,
            )
        }
    }
}

@Composable
fun CircleProgressGauge(
    modifier: Modifier,
    progress: Float,
    trackColor: Color,
    progressColor: Color,
    strokeWidth: Dp
) {
    val fraction = progress

    // The stroke is centred on the arc's edge, so half-stroke padding keeps it inside the
    // modifier's bounds.
    Canvas(
        modifier = modifier.padding(strokeWidth / 2)
    ) {
        val stroke = Stroke(width = strokeWidth.toPx())
        // The full track circle is drawn first, then the progress arc on top of it; both start at
        // -90 degrees, the top, and sweep clockwise.
        drawArc(
            color = trackColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            style = stroke
        )
        // The sweep scales linearly with fraction: 0.25 draws a 90-degree arc from 12 to 3
        // o'clock.
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = 360f * fraction,
            useCenter = false,
            style = stroke
        )
    }
}

@Composable
fun MemberAvatarPure(
    modifier: Modifier = Modifier,
    member: ReportMember
) {
    val avatar = member.avatar
    // A blank label falls back to the name's first character; if the name is also empty the result
    // is null, and InitialAvatar turns that into an empty string.
    val letter = avatar.label.ifBlank { member.name.firstOrNull()?.toString() }
    val color = avatar.accentColor.color
    // With no badge and selected false, this renders at defaultPadding, and its fallback disc uses
    // the small text style.
    InitialAvatar(
        modifier = modifier,
        letter = letter,
        color = color,
        imageUrl = avatar.imageUrl,
        online = null,
        selected = false
    )
}

@Composable
fun MemberAvatarWithOnlineBadge(
    modifier: Modifier = Modifier,
    member: ReportMember,
    selected: Boolean = false,
) {
    val avatar = member.avatar
    val letter = avatar.label.ifBlank { member.name.firstOrNull()?.toString() }
    val color = avatar.accentColor.color
    // Derives the letter and colour as MemberAvatarPure does, but passes member.online, so a dot
    // is drawn whenever it is non-null.
    InitialAvatar(
        modifier = modifier,
        letter = letter,
        color = color,
        imageUrl = avatar.imageUrl,
        online = member.online,
        selected = selected
    )
}

@Composable
fun InitialAvatar(modifier: Modifier,
                  letter: String?, imageUrl: String?, color: Color, online: Boolean? = null, selected: Boolean = false) {
    // Null letters become empty strings because AvatarView and TextIcon need non-null text.
    val letter1 = letter ?: ""
    // Transparent or unspecified colours fall back to the theme's primary colour.
    val tint = if (color == Color.Transparent || color == Color.Unspecified) AppTheme.colors.primary else color
    // No icon or explicit size is forwarded, so the fallback is always the letter and selected
    // decides the size.
    AvatarView(
        modifier = modifier,
        letter = letter1,
        color = tint,
        imageUrl = imageUrl,
        online = online,
        selected = selected
    )
}

@Composable
fun OnlineIndicator(modifier: Modifier = Modifier,
                    online: Boolean?, padding: Dp = Dimens.onlineIndicatorSize, selected: Boolean = true) {
    val colors = AppTheme.colors
    // The !! makes a non-null online a precondition; a null value throws a NullPointerException.
    val dotColor = if (online!!) colors.success else colors.muted
    // padding is used as the dot's diameter, not as an inset.
    var indicatorModifier = modifier
        .size(padding)
        .clip(CircleShape)
        .background(dotColor, CircleShape)
    // AvatarView never passes selected, so its dots always get the white border.
    if (selected)
        indicatorModifier = indicatorModifier.border(2.dp, Color.White, CircleShape)
    Box(
        modifier = indicatorModifier
    ) {
        // An offline dot is hollowed out: a white disc inset inside the muted circle leaves only a
        // ring.
        if (!online) {
            var innerModifier: Modifier = Modifier
            if (selected)
                // With a border, the inset grows from 2dp to 4dp so the hole clears the 2dp border
                // and the muted ring stays visible.
                innerModifier = innerModifier.padding(2.dp)
            Box(
                modifier = innerModifier
                    .padding(2.dp)
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(Color.White)
            )
        }
    }
}

@Composable
fun OrgAvatar(modifier: Modifier = Modifier, name: String, color: Color, uri: Uri?, shape: Shape, size: Dp, textColor: Color) {
    // Clip and size come before the caller's modifier, which is chained after them. On failure,
    // the disc shows the name's first character (empty for an empty name) in small text, because
    // enabled is false.
    Image(
        modifier = Modifier
            .clip(shape)
            .size(size)
            .then(modifier),
        imageUrl = uri,
        contentDescription = name,
        error = {
            TextIcon(
                text = name.take(1),
                color = color,
                enabled = false,
                tint = textColor
            )
        }
    )
}

@Composable
fun TextIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    text: String,
    color: Color,
    enabled: Boolean,
    tint: Color? = null
) {
    // painterResource runs only when an icon is given, and the icon takes priority over text.
    val painter = iconRes?.let { painterResource(it) }
    // The disc is always defaultPadding wide, whatever size its container is.
    Box(
        modifier = modifier
            .size(defaultPadding)
            .clip(CircleShape)
            .background(color = color),
        contentAlignment = Alignment.Center
    ) {
        // Without a tint, the foreground uses the theme's onSurface colour.
        val tintColor = tint ?: AppTheme.colors.onSurface
        if (painter != null) {
            Icon(
                painter = painter,
                contentDescription = null,
                tint = tintColor
            )
        } else if (enabled) {
            // enabled chooses medium text that ellipsizes when too long; otherwise, small text
            // uses HsSingleLineText's default overflow.
            HsSingleLineText(
                text = text,
                textColor = tintColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.medium,
            )
        } else {
            HsSingleLineText(
                text = text,
                textColor = tintColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.small,
            )
        }
    }
}
