/*
 * Holds grouping options, the chosen option and a click callback.
 */
package app.calendar

data class GroupingChooserState(
    val options: List<GroupingOption>,
    val selectedOption: GroupingOption,
    val onClick: () -> Unit
)
