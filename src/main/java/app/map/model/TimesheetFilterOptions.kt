/*
 * Bundles an optional field option and label with a list of options.
 */
package app.map.model

import app.form2.FieldOption
import app.navigation4.NavArgsProvider

class TimesheetFilterOptions(
    val provider: FieldOption?,
    val label: String?,
    val options: List<Any?>
) : NavArgsProvider, MapItem {

}
