/*
 * Pairs the current group sorting with the action run when sorting is clicked.
 */
package app.map.ui

data class MemberSortingState(
    val selected: GroupSorting,
    val onClick: () -> Unit,
)
