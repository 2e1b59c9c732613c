/*
 * Snapshot of the join form: email, submitting and back-warning flags, and the callbacks the
 * screen invokes.
 */
package app.solrolin

data class JoinOrganizationState(
    val submitting: Boolean,
    val email: String,
    val updateEmail: (String) -> Unit,
    val onSubmit: () -> Unit,
    val onCreateOrganization: () -> Unit,
    val onCloseClicked: () -> Unit,
    val shouldWarnBack: Boolean,
)
