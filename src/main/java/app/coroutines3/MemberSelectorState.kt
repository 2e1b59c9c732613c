/*
 * Immutable snapshot of a member picker screen: the current selection, the listed members, the
 * search text and the callbacks the UI invokes.
 */
package app.coroutines3

import com.obleza.android.service.objects.ReportsCore

data class MemberSelectorState(
    val selectedMember: ReportsCore.Member?,
    val members: List<ReportsCore.Member>,
    val searchTerm: String,
    val onSearchTermChanged: (String) -> Unit,
    val onSearchCleared: (() -> Unit)?,
    val onMemberSelected: (ReportsCore.Member) -> Unit,
    val onDismiss: () -> Unit,
) {
    companion object {
        /**
         * Starting value with empty data and no-op callbacks, with onSearchCleared null;
         * MemberSelectorViewModel swaps in its own handlers via copy.
         */
        val DEFAULT = MemberSelectorState(
            selectedMember = null,
            members = emptyList(),
            searchTerm = "",
            onSearchTermChanged = { },
            onSearchCleared = null,
            onMemberSelected = { },
            onDismiss = { }
        )
    }
}
