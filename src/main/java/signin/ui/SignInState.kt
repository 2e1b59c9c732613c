/*
 * Holds the sign-in form's input values, enablement flags and callbacks. It is the SignInModel
 * case that Screen renders with signInScreen.
 */
package signin.ui

import app.auth.AuthMode

/**
 * showForgotPassword is the only field with a default, so every other field must be passed.
 */
data class SignInState(
  val email: String,
  val password: String,
  val hidePassword: Boolean,
  val isTextInputEnabled: Boolean,
  val buttonEnabled: Boolean,
  val showForgotPassword: Boolean = true,

  val onForgotPasswordAction: () -> Unit,
  val onSignInAction: () -> Unit,
  val onEmailEdit: (String) -> Unit,
  val onPasswordEdit: (String) -> Unit,
  val togglePasswordVisibility: () -> Unit,
  val showProgress: SignInModeHolder?,
  val supportedAuthMode: AuthMode,
  val signupState: SignUpState

) : SignInModel
