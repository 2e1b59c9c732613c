/*
 * Builds the Compose sign-in screen from one SignInState and an optional alert dialog.
 * SignInScreen first sets up SsoHandler, which opens SSO URIs from the view model in a TwaLauncher
 * tied to the current activity, then draws the scrolling form, then the dialog. Form fields and
 * buttons read values from the state and call back into its lambdas. The state's signInInProgress
 * value gates interaction: when it is non-null, the SSO, forgot-password and sign-in controls are
 * disabled, and for SignInMethod.DIRECT the sign-in button is replaced by a spinner.
 */
package app.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.view.l_2
import app.auth.AuthMode
import app.components.HsButton
import app.components.HsOutlinedButton
import app.components.HsText
import app.components.HsTextButton
import app.theme.Dimens
import app.theme.FormTextFieldExperimental
import app.theme.colors
import app.theme.typography
import app.ui2.AlertDialogState
import app.ui2.AlertDialogs
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.obleza.Norsarix.R

/**
 * Centres a caption between two 1dp rules. Each rule has weight 1f, so the two rules split the
 * width the text leaves equally and the text stays in the middle.
 */
@Composable
fun DividerWithText(text: String) {
    Row(
        modifier = Modifier.padding(vertical = Dimens.verticalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Divider(
            modifier = Modifier
                .weight(1f),
            color = colors.dividerColor,
            thickness = 1.dp
        )
        HsText(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp),
            style = typography.caption
        )
        Divider(
            modifier = Modifier
                .weight(1f),
            color = colors.dividerColor,
            thickness = 1.dp
        )
    }
}

@Composable
fun DrawAlertDialog(alertDialogState: AlertDialogState?) {
    // A null state draws nothing, so passing null keeps the dialog closed. Otherwise the dialog is
    // shown with a single OK button label.
    if (alertDialogState == null) return
    AlertDialogs.AlertDialog(
        state = alertDialogState,
        dialogButtonText = stringResource(id = R.string.common_button_ok_text)
    )
}

/**
 * Draws the email and password fields, the forgot-password link and the sign-in control,
 * bottom-aligned within large horizontal padding.
 */
@Composable
fun DrawCredentials(modifier: Modifier = Modifier, state: SignInState) {
    // The Done key and the sign-in button both use this focus manager to clear focus before
    // calling signIn, so the text field loses focus first.
    val focusManager = LocalFocusManager.current
    // Captured during composition because the forgot-password lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.paddingLarge),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both fields are enabled or disabled together through isTextInputEnabled. Edits are
        // passed straight to the state's callbacks, so the shown text is always the state's email
        // and password.
        FormTextFieldExperimental(
            value = state.email,
            onValueChange = state.onEmailEdit,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = state.isTextInputEnabled,
            label = {
                HsText(text = stringResource(R.string.auth_email_text))
            },
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Email, contentDescription = null)
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            singleLine = true,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Pressing Done on this field does the same as tapping the sign-in button: it clears
        // focus, then calls signIn.
        FormTextFieldExperimental(
            value = state.password,
            onValueChange = state.onPasswordEdit,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = state.isTextInputEnabled,
            label = {
                HsText(text = stringResource(R.string.auth_password_text))
            },
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
            },
            trailingIcon = {
                IconButton(onClick = state.togglePasswordVisibility) {
                    // The icon follows hidePassword. When hidePassword is true, icon_pwd_hide is
                    // drawn; when it is false, icon_pwd_show is drawn. This matches the masking
                    // below.
                    Icon(
                        painter = painterResource(
                            if (state.hidePassword) {
                                R.drawable.icon_pwd_hide
                            } else {
                                R.drawable.icon_pwd_show
                            }
                        ),
                        contentDescription = null,
                        tint = colors.onSurface
                    )
                }
            },
            visualTransformation = if (state.hidePassword) {
                // A true hidePassword masks the text; tapping the trailing IconButton calls
                // togglePasswordVisibility, which presumably flips it back to
                // VisualTransformation.None.
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    state.signIn()
                }),
            singleLine = true,
            maxLines = 1
        )

        // The third argument is passed by position as enabled. It is true only when no sign-in is
        // running, so the link is disabled during any method of sign-in.
        ForgotPassword(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            forgotPassHandle = {
                state.forgotPassword(context)
            },
            state.signInInProgress == null
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Only DIRECT swaps the button for a spinner. For any other non-null method the button
        // stays visible but disabled, because its enabled check also requires null.
        when (state.signInInProgress) {
            SignInMethod.DIRECT -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(44.dp)
                )
            }
            else -> {
                // The button needs both buttonEnabled from the state and no sign-in in progress.
                // Either one alone is not enough.
                HsButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    enabled = state.buttonEnabled && state.signInInProgress == null,
                    onClick = {
                        focusManager.clearFocus()
                        state.signIn()
                    }
                ) {
                    HsText(text = stringResource(R.string.auth_sign_in_text))
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DrawScreen(modifier: Modifier, state: SignInState) {
    // Reading the IME insets here recomposes the screen whenever the keyboard is shown or hidden.
    val isImeVisible = WindowInsets.isImeVisible
    val scrollState = rememberScrollState()
    // The logo is hidden while the keyboard is shown
    val isLogoHidden = remember { mutableStateOf(false) }
    // Keyed on isImeVisible, so this effect restarts on every keyboard change. When the keyboard
    // appears, it scrolls to maxValue so that the credential fields at the bottom are scrolled
    // into view.
    LaunchedEffect(isImeVisible) {
        isLogoHidden.value = isImeVisible
        if (isImeVisible) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo is animated out of the layout while isLogoHidden is true, and back in when it
        // becomes false.
        androidx.compose.animation.AnimatedVisibility(visible = !isLogoHidden.value) {
            Image(painter = painterResource(R.drawable.logo), contentDescription = null)
        }
        // The SSO button and its divider are drawn only for OAUTH or DIRECT_AND_OAUTH. The
        // credential fields below are drawn for every mode.
        if (state.supportedAuthMode == AuthMode.OAUTH || state.supportedAuthMode == AuthMode.DIRECT_AND_OAUTH) {
            DrawSsoButton(state)
            Spacer(modifier = Modifier.height(30.dp))
            Divider(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(20.dp))
        }
        DrawCredentials(state = state)
        Spacer(modifier = Modifier.weight(1f))
        // The sign-up section reads only the signUp part of the state and is not gated by
        // signInInProgress.
        DrawSignUp(
            enabled = state.signUp.isEnabled,
            onSignUpClicked = state.signUp.onSignUpClicked
        )
    }
}

@Composable
fun DrawSignUp(modifier: Modifier = Modifier, enabled: Boolean, onSignUpClicked: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        DividerWithText(stringResource(R.string.auth_dont_have_account_text))
        // Sign-up is enabled only by the flag passed in. Tapping it calls the given callback
        // directly.
        HsOutlinedButton(
            modifier = Modifier
                .padding(horizontal = 22.dp)
                .fillMaxWidth()
                .height(44.dp),
            enabled = enabled,
            onClick = onSignUpClicked
        ) {
            HsText(text = stringResource(R.string.auth_sign_up_text))
        }
    }
}

@Composable
fun DrawSsoButton(state: SignInState) {
    // Disabled while any sign-in is in progress, including an SSO sign-in it started itself, which
    // stops a second launch from a repeated tap.
    HsOutlinedButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = Dimens.paddingLarge),
        enabled = state.signInInProgress == null,
        onClick = { state.ssoSignIn() }
    ) {
        HsText(text = stringResource(R.string.auth_sso_sign_in_text))
    }
}

@Composable
fun ForgotPassword(modifier: Modifier, forgotPassHandle: () -> Unit, enabled: Boolean) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        HsTextButton(
            enabled = enabled,
            onClick = forgotPassHandle
        ) {
            HsText(text = stringResource(R.string.auth_forgot_password_text))
        }
    }
}

@Composable
fun SignInScreen(
    modifier: Modifier,
    state: SignInState,
    alertDialogState: AlertDialogState?,
    viewModel: SignInViewModel
) {
    // The handler is composed first so its launcher effects exist alongside the screen. The dialog
    // is drawn last, after the screen.
    SsoHandler(viewModel)
    DrawScreen(modifier, state)
    DrawAlertDialog(alertDialogState)
}

@Composable
fun SsoHandler(viewModel: SignInViewModel) {
    // This value keys both the remembered state and the DisposableEffect below. A different value
    // therefore resets the launcher state to null, destroys the old launcher and builds a new one.
    val activity = l_2.z(LocalContext.current)
    val twaLauncher = remember(activity) { mutableStateOf<TwaLauncher?>(null) }
    // The launcher lives as long as the hosting activity
    DisposableEffect(activity) {
        // The launcher is created inside the effect so that onDispose destroys exactly this
        // instance and no other.
        val launcher = TwaLauncher(activity)
        twaLauncher.value = launcher
        onDispose { launcher.destroy() }
    }
    // Keyed on the launcher. The first run sees null and returns at once. When a launcher is set,
    // the effect restarts, and a later change of launcher cancels the old collection.
    LaunchedEffect(twaLauncher.value) {
        val launcher = twaLauncher.value ?: return@LaunchedEffect
        // collect suspends for as long as the effect runs, and each URI emitted by ssoUris is
        // opened with the current launcher.
        viewModel.ssoUris.collect { uri -> launcher.launch(uri) }
    }
}
