/*
 * Immutable snapshot of account confirmation state, pairing check, confirmation, error and logout
 * flags with the callbacks stored alongside them.
 */
package accountconfirm2

internal data class AccountConfirmState(
    val checkInProgress: Boolean,
    val checkType: EmitContinuation,
    val isConfirmed: Boolean,
    val checkConfirmation: suspend () -> Unit,
    val openMailApp: () -> Unit,
    val error: Label?,
    val needsLogout: Boolean,
    val showLogoutConfirm: Boolean,
    val onLogoutClick: () -> Unit,
    val onLogoutConfirm: (Boolean) -> Unit
)
