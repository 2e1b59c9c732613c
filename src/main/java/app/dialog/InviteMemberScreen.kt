/*
 * Renders the invite-member screen from the state of an InviteMemberViewModel. inviteMemberScreen
 * collects the view model's state flow and hands each snapshot to content, which draws the screen,
 * and to dialog, which draws the message dialog. content shows a loading indicator until the state
 * carries a form with fields. Once it does, it shows the form, a submit button and, when a share
 * link exists, an "or" divider with a button that opens a share chooser for the link. Slot
 * contents that need no captured values are held in shared top-level lambda instances.
 */
package app.dialog

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.ButtonLambdas
import app.components.ComponentLambdas
import app.divider.Separator
import app.form.Form
import app.form.FormErrorDialog
import app.labels.LabelLambdas
import app.theme.AppTheme
import app.theme.ButtonVerticalPadding
import app.theme.FormBottomPadding
import app.theme.ScreenPadding
import app.title.ScreenTitle
import app.ui.AppButton
import app.ui.AppOutlinedButton
import app.ui.AppSingleLineText
import app.ui.AppText
import app.ui.AppTextButton
import app.ui.Loading
import app.ui.UiLambdas
import app.ui2.LifecycleEffect
import app.ui2.UiEffects
import app.widgets.WidgetContentLambdas
import app.widgets.WidgetLambdas
import com.obleza.Norsarix.R
import java.text.DateFormat
import java.util.Locale

// Slot contents that capture nothing are created once and shared.
@Suppress("UNCHECKED_CAST")
val dialogTitleContent: @Composable () -> Unit =
    composableLambdaInstance(-486311634, false, UiLambdas(4)) as @Composable () -> Unit

private val contentLambda =
    composableLambdaInstance(-1305799094, false, ComponentLambdas(4))

val dialogContent =
    composableLambdaInstance(-446831465, false, WidgetLambdas(5))

/**
 * The cast gives the shared instance the plain composable function type that the dialog's
 * confirmButton slot takes.
 */
@Suppress("UNCHECKED_CAST")
val dialogButtonContent: @Composable () -> Unit =
    composableLambdaInstance(939269097, false, WidgetContentLambdas(1)) as @Composable () -> Unit

/**
 * Typed with a RowScope receiver because the button content slots run inside a row.
 */
@Suppress("UNCHECKED_CAST")
val submitButtonContent: @Composable RowScope.() -> Unit =
    composableLambdaInstance(1597274609, false, ButtonLambdas(2)) as @Composable RowScope.() -> Unit

@Suppress("UNCHECKED_CAST")
val shareLinkButtonContent: @Composable RowScope.() -> Unit =
    composableLambdaInstance(-2051636709, false, LabelLambdas(6)) as @Composable RowScope.() -> Unit

@Composable
fun inviteMemberScreen(
    modifier: Modifier,
    viewModel: InviteMemberViewModel,
    closeLabelRes: Int,
) {
    // Each emission of stateFlow triggers recomposition, and content and dialog below read the
    // same snapshot.
    val state = viewModel.stateFlow.collectAsState()

    content(modifier, state.value, closeLabelRes)

    dialog(state.value.dialogState)

    LifecycleEffect(viewModel::onScreenAppear)
}

@Composable
fun content(
    modifier: Modifier,
    state: InviteMemberState,
    closeLabelRes: Int,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = ScreenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The close action forwards clicks to state.onCloseClicked and labels itself with the
        // caller's closeLabelRes.
        ScreenTitle(
            modifier = Modifier
                .fillMaxWidth(),
            title = stringResource(R.string.send_invite_screen_title),
            actions = {
                closeButton(
                    labelRes = closeLabelRes,
                    onClick = { state.onCloseClicked() },
                )
            },
        )

        val form = state.form

        // A null form and a form with an empty field list both show Loading. So the screen stays
        // in its loading state until at least one field exists.
        if (form != null && form.fields.isNotEmpty()) {
            // The date and time formatters are created from the default locale on each
            // recomposition. Value changes are routed to state.openOptionSelector.
            Form(
                modifier = Modifier
                    .testTag("invite_member_form")
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                form = form,
                dateFormatter = DateFormat.getDateInstance(),
                timeFormatter = DateFormat.getTimeInstance(),
                onValueChange = state.openOptionSelector,
                contentPadding = PaddingValues(
                    start = ScreenPadding,
                    end = ScreenPadding,
                    bottom = FormBottomPadding,
                ),
                readOnly = false,
            )

            Spacer(
                modifier = Modifier
                    .height(30.dp),
            )

            // Enabled only when enableSubmission is true and submitting is false. For example,
            // enableSubmission true and submitting true gives a disabled button, so a second
            // submit cannot start mid-request.
            submitButton(
                modifier = Modifier
                    .testTag("invite_member_button")
                    .width(240.dp)
                    .padding(horizontal = ScreenPadding, vertical = ButtonVerticalPadding),
                enabled = state.enableSubmission && !state.submitting,
                onClick = state.onSubmit,
            )

            // The share section lives inside the form branch, so it never appears while the screen
            // is loading, even if shareLink is set.
            state.shareLink?.let { shareLink ->
                val shareIntent = createShareIntent(shareLink)

                // The context is read here because LocalContext can only be read during
                // composition, not inside the onClick callback.
                val context = LocalContext.current

                Spacer(
                    modifier = Modifier
                        .height(40.dp),
                )

                // The two separators get equal weight, so they split the width left beside the
                // "or" label evenly.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Separator(
                        modifier = Modifier
                            .weight(1.0F),
                        thickness = 1.dp,
                    )

                    // Uppercasing with Locale.ROOT keeps the result the same whatever the device
                    // language is.
                    AppSingleLineText(
                        text = stringResource(R.string.common_or).uppercase(Locale.ROOT),
                        modifier = Modifier
                            .padding(horizontal = 5.dp),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )

                    Separator(
                        modifier = Modifier
                            .weight(1.0F),
                        thickness = 1.dp,
                    )
                }

                Spacer(
                    modifier = Modifier
                        .height(40.dp),
                )

                shareLinkButton(
                    modifier = Modifier
                        .testTag("invite_member_share_link")
                        .width(240.dp)
                        .padding(horizontal = 20.dp, vertical = ButtonVerticalPadding),
                    enabled = !state.submitting,
                    onClick = {
                        context.startActivity(shareIntent)
                    },
                )
            }
        } else {
            Loading(modifier = modifier.fillMaxSize())
        }
    }

    // The submitting message is emitted after the Column, outside its layout, and only while
    // submitting is true.
    if (state.submitting) {
        UiEffects.C(
            stringResource(R.string.send_invite_screen_submitting_message),
        )
    }

    // Present only while formError is non-null; closing goes through onFormErrorClose.
    state.formError?.let { errorDialogState ->
        FormErrorDialog(
            state = errorDialogState,
            onClose = state.onFormErrorClose,
        )
    }
}

/**
 * Builds a plain-text ACTION_SEND intent carrying the link as EXTRA_TEXT.
 */
@Composable
private fun createShareIntent(
    text: String,
): Intent {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }

    // Wrapping the intent in a chooser with a null title makes Android show the target picker on
    // every share.
    return Intent.createChooser(intent, null)
}

/**
 * The message text captures state, so it is built inline, while the title and confirm button reuse
 * the shared lambdas.
 */
@Composable
fun dialog(
    state: DialogState,
) {
    // When visible is false, nothing is emitted and the dialog leaves the composition.
    if (state.visible) {
        UiEffects.A(
            onDismissRequest = { state.onClose() },
            title = dialogTitleContent,
            text = {
                AppText(text = state.message)
            },
            confirmButton = dialogButtonContent,
        )
    }
}

@Composable
fun submitButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    AppButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        content = submitButtonContent,
    )
}

@Composable
fun shareLinkButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    AppOutlinedButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        content = shareLinkButtonContent,
    )
}

/**
 * On each composition it builds a kind-0 ButtonTextLambda and invokes it with the button's
 * RowScope receiver. The label is therefore single-line small text from labelRes.
 */
@Composable
fun closeButton(
    labelRes: Int,
    onClick: () -> Unit,
) {
    AppTextButton(
        onClick = onClick,
        content = {
            ButtonTextLambda(
                labelRes = labelRes,
                kind = 0,
            )(this)
        },
    )
}

const val primaryIndex = 0

const val secondaryIndex = 0
