/*
 * Carries the sorting dialog's selected option, visibility and callbacks; options lists name
 * sorting, then most recent location.
 */
package app.map.ui

import kotlinx.collections.immutable.persistentListOf
import kotlin.jvm.functions.Function1

data class MemberSortingDialogState(
    val selectedOption: MemberSortingOption,
    val onCancel: Function0<*>,
    val onSelected: Function1<*, *>,
    val visible: Boolean
) {
    val options = persistentListOf(MemberSortingOption.NAME, MemberSortingOption.MOST_RECENT_LOCATION)
}
