/*
 * Shared form-field callback that ignores the field and value it receives.
 */
package app.ui.content

import app.forms.FormField

val NoOpLambda: Function2<FormField, Any, Unit> = NoOpLambda@ { _, _ ->
}
