/*
 * Renders the sign-in flow from the view model. Screen collects uiState and the login result,
 * calls onScreenAppear through RouteLaunchedEffect, and picks the welcome screen or the sign-in
 * form by the state's type. The welcome screen shows a title, a sign-in button or a spinner, an
 * optional trouble link, an optional sign-up button and a footer. It disables both buttons while
 * any sign-in is in progress. It also starts collecting the notification permission feature state.
 */
package signin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sync.PermissionFeatures
import app.permissions.rememberFeatureState
import app.route.RouteLaunchedEffect
import app.screens2.SignInViewModel
import app.screens2.SignUpButton
import app.screens2.rememberSsoHandlerState
import app.screens2.signInScreen
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.components.BodyText
import app.ui.components.LinkButton
import app.ui.components.PrimaryButton
import app.ui.components.TitleText
import app.ui.components.footerText
import com.obleza.Norsarix.R

@Composable
fun Screen(
  modifier: Modifier,
  viewModel: SignInViewModel
) {
  val modeState by viewModel.uiState.collectAsState()

  // Only the sign-in form receives the login result; the welcome branch ignores it.
  val signInResult by viewModel.loginResultFlow.collectAsState()

  RouteLaunchedEffect(viewModel::onScreenAppear)

  // Binding modeState to a local val lets the branches smart cast it, which a delegated property
  // does not allow.
  when (val state = modeState) {
    is WelcomeState -> WelcomeScreen(
      modifier = modifier,
      state = state,
      viewModel = viewModel
    )
    is SignInState -> signInScreen(
      modifier = modifier,
      state = state,
      signInResult = signInResult,
      viewModel = viewModel
    )
  }
}

@Composable
fun WelcomeScreen(
  modifier: Modifier,
  state: WelcomeState,
  viewModel: SignInViewModel
) {
  rememberSsoHandlerState(viewModel)

  Column(
    modifier = modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    TitleText(text = stringResource(R.string.auth_welcome_label))

    // While an SSO sign-in is running, a spinner replaces the sign-in button
    if (state.showProgress == SignInModeHolder.SSO) {
      CircularProgressIndicator(modifier = Modifier.size(44.dp))
    } else {
      // Example: with showProgress set to a non-SSO mode, the button stays visible but enabled is
      // false.
      PrimaryButton(
        modifier = Modifier
          .padding(horizontal = 22.dp)
          .fillMaxWidth()
          .height(44.dp),
        enabled = state.showProgress == null,
        onClick = state.onSignInClick
      ) {
        SignInButtonLabel()
      }
    }

    // The trouble link appears only when a callback is supplied, and it is disabled during any
    // sign-in.
    state.onTroubleClick?.let { onTroubleClick ->
      LinkButton(
        modifier = Modifier.padding(top = 10.dp),
        enabled = state.showProgress == null,
        onClick = onTroubleClick
      ) {
        TroubleButtonLabel()
      }
    }

    Spacer(Modifier.weight(1f))

    // showSignUp defaults to true in SignUpState, so the button appears unless the state turns it
    // off.
    if (state.signupState.showSignUp) {
      SignUpButton(
        enabled = state.signupState.buttonSignUpEnabled,
        onClick = state.signupState.onSignUpAction
      )
    }

    BodyText(
      text = footerText(),
      modifier = Modifier
        .padding(vertical = Dimens.paddingVertical)
        .fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = AppTheme.typography.caption
    )
  }

  // Permission tracking is started only from the welcome screen, not from the sign-in form.
  verifyNotificationPermission()
}

/**
 * Emits no UI; it only launches a coroutine that collects the notification feature state.
 */
@Composable
fun verifyNotificationPermission() {
  val fcEnabled = rememberFeatureState(PermissionFeatures.notification)

  // Keyed on the remembered feature state, so collection restarts only when that object changes
  // and stops when this leaves composition.
  LaunchedEffect(fcEnabled) {
    fcEnabled.collectWithTracking()
  }
}
