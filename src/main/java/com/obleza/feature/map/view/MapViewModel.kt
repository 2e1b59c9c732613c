/*
 * Holds the map screen's state: a UI state flow, a camera target flow, and coroutine jobs for
 * route loading, auto refresh and following the user's location. newStateCreator builds the
 * initial state from defaultState and launches the member and site loads. Selecting a member
 * replaces the selection, clears the filter, moves the camera, restarts route loading and may
 * schedule auto refresh. Camera moves go through setCamera or updateCamera. While following is on,
 * followedCameraId holds the id of the target that location fixes may move. refresh does nothing
 * until refreshStatus holds a value.
 */
package com.obleza.feature.map.view

import analytics.AnalyticsManager
import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.q2_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obleza.android.shared.utils.BaseViewModel
import com.obleza.android.shared.utils.LifecycleStateObserver
import dates.startOfDay
import events.EventChannel
import events.EventChannelFactory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapevents.Event
import mapui.AutoRefreshTask
import mapui.CameraTarget
import mapui.OnCameraMoved
import mapui.OnMapClick
import mapui.OnMemberClick
import mapui.OnMemberFilter
import mapui.OnMembersListToggle
import mapui.OnMyLocationToggle
import mapui.OnRefresh
import mapui.OnSiteClick
import mapui.RefreshStatus
import mapui.RoutesState
import mapui.SelectRoutesDate
import mapui.SelectRoutesDay
import members.ApplyMemberFilter
import members.MemberRepository
import members.RouteRepository
import model.MapLayer
import model.Member
import prefs.Preferences
import screens.ScreenType
import state.newStateCreator
import timber.log.Timber
import tracking.GeoPoint
import tracking.LocationProvider
import tracking.RouteQuery
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Callback objects built with this instance, such as OnMemberClick and SelectRoutesDay, call back
 * into the methods and flows below.
 */
internal class MapViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val memberRepository: MemberRepository,
    private val routeRepository: RouteRepository,
    private val preferences: Preferences,
    private val locationService: LocationProvider,
    private val lifecycleObserver: LifecycleStateObserver,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {
    /**
     * Cancelled before each new route load so that only the latest query's job stays active.
     */
    var routesJob: Job? = null
    var backgroundJob: Job? = null
    /**
     * Replaced on every qualifying member selection; the previous task is cancelled first.
     */
    var autoRefreshJob: Job? = null

    private val eventChannel: EventChannel<Event> = EventChannelFactory.create(this)

    val memberItemsState: MutableState<ImmutableList<MemberItem>> = mutableStateOf(persistentListOf())
    /**
     * Read-only view that Compose recomputes whenever memberItemsState is assigned a new list.
     */
    val memberItems: State<ImmutableList<MemberItem>> = derivedStateOf { memberItemsState.value }

    private val cameraTarget = MutableStateFlow(CameraTarget(position = null, bounds = null))
    val camera: StateFlow<CameraTarget> = cameraTarget.asStateFlow()

    /**
     * Parsed from the saved "memberId" string; it is null when the key is absent or the text is
     * not a whole number, such as "12a".
     */
    var memberId = savedStateHandle.get<String>("memberId")?.toLongOrNull()
    val refreshIntervalSeconds = 10L
    val refreshStatus = MutableStateFlow<RefreshStatus?>(null)

    // Refreshes the map data periodically while the flow is collected.
    val allRefreshFlow: StateFlow<Unit> = flow<Unit> {
        // Each pass waits 10 * 1000 = 10000 ms. The loop ends when the collecting coroutine is
        // cancelled, which WhileSubscribed does 5000 ms after the last subscriber leaves.
        while (currentCoroutineContext().isActive) {
            Timber.d("auto refresh")
            refresh()
            delay(TimeUnit.SECONDS.toMillis(refreshIntervalSeconds))
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Unit)

    /**
     * Assigned once in init, so no method may read it before construction finishes.
     */
    private val _uiState: MutableStateFlow<MapUiModel.State>
    val uiState: StateFlow<MapUiModel.State>

    init {
        val flows = newStateCreator(::defaultState) {
            launch(block = LoadMembers(this@MapViewModel, null))
            launch(block = LoadSites(this@MapViewModel, null))
        }
        _uiState = flows.mutableState
        uiState = flows.state
    }

    val followedCameraId = MutableStateFlow<String?>(null)

    override val screenTracking: ScreenType?
        get() = ScreenType.MAP

    /**
     * Null points are dropped; for example, [null, p] yields bounds around p alone, and an empty
     * or all-null list yields null.
     */
    private fun boundsOf(points: List<GeoPoint?>): LatLngBounds? {
        if (points.isEmpty()) {
            return null
        }
        val builder = LatLngBounds.Builder()
        val positions = points.mapNotNull { point -> point?.let { q2_2.u(it) } }
        if (positions.isEmpty()) {
            return null
        }
        positions.forEach { builder.include(it) }
        return builder.build()
    }

    /**
     * Replaces the whole target, so calling it with no arguments clears both position and bounds.
     * The returned target's id is what toggleMyLocation tracks.
     */
    private fun setCamera(position: LatLng? = null, bounds: LatLngBounds? = null): CameraTarget =
        cameraTarget.updateAndGet { CameraTarget(position = position, bounds = bounds) }

    // Leaves the camera alone when another target has replaced the one with the given id.
    private fun updateCamera(id: String? = null, position: LatLng? = null, bounds: LatLngBounds? = null) {
        cameraTarget.update { current ->
            if (id != null && current.id != id && !current.id.isNullOrBlank()) {
                current
            } else {
                CameraTarget(current.id, position, bounds)
            }
        }
    }

    /**
     * Handlers receive this view model, so UI events flow back into the methods below.
     */
    private fun defaultState(): MapUiModel.State = MapUiModel.State(
        persistentListOf(),
        MapLayer.DEFAULT,
        null,
        OnMemberClick(this),
        OnSiteClick(this),
        OnMapClick(this),
        OnCameraMoved(this),
        true,
        OnRefresh(this),
        "",
        OnMemberFilter(this),
        OnMembersListToggle(this),
        false,
        false,
        OnMyLocationToggle(this),
        null,
    )

    fun onMemberSelected(item: MemberItem) {
        // Stops following but keeps my-location enabled, so the member's position can take over
        // the camera.
        if (_uiState.value.isMyLocationEnabled) {
            toggleMyLocation(follow = false)
        }
        // Routes open on the day of the member's last tracked point, or on the start of today when
        // there is none.
        val date = item.trackedLocation()?.point?.time ?: Date().startOfDay()
        val member: Member = item.member
        _uiState.update { state ->
            val selection = state.selection
            // Picking the same member again keeps the selection, but the camera move, the route
            // reload and the auto-refresh scheduling below still run.
            if (selection is MapSelection.Member && selection.member == member) {
                state
            } else {
                val routes = RoutesState(
                    isVisible = true,
                    onToggle = ::toggleMemberRoutes,
                    date = date,
                    onSelectDay = ::selectRoutesDay,
                    onSelectDate = ::selectRoutesDate,
                )
                val location = item.trackedLocation()?.point?.location
                state.copy(
                    selection = MapSelection.Member(item, routes, location, null),
                    memberFilter = "",
                )
            }
        }
        // Also reapplies the empty filter to the member cache, not just to the UI state.
        onMemberFilter("")
        item.trackedLocation()?.let {
            setCamera(position = q2_2.u(it.point.location))
        }
        val query = RouteQuery.ForMember(null, member, date)
        // Cancelling first stops a slower load for an earlier member from overwriting this one.
        routesJob?.cancel()
        routesJob = viewModelScope.launch(block = LoadRoutes(this, query, null))
        if (item.status().type != 4) {
            scheduleAutoRefresh(member)
        }
    }

    fun onMemberFilter(filter: String) {
        // The filter text is stored at once; filtering of the cache runs on the repository's io
        // dispatcher and is skipped while membersCache is null.
        _uiState.update { it.copy(memberFilter = filter) }
        viewModelScope.launch {
            val repository = memberRepository
            if (repository.membersCache != null) {
                withContext(repository.dispatchers.io(), ApplyMemberFilter(repository, filter, null))
            }
        }
    }

    fun refresh(): Boolean {
        // False when no status is set yet. While syncing it returns true without starting
        // anything.
        val status = refreshStatus.value ?: return false
        if (!status.isSyncing) {
            Timber.d("initiate refresh")
            val members = status.members.refresh()
            val sites = status.sites.refresh()
            val selection = _uiState.value.selection as? MapSelection.Member
            // Routes count only when a member is selected; a null refresh callback counts as
            // false.
            val routes = selection?.routes?.refresh?.invoke() == true
            Timber.d("refresh init members: $members, sites: $sites, routes: $routes")
            // Example: members false, sites true, routes false still returns true.
            if (!members && !sites && !routes) {
                return false
            }
        } else {
            Timber.d("refresh syncing yet")
        }
        return true
    }

    private fun scheduleAutoRefresh(member: Member) {
        Timber.d("scheduling auto refresh period: 300000 for ${member.name}(${member.id})")
        autoRefreshJob?.cancel()
        autoRefreshJob = viewModelScope.launch(block = AutoRefreshTask(this, member, 300000L, null))
    }

    fun toggleMyLocation(
        enabled: Boolean = _uiState.value.isMyLocationEnabled,
        follow: Boolean = _uiState.value.isFollowingMyLocation,
    ) {
        // The defaults keep the current values, so toggleMyLocation(follow = false) only stops
        // following.
        val changed = enabled != _uiState.value.isMyLocationEnabled
        // Following takes a fresh, empty camera target, and its id is stored so that updateCamera
        // ignores fixes once another target replaces it.
        val cameraId = if (enabled && follow) setCamera().id else null
        followedCameraId.update { cameraId }
        _uiState.update { state ->
            val updates = if (changed) {
                if (enabled) {
                    // combine emits again when followedCameraId changes, re-sending the latest fix
                    // under the new id.
                    combine(followedCameraId, locationService.locationUpdates()) { _: String?, location: Location ->
                        location
                    }.onEach { location ->
                        if (_uiState.value.isFollowingMyLocation) {
                            updateCamera(followedCameraId.value, LatLng(location.latitude, location.longitude))
                        }
                    }.catch { error ->
                        _uiState.update {
                            it.copy(
                                isMyLocationEnabled = false,
                                isFollowingMyLocation = false,
                                myLocationUpdates = null,
                            )
                        }
                        throw error
                    }
                } else {
                    null
                }
            } else {
                state.myLocationUpdates
            }
            state.copy(
                isMyLocationEnabled = enabled,
                isFollowingMyLocation = follow,
                myLocationUpdates = updates,
            )
        }
    }

    private fun selectRoutesDay(offset: Int) {
        // The camera is cleared even when no member is selected and nothing is launched.
        setCamera()
        val selection = _uiState.value.selection as? MapSelection.Member
        if (selection != null) {
            // Calendar adds the offset in UTC; for example, -1 from the first day of a month gives
            // the previous month's last day.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.time = selection.routes.date
            calendar.add(Calendar.DAY_OF_YEAR, offset)
            val date = calendar.time
            viewModelScope.launch(block = SelectRoutesDay(this, date, null))
        }
    }

    private fun selectRoutesDate(date: Date) {
        setCamera()
        viewModelScope.launch(block = SelectRoutesDate(this, date, null))
    }

    private fun toggleMemberRoutes() {
        _uiState.update { state ->
            val selection = state.selection
            if (selection is MapSelection.Member) {
                val routes = selection.routes
                // Only showing routes moves the camera, fitting it to the route points; hiding
                // them leaves the camera in place.
                val visible = !routes.isVisible
                if (visible) {
                    setCamera(bounds = boundsOf(routes.points.map { it.location }))
                }
                val current = state.selection as MapSelection.Member
                state.copy(selection = current.copy(routes = current.routes.copy(isVisible = visible)))
            } else {
                state
            }
        }
    }
}
