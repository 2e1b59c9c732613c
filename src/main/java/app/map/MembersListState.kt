/*
 * Holds member rows; onViewAllClicked may be null, leaving no handler.
 */
package app.map

data class MembersListState(
    val members: List<MemberListItem>,
    val onViewAllClicked: (() -> Unit)?,
)
