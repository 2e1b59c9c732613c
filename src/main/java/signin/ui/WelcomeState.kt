/*
 * State behind the welcome screen; a null showProgress enables its buttons.
 */
package signin.ui

data class WelcomeState(
  val onSignInClick: () -> Unit,
  val onTroubleClick: (() -> Unit)?,
  val showProgress: SignInModeHolder?,


  val signupState: SignUpState
) : SignInModel
