/*
 * Builds the More screen in Compose. MoreScreen reads the view model's state through l_2.U and
 * passes its value to Content, then registers the view model's onScreenAppear with OnScreenAppear.
 * Content puts a fixed title bar above a scrolling column that holds the organization Header,
 * MainMenu, the sub-menu rows and UserProfileItem. Each of these gets its own part of MoreState.
 * IconCard draws a bordered card whose click handling is optional, and MenuItem fills one from an
 * ItemOptions entry.
 */
package glance.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.l_2
import avatar.OrgAvatar
import com.bumptech.glide.c_2
import app.theme.Dimens
import com.norsarix.theme.NorsarixTheme
import app.theme.ThemeDefaults
import com.obleza.Norsarix.R
import listitem.ListItems
import projectlist.ProjectListState
import screen.OnScreenAppear
import topbar.ScreenTitleWithIcon

/**
 * The opt-in is needed because calculateWindowSizeClass is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun Content(modifier: Modifier, state: MoreState) {
    Column(modifier = modifier.fillMaxSize()) {
        ScreenTitleWithIcon(
            title = stringResource(R.string.top_bar_more_label),
            actions = {
                MoreTopBarActions(state)
            }
        )
        // weight(1f) gives this scrolling column all the height left under the title bar, so the
        // title stays fixed while the rest scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // Height size class of the window; compact when no activity is attached
            val activity = l_2.s(LocalContext.current)
            val heightSizeClass = if (activity != null) {
                calculateWindowSizeClass(activity).heightSizeClass
            } else {
                WindowHeightSizeClass.Compact
            }
            // An expanded height gets a fixed 20dp gap above the header instead of a weighted
            // spacer. For Compact or Medium heights, both spacers around the header carry weight
            // 1, like the spacer above the profile item.
            val spacerModifier = if (heightSizeClass == WindowHeightSizeClass.Expanded) {
                Modifier.padding(top = 20.dp)
            } else {
                Modifier.weight(1f)
            }
            Spacer(spacerModifier)
            Header(state.org)
            Spacer(spacerModifier)
            MainMenu(state.mainMenu)
            Column {
                // Adds one row per sub-menu entry, in list order; an empty list leaves this column
                // empty.
                state.subMenu.forEach { item ->
                    ListItems.Item(
                        Modifier
                            .padding(horizontal = Dimens.horizontalPadding)
                            .clip(ThemeDefaults.listItem.shape),
                        {
                            // The icon has no content description because the row's text already
                            // labels it.
                            Icon(painter = painterResource(item.painter), contentDescription = null)
                        },
                        0.dp,
                        PaddingValues(Dimens.spacing, Dimens.rowPadding, Dimens.spacing, Dimens.rowPadding),
                        {
                            // Entries with a null onClick still render but do nothing when tapped.
                            item.onClick?.invoke()
                        },
                        {
                            Text(text = stringResource(item.text))
                        }
                    )
                }
            }
            // This weighted spacer sits between the menus and the profile item, so the profile
            // item always comes last.
            Spacer(Modifier.weight(1f))
            UserProfileItem(
                Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(vertical = Dimens.contentPadding)
                    .fillMaxWidth(),
                state.user
            )
        }
    }
}

@Composable
fun Header(state: OrgState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A missing org color becomes Color.Unspecified; the label, the icon and the 80.dp and
        // 40.sp sizes pass through unchanged.
        OrgAvatar(
            null,
            state.label,
            state.color ?: Color.Unspecified,
            state.icon,
            ThemeDefaults.avatarShape,
            80.dp,
            40.sp
        )
        Spacer(Modifier.height(Dimens.spacing))
        // The org name is the button text, so tapping the name runs onSelectOrganizationClick.
        TextButton(onClick = state.onSelectOrganizationClick) {
            Text(text = state.name)
        }
    }
}

@Composable
fun MainMenu(state: ProjectListState) {
    val padding = Dimens.contentPadding
    // Passes the full-width, padded modifier and the project list state to c_2.d, together with
    // two null arguments.
    c_2.d(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .padding(bottom = padding),
        null,
        null,
        state
    )
}

@Composable
fun MenuItem(item: ItemOptions) {
    IconCard(
        Modifier.padding(Dimens.spacing),
        painter = painterResource(item.painter),
        title = stringResource(item.text),
        onClick = item.onClick
    )
}

@Composable
fun IconCard(modifier: Modifier, painter: Painter, title: String, onClick: Function0<Unit>?) {
    val shape = ThemeDefaults.cardShape
    // Clipping comes before clickable so the click ripple stays inside the card shape.
    val clipped = modifier.clip(shape)
    // A null onClick leaves the card unclickable. Padding comes last, so it sits inside the border
    // and within the touch area.
    Column(
        modifier = (if (onClick != null) clipped.clickable(role = Role.Button, onClick = onClick) else clipped)
            .border(Dimens.borderWidth, NorsarixTheme.colors.border, shape)
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.contentPadding)
    ) {
        // The title doubles as the icon's content description.
        Icon(
            painter = painter,
            contentDescription = title,
            tint = NorsarixTheme.colors.icon
        )
        Spacer(modifier = Modifier.height(Dimens.spacing))
        Text(
            text = title,
            style = NorsarixTheme.typography.body
        )
    }
}

@Composable
fun MoreScreen(modifier: Modifier, viewModel: MoreViewModel) {
    Content(modifier, l_2.U(viewModel.state).value)
    OnScreenAppear(viewModel::onScreenAppear)
}

@Composable
fun UserProfileItem(modifier: Modifier, state: UserState) {
    // Uses the same order as IconCard: clip to a circle, draw the border, then make the whole pill
    // clickable, with 4dp of padding inside it.
    ConstraintLayout(
        modifier = modifier
            .defaultMinSize(minHeight = Dimens.profileMinHeight)
            .clip(CircleShape)
            .border(Dimens.borderWidth, NorsarixTheme.colors.border, CircleShape)
            .clickable(role = Role.Button, onClick = state.onAccountClick)
            .padding(4.dp)
    ) {
        UserProfileContent(state)
    }
}
