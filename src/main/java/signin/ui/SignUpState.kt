/*
 * Sign-up button visibility, enablement and click handler for the sign-in screens.
 */
package signin.ui

import kotlin.reflect.KFunction0

data class SignUpState(

  val showSignUp: Boolean = true,
  val buttonSignUpEnabled: Boolean,
  val onSignUpAction: KFunction0<Unit>

)
