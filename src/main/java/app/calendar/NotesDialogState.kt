/*
 * Holds note strings, a cancel callback and visibility. isExpanded returns visible and getContent
 * returns onCancel.
 */
package app.calendar

data class NotesDialogState(
    val items: List<String>, val onCancel: () -> Unit,
    val visible: Boolean
) : ExpandableSection {
    override fun isExpanded(): Boolean {
        return visible
    }

    override fun getContent(): () -> Unit {
        return onCancel
    }
}
