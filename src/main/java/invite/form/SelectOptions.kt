/*
 * Action asking to open the option selector for one field with its choices.
 */
package invite.form

import app.navigation4.NavArgsProvider
import app.form2.FieldOption

class SelectOptions(
    val formOption: FieldOption,
    val requestId: String,
    val options: List<FieldOption>
) : FormOptionAction, NavArgsProvider
