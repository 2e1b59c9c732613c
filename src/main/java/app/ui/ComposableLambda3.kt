/*
 * Picks one small piece of Compose UI content by the caseIndex fixed at construction, such as
 * button captions, a report label pair, a divider, a delete row or a translucent overlay. The
 * caller invokes the instance from composition and passes a scope. Only cases 5 and 10 read that
 * scope; every other case ignores it. Cases 3, 12 and 17 render the same OK caption.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.TnaReportType
import app.calendar.TnaReportViews
import app.theme.Dimens
import app.theme.NorsarixTheme
import app.theme.LocalTypography
import com.obleza.Norsarix.R
import overview.ErrorPlaceholder

// Shared content lambdas (button labels, list items, animated sections); caseIndex picks which one is shown.
class ComposableLambda3(val caseIndex: Int) {
    /**
     * Declared as an operator so an instance can be called like a composable lambda. It must run
     * inside composition, because it reads string resources and CompositionLocals such as
     * LocalTypography.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // caseIndex never changes, so a given instance always emits the same branch. Any index
        // outside 0–19, negative ones included, falls to the else branch, which shows the
        // create-project save caption.
        when (caseIndex) {
            0 -> Text(stringResource(R.string.common_button_retry_text))
            1 -> Text(stringResource(R.string.organization_selector_add_org))
            2 -> HsSingleLineText(stringResource(R.string.common_button_cancel_text), typography = LocalTypography.current.captionSemiBold)
            3 -> HsSingleLineText(stringResource(R.string.common_button_ok_text), typography = LocalTypography.current.captionSemiBold)
            4 -> Spacer(Modifier.height(Dimens.paddingLarge))
            5 -> {
                // In this case scope must be a TnaReportType; null or any other type makes the
                // cast throw. labels returns a pair whose first element is the title line and
                // whose second is the detail line.
                val labels = TnaReportViews.labels(scope as TnaReportType)
                Column(Modifier.fillMaxWidth(1.0f)) {
                    HsSingleLineText(labels.first, textAlign = TextAlign.Start, typography = LocalTypography.current.subtitle)
                    // softWrap = false keeps the detail text on one line instead of wrapping it.
                    HsText(labels.second, softWrap = false, typography = LocalTypography.current.small)
                }
            }
            6 -> HsSingleLineText(stringResource(R.string.internal_error_button_text), typography = LocalTypography.current.captionSemiBold)
            7 -> {
                // The divider starts at dividerInset, and the spacer below it adds a medium gap
                // before the next content.
                Divider(thickness = Dimens.dividerThickness, startIndent = Dimens.dividerInset)
                Spacer(Modifier.height(Dimens.paddingMedium))
            }
            8 -> {
                // Padding comes before size in the chain, so the end gap is added outside the
                // iconSizeSmall box and the icon itself keeps its full small size.
                val modifier = Modifier.padding(end = Dimens.paddingMedium).size(Dimens.iconSizeSmall)
                // A null contentDescription marks the icon as decorative; the caption next to it
                // carries the meaning for accessibility.
                Icon(painterResource(R.drawable.ic_route), contentDescription = null, modifier = modifier)
                // Cases 7 and 8 emit sibling nodes without a container of their own, so the
                // caller's layout decides how they are arranged.
                HsSingleLineText(stringResource(R.string.map_hide_routes_text), typography = LocalTypography.current.captionSemiBold)
            }
            9 -> HsSingleLineText(stringResource(R.string.timesheets_add_entry_save_button_caption), typography = LocalTypography.current.captionSemiBold)
            10 -> {
                // In this case scope must be a RowScope, because align(Alignment.CenterVertically)
                // is only available there; any other scope makes the cast throw.
                with(scope as RowScope) {
                    Row(Modifier.padding(horizontal = 10.dp).align(Alignment.CenterVertically)) {
                        // The icon and the caption both use the theme's error color to show a
                        // destructive action.
                        Icon(
                            painterResource(R.drawable.ic_trash_bin),
                            "trash bin",
                            Modifier.size(Dimens.iconSize),
                            NorsarixTheme.colors.error
                        )
                        // The start padding keeps the caption apart from the trash icon.
                        HsSingleLineText(
                            stringResource(R.string.account_delete_account_caption),
                            Modifier.padding(start = Dimens.paddingMedium),
                            color = NorsarixTheme.colors.error,
                            typography = NorsarixTheme.typography.captionSemiBold
                        )
                    }
                }
            }
            11 -> HsSingleLineText(stringResource(R.string.common_button_delete_text), Modifier.padding(vertical = Dimens.paddingSmall), typography = LocalTypography.current.captionSemiBold)
            12 -> HsSingleLineText(stringResource(R.string.common_button_ok_text), typography = LocalTypography.current.captionSemiBold)
            13 -> HsTitle(text = stringResource(R.string.auth_welcome_label))
            14 -> HsSingleLineText(stringResource(R.string.auth_forgot_password_text), typography = LocalTypography.current.captionSemiBold)
            15 -> HsSingleLineText(stringResource(R.string.timer_resume_screen_discard_caption), typography = LocalTypography.current.captionSemiBold)
            // A 93% opaque white box fills its parent and washes out whatever is drawn beneath it.
            16 -> Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.93f), RectangleShape))
            17 -> HsSingleLineText(stringResource(R.string.common_button_ok_text), typography = LocalTypography.current.captionSemiBold)
            // Shows the broken-image drawable with the short could-not-load text.
            18 -> ErrorPlaceholder(R.drawable.ic_broken_image, stringResource(R.string.common_could_not_load_short_text), null)
            // Small padding is applied on all four sides of the caption.
            19 -> HsSingleLineText(stringResource(R.string.tracker_screen_view_projects_caption), Modifier.padding(Dimens.paddingSmall), typography = LocalTypography.current.captionSemiBold)
            else -> HsSingleLineText(stringResource(R.string.create_project_screen_save_button_caption), Modifier.padding(vertical = Dimens.paddingSmall), typography = LocalTypography.current.captionSemiBold)
        }
    }
}
