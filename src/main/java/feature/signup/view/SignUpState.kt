/*
 * Immutable snapshot of the sign-up screen: field values, visibility and enabled flags, and the
 * callbacks the UI calls. The view model replaces it through copy on every change.
 */
package feature.signup.view

data class SignUpState(
    val name: String,
    val email: String,
    val password: String,
    val hidePassword: Boolean,
    val isTextInputEnabled: Boolean,
    val buttonEnabled: Boolean,
    val showSignIn: Boolean,
    val buttonSignInEnabled: Boolean,
    val onSignInAction: () -> Unit,
    val onSignUpAction: () -> Unit,
    val onNameEdit: (String) -> Unit,
    val onEmailEdit: (String) -> Unit,
    val onPasswordEdit: (String) -> Unit,
    val togglePasswordVisibility: () -> Unit,
    val showProgress: Boolean
)
