/*
 * Holds grouping options, the selection, cancel and select callbacks and visibility. isExpanded
 * returns visible and getContent returns onCancel.
 */
package app.calendar

data class GroupingDialogState(
    val options: List<GroupingOption>, val selectedOption: GroupingOption,
    val onCancel: () -> Unit, val onSelected: (GroupingOption) -> Unit,
    val visible: Boolean
) :
    ExpandableSection {
    override fun isExpanded(): Boolean {
        return visible
    }

    override fun getContent(): () -> Unit {
        return onCancel
    }

}
