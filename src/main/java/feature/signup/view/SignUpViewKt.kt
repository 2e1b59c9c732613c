/*
 * Renders the sign-up screen in Compose from a single SignUpViewState read from the view model,
 * plus a separate nullable alert-dialog value. SignUpScreen collects both flows and passes the
 * state down; DrawContent arranges the header, the credential form and the sign-in block, and
 * reacts to the soft keyboard. All field values, enabled flags and click callbacks come from the
 * state object, so user input goes back to the view model through its callbacks. The terms
 * checkbox is the only form value kept locally, and it only gates the sign-up button. TextWithLink
 * turns "%N$s" placeholders in a string resource into coloured, tappable links that open through
 * the platform URI handler.
 */
package feature.signup.view

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obleza.Norsarix.R
import common.AlertDialogData
import common.Dialogs
import common.ScreenAppearEffect
import components.AppText
import components.PrimaryButton
import components.SecondaryButton
import java.util.regex.Pattern
import theme.AppTextField
import theme.AppTheme
import theme.HorizontalPadding
import theme.themeColors
import theme.themeTypography

@Composable
fun SignUpScreen(
    modifier: Modifier,
    viewModel: SignUpViewModel
) {
    // The form state stops collecting when the lifecycle drops below started, while the dialog
    // flow below uses plain collectAsState and is collected for as long as the screen is composed.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val errorDialogData by viewModel.alertDialog.collectAsState()
    DrawContent(
        modifier = modifier,
        state = state
    )
    ScreenAppearEffect(viewModel::onScreenAppear)
    // Composed after the content; it draws nothing while the dialog value is null.
    DrawAlertDialog(
        errorDialogData = errorDialogData
    )
}

/**
 * The opt-in is needed because WindowInsets.isImeVisible is marked as an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DrawContent(
    modifier: Modifier,
    state: SignUpViewState
) {
    // Back navigation is swallowed while the request is running
    BackHandler(enabled = state.isLoading) {}
    val isImeVisible = WindowInsets.isImeVisible
    val scrollState = rememberScrollState()
    var isHeaderHidden by remember { mutableStateOf(false) }
    // Keyed on keyboard visibility, so the effect restarts on every show or hide. For example,
    // when the keyboard opens, the header is hidden and the column animates to its bottom so the
    // fields and button stay above the keyboard. When it closes, the header returns and the scroll
    // position is left where it is.
    LaunchedEffect(isImeVisible) {
        isHeaderHidden = isImeVisible
        if (isImeVisible) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        AnimatedVisibility(visible = !isHeaderHidden) {
            Text(text = stringResource(R.string.sign_up_title))
        }
        DrawCredentials(
            state = state
        )
        Spacer(modifier = Modifier.weight(1f))
        // Sign-in stays reachable below the form, but its enabled flag comes from the state rather
        // than from isLoading.
        DrawSignIn(
            enabled = state.isSignInEnabled,
            onClick = state.onSignInClick
        )
    }
}

@Composable
private fun DrawCredentials(
    modifier: Modifier = Modifier,
    state: SignUpViewState
) {
    val focusManager = LocalFocusManager.current
    // Saved across configuration changes but never reported to the view model; its only effect is
    // in the sign-up button's enabled condition below.
    var isTermsAccepted by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val isLoading = state.isLoading
        // Editability follows state.areFieldsEnabled, which is a separate flag from isLoading,
        // used by the checkbox and links.
        AppTextField(
            value = state.name,
            onValueChange = state.onNameChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding),
            enabled = state.areFieldsEnabled,
            label = { Text(text = stringResource(R.string.sign_up_name_label)) },
            leadingIcon = { Icon(imageVector = Icons.Filled.Person, contentDescription = null) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(18.dp))
        // The Next IME action, with no custom keyboard action, lets the default handling move
        // focus to the following field.
        AppTextField(
            value = state.email,
            onValueChange = state.onEmailChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding),
            enabled = state.areFieldsEnabled,
            label = { Text(text = stringResource(R.string.sign_up_email_label)) },
            leadingIcon = { Icon(imageVector = Icons.Filled.Email, contentDescription = null) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(18.dp))
        AppTextField(
            value = state.password,
            onValueChange = state.onPasswordChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding),
            enabled = state.areFieldsEnabled,
            label = { Text(text = stringResource(R.string.sign_up_password_label)) },
            leadingIcon = { Icon(imageVector = Icons.Filled.Lock, contentDescription = null) },
            trailingIcon = {
                IconButton(onClick = state.onPasswordVisibilityToggle) {
                    // The icon shows the action the tap will perform: an open eye while the text
                    // is masked, and a crossed eye while it is visible.
                    Icon(
                        imageVector = if (state.isPasswordHidden) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = null
                    )
                }
            },
            visualTransformation = if (state.isPasswordHidden) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            singleLine = true,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(16.dp))
        // One interaction source is shared by the row, the icon button and the checkbox, so a
        // press anywhere on the row drives the checkbox's press feedback. The row itself draws no
        // indication.
        val interactionSource = remember { MutableInteractionSource() }
        // The whole row toggles acceptance. It has no enabled flag of its own, unlike the icon
        // button inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { isTermsAccepted = !isTermsAccepted }
                )
                .padding(start = 4.dp, end = HorizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { isTermsAccepted = !isTermsAccepted },
                modifier = Modifier.size(48.dp),
                enabled = !isLoading,
                interactionSource = interactionSource
            ) {
                // A null onCheckedChange makes the checkbox display-only; the surrounding
                // IconButton does the toggling.
                Checkbox(
                    checked = isTermsAccepted,
                    onCheckedChange = null,
                    enabled = !state.isLoading,
                    interactionSource = interactionSource
                )
            }
            val termsString = createLinkText(
                linkUrlRes = R.string.url_terms,
                linkTitleRes = R.string.sign_up_inline_tos
            )
            val privacyString = createLinkText(
                linkUrlRes = R.string.url_privacy_policy,
                linkTitleRes = R.string.sign_up_inline_privacy_policy
            )
            val dpaString = createLinkText(
                linkUrlRes = R.string.url_dpa,
                linkTitleRes = R.string.sign_up_inline_dpa
            )
            // Keys "1", "2" and "3" must match the "%1$s", "%2$s" and "%3$s" placeholders in the
            // unformatted terms label.
            TextWithLink(
                enabled = !isLoading,
                placeholder = R.string.sign_up_terms_unformatted_label,
                links = mapOf(
                    "1" to termsString,
                    "2" to privacyString,
                    "3" to dpaString
                )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // While loading, the spinner takes the button's place, so sign-up cannot be tapped a
        // second time.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(44.dp))
        } else {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HorizontalPadding)
                    .height(44.dp),
                enabled = state.isSignUpEnabled && isTermsAccepted,
                onClick = {
                    focusManager.clearFocus()
                    state.onSignUpClick()
                }
            ) {
                Text(text = stringResource(R.string.sign_up_button_text))
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        // Only key "1" is supplied, so this resource is expected to contain a single "%1$s"
        // placeholder.
        TextWithLink(
            modifier = Modifier.padding(horizontal = HorizontalPadding),
            style = AppTheme.typography.caption.copy(textAlign = TextAlign.Center),
            enabled = !isLoading,
            placeholder = R.string.sign_up_hipaa_unformatted_label,
            links = mapOf(
                "1" to createLinkText(
                    linkUrlRes = R.string.url_hipaa,
                    linkTitleRes = R.string.sign_up_inline_baa
                )
            )
        )
    }
}

@Composable
private fun DrawSignIn(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // The two dividers both have weight 1f, so they split the width left over by the text
        // equally, centring the text between two lines.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Divider(
                modifier = Modifier.weight(1f),
                color = themeColors().divider,
                thickness = 1.dp
            )
            AppText(
                text = stringResource(R.string.sign_up_already_have_account_text),
                modifier = Modifier.padding(horizontal = 10.dp),
                style = themeTypography().body
            )
            Divider(
                modifier = Modifier.weight(1f),
                color = themeColors().divider,
                thickness = 1.dp
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        SecondaryButton(
            modifier = Modifier
                .padding(horizontal = 22.dp)
                .fillMaxWidth()
                .height(44.dp),
            enabled = enabled,
            onClick = onClick
        ) {
            Text(text = stringResource(R.string.sign_up_sign_in_button_text))
        }
    }
}

@Composable
private fun DrawAlertDialog(
    errorDialogData: AlertDialogData?
) {
    // A non-null value shows the alert with a fixed OK confirm label.
    errorDialogData?.let {
        Dialogs.Alert(
            dialogData = it,
            confirmText = stringResource(R.string.common_button_ok_text)
        )
    }
}

/**
 * Builds the annotated text once per text and links pair, and opens a link's URL when its span is
 * tapped, but only while enabled is true.
 */
@Composable
fun TextWithLink(
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.caption,
    enabled: Boolean,
    @StringRes placeholder: Int,
    links: Map<String, LinkText>
) {
    val text = stringResource(placeholder)
    // The colour is captured inside the remembered block but is not one of its keys, so the built
    // text keeps the colour from when it was last built until text or links change.
    var linkColor = AppTheme.colors.primary
    // Each "%N$s" placeholder is replaced by the link registered under key N
    val annotatedText = remember(text, links) {
        // Matches a percent sign, exactly one digit and a literal "$s". A two-digit placeholder
        // such as "%10$s" does not match and stays in the text as typed.
        val pattern = Pattern.compile("%([0-9])\\\$s")
        val matcher = pattern.matcher(text)
        val keys = ArrayList<String>()
        // The first pass records placeholder keys in the order they appear, duplicates included.
        while (matcher.find()) {
            val key = matcher.group(1)
            if (key != null) {
                keys.add(key)
            }
        }
        // Splitting on the same pattern yields one more part than there are keys, because Kotlin's
        // split keeps trailing empty parts. For example, "Accept %1$s and %2$s." gives parts
        // "Accept ", " and " and ".", with keys "1" and "2".
        val parts = text.split(pattern)
        val keyIterator = keys.iterator()
        buildAnnotatedString {
            for (part in parts) {
                append(part)
                // Each part is followed by the next recorded key's link, and the final part has no
                // key left. For the example above, this produces "Accept " + link 1 + " and " +
                // link 2 + ".".
                if (keyIterator.hasNext()) {
                    val key = keyIterator.next()
                    val link = links[key]
                    // A key with no entry in the map still consumes its placeholder, so nothing is
                    // appended for it and the later parts stay aligned with their keys.
                    if (link != null) {
                        // The annotation spans from push to pop, so it covers exactly the link's
                        // visible text and carries the URL as its item.
                        pushStringAnnotation(tag = "url_$key", annotation = link.url)
                        withStyle(SpanStyle(color = linkColor)) {
                            append(link.text)
                        }
                        pop()
                    }
                }
            }
        }
    }
    val uriHandler = LocalUriHandler.current
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            if (enabled) {
                // The tap offset is matched against annotations whose range contains it. The first
                // one with a "url_" tag is opened, so taps on plain text do nothing.
                annotatedText.getStringAnnotations(start = offset, end = offset)
                    .firstOrNull { it.tag.startsWith("url_") }
                    ?.let { uriHandler.openUri(it.item) }
            }
        }
    )
}

/**
 * Both resources are resolved through stringResource, so this can only be called during
 * composition and follows the current configuration's locale.
 */
@Composable
fun createLinkText(
    @StringRes linkUrlRes: Int,
    @StringRes linkTitleRes: Int
): LinkText {
    return LinkText(
        stringResource(linkUrlRes),
        stringResource(linkTitleRes)
    )
}
