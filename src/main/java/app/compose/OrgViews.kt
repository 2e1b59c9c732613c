/*
 * Compose screens that tell the user their organization changed and let them pick another one. The
 * notification layout draws a title bar, up to two message lines from OrgState and a button row.
 * The selector content draws a title bar above a lazy list filled by organizationItems. The View
 * wrappers read the view model's current state value and pass its methods as callbacks, while
 * OrgChangeNotificationContent builds the state from two entries itself.
 */
package app.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.reports2.OrganizationEntry
import app.surface.AppSurface
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Palette
import app.topappbar.AppTopBar
import app.ui.AppButton
import app.ui.AppOutlinedButton
import app.ui.AppText
import com.obleza.Norsarix.R

/**
 * Stateless layout driven only by its parameters, so both OrgChangeNotificationContent and
 * OrgChangeNotificationView can use it. Each message line is skipped when its field is null, so
 * with both fields null only the bar and the confirm button remain.
 */
@Composable
fun OrgChangeNotificationLayout(
    modifier: Modifier,
    state: OrgState,
    openOrganizationSelector: () -> Unit,
    onClose: () -> Unit
) {
    // animateContentSize animates height changes, such as a message line or the select button
    // appearing or disappearing when the state changes.
    Column(modifier = androidx.compose.foundation.layout.c_2.u(modifier, 3).animateContentSize()) {
        AppTopBar(
            title = stringResource(R.string.organization_change_title),
            navigationIcon = {
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        )
        Divider()
        // Scrollable message area; it shrinks so the buttons below stay visible
        Column(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .weight(1.0f, fill = false)
                .verticalScroll(rememberScrollState())
        ) {
            // Read into locals so the null checks below let both values be used as non-null in the
            // string arguments.
            val oldOrgName = state.oldOrgName
            val newOrg = state.newOrg
            if (oldOrgName != null) {
                AppText(
                    text = stringResource(
                        R.string.organization_change_removed_text,
                        oldOrgName
                    ),
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.paddingVertical),
                    style = AppTheme.typography.title
                )
            }
            if (newOrg != null) {
                AppText(
                    text = stringResource(
                        R.string.organization_change_current_text,
                        newOrg.name
                    ),
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.paddingVertical),
                    style = AppTheme.typography.title
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.paddingVertical)
        ) {
            // The Spacer sits inside the same branch as the select button. A lone confirm button,
            // with weight 1, then takes the full row width with no leading gap.
            if (state.newOrg != null) {
                AppOutlinedButton(
                    modifier = Modifier.weight(1.0f),
                    onClick = openOrganizationSelector
                ) {
                    AppText(text = stringResource(R.string.organization_change_select_button))
                }
                Spacer(modifier = Modifier.width(Dimens.spacingSmall))
            }
            // Confirm just calls onClose, the same callback as the close icon. It is the only
            // button shown when newOrg is null.
            AppButton(
                modifier = Modifier.weight(1.0f),
                icon = null,
                onClick = onClose
            ) {
                AppText(text = stringResource(R.string.organization_change_confirm_button))
            }
        }
    }
}

/**
 * The close icon calls onClose, and the list rows come from organizationItems(state).
 */
@Composable
fun OrgSelectorContent(modifier: Modifier, state: OrgSelectorState, onClose: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(1.0f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(1.0f)
        ) {
            AppTopBar(
                title = stringResource(R.string.organization_selector_title),
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            )
        }
        // With fill = false the list takes only the height its rows need, up to the space left
        // under the bar, so a short list does not stretch the column.
        LazyColumn(modifier = Modifier.weight(1.0f, fill = false)) {
            organizationItems(state)
        }
    }
}

/**
 * Dialog wrapper around OrgSelectorContent. A null onClose becomes an empty lambda, so the close
 * icon still shows but does nothing.
 */
@Composable
fun OrgSelectorDialogContent(modifier: Modifier, state: OrgSelectorState, onClose: (() -> Unit)?) {
    AppSurface(
        modifier = androidx.compose.foundation.layout.c_2.w(
            androidx.compose.foundation.layout.c_2.t(
                androidx.compose.foundation.layout.a_2.l(modifier, 20),
                0.0f,
                360,
                1
            ),
            3
        ).animateContentSize(),
        color = Palette.colors.surface
    ) {
        OrgSelectorContent(Modifier, state, onClose ?: {})
    }
}

/**
 * Builds OrgState without a view model. newOrg is passed as is, and only currentOrg's name is kept
 * as the old organization name.
 */
@Composable
fun OrgChangeNotificationContent(
    modifier: Modifier = Modifier,
    currentOrg: OrganizationEntry?,
    newOrg: OrganizationEntry?,
    openOrganizationSelector: () -> Unit,
    onClose: () -> Unit
) {
    // Keyed on both entries, so the state is rebuilt only when either one changes. For example, a
    // null currentOrg gives no old name, which hides the removed-organization line.
    val state = remember(currentOrg, newOrg) {
        OrgState(
            newOrg,
            if (currentOrg != null) currentOrg.name else null
        )
    }
    OrgChangeNotificationLayout(
        modifier,
        state,
        openOrganizationSelector,
        onClose
    )
}

/**
 * The close icon and the confirm button both call viewModel.close, and the select button calls
 * openOrganizationSelector.
 */
@Composable
fun OrgChangeNotificationView(
    modifier: Modifier,
    viewModel: OrgChangeViewModel
) {
    val state = androidx.core.view.l_2.U(viewModel.uiState).value
    OrgChangeNotificationLayout(
        modifier,
        state,
        viewModel::openOrganizationSelector,
        viewModel::close
    )
}

@Composable
fun OrgSelectorView(modifier: Modifier, viewModel: OrgSelectorViewModel) {
    val state = androidx.core.view.l_2.U(viewModel.uiStateFlow).value
    OrgSelectorContent(modifier, state, viewModel::onClose)
}

/**
 * Passes null for onClose, so the close icon of this dialog variant does nothing.
 */
@Composable
fun OrgSelectorViewForDialog(
    modifier: Modifier,
    viewModel: OrgSelectorViewModel
) {
    OrgSelectorDialogContent(
        modifier,
        androidx.core.view.l_2.U(viewModel.uiStateFlow).value,
        null
    )
}
