/*
 * A kind-0, unflagged Label that carries error details and a callback.
 */
package accountconfirm2

import app.reports2.ErrorDetails

class ClickableLabel(
    details: ErrorDetails,
    val callback: () -> Unit
) : Label(0, details, false)
