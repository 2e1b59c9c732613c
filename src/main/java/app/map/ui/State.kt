/*
 * Immutable snapshot of the map screen: sites, data status and selection, the callbacks the UI
 * calls, and the my-location settings and flow.
 */
package app.map.ui

import android.location.Location
import app.collections.IdSet
import app.reports2.DataStatus2
import app.screens.ReceiverAction2
import kotlinx.coroutines.flow.Flow

/**
 * As a data class, its equality includes the lambda fields, which compare by reference, so a new
 * lambda instance makes otherwise equal states unequal.
 */
data class State(
    val sites: IdSet,
    val dataStatus: DataStatus2,
    val selectedItem: Identified?,
    val clearSelection: () -> Unit,
    val onMemberClick: (Member2) -> Unit,
    val onSiteClick: (Site2) -> Unit,
    val onCloseClick: () -> Unit,
    val isLoading: Boolean,
    val onRefreshClick: () -> Unit,
    val memberFilter: String,
    val onMemberFilter: (String) -> Unit,
    val setMyLocationMode: (Boolean) -> Unit,
    val isMyLocationEnabled: Boolean,
    val isMyLocationFollowing: Boolean,
    val onOpenReportError: ReceiverAction2,
    val myLocationFlow: Flow<Location>?,
    val memberSortingState: MemberSortingState,
    val memberSortingDialogState: MemberSortingDialogState?
)
