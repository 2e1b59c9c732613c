/*
 * Holds the map screen's state for members, routes and the device location in MutableStateFlows,
 * and each mutator updates them with a compare-and-set retry loop. Selecting a route sets the
 * selected item, moves the map selection to the member's last fix, starts loading that member's
 * routes and schedules a periodic refresh. Tracking state lives in the UI state and in
 * messageFlow. Turning tracking on builds a flow that moves the selection with each device fix
 * while following is on. Running jobs are kept in fields so that a new request cancels the
 * previous one.
 */
package app.map.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.l_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics2.AnalyticsManager
import app.core.AppLifecycleObserver
import app.attribute.DateConstraints
import app.lambdas.ClassDataLoader
import app.lifecycle.lifecycleScopeOf
import app.logging.AppLogger
import app.analytics3.ScreenViewEvent
import app.reports2.ReportMember
import app.schedule.FilterData
import app.schedule.LocationContextHolder
import app.schedule.LocationFix
import app.trigger.EventType
import app.trigger.MemberLocationEvent
import app.trigger.TriggerManager
import app.ui2.AnalyticsViewModel
import app.ui2.createTimedState
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obleza.feature.map.api.MapNavigationArgument
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

@SuppressLint("StaticFieldLeak")
class MapViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val routesRepository: MapPresenter,
    private val settings: ClassDataLoader,
    private val membersRepository: GeocodeRepository,
    private val locationService: LocationContextHolder,
    private val lifecycleObserver: AppLifecycleObserver,
    private val metricsService: TriggerManager,
    analyticsManager: AnalyticsManager,
) : AnalyticsViewModel(analyticsManager) {

    /**
     * Current route load; onRouteSelected cancels it before starting another, so only the latest
     * member's routes load.
     */
    var routeSyncJob: Job? = null
    var loadJob: Job? = null
    var autoRefreshJob: Job? = null
    private val scope = lifecycleScopeOf(this)
    val selectionState = mutableStateOf(persistentListOf<Any>())
    /**
     * Computed only when read, so sitesState, declared below, is initialized by then; yields the
     * selection entries followed by the sites.
     */
    val routeState = derivedStateOf { selectionState.value + sitesState.value }
    val sitesState = mutableStateOf(persistentListOf<Any>())
    private val selectionFlow = MutableStateFlow(MapSelection(marker = null, bounds = null))
    private val selection: StateFlow<MapSelection> = selectionFlow.asStateFlow()
    /**
     * Member id taken from the navigation route arguments.
     */
    private var navigationTargetId: Long? = savedStateHandle.toRoute<MapNavigationArgument>().memberId
    val timeoutMillis = 10L
    private val refreshState = MutableStateFlow<SharedStateHolder2?>(null)
    /**
     * Emits a single Unit and keeps its upstream alive for 5000 ms after the last subscriber
     * leaves.
     */
    val uiState: StateFlow<Unit> = flow<Unit> { emit(Unit) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Unit)
    /**
     * The callback clears messageFlow whenever it receives a state with my-location turned off.
     */
    private val delegate = createTimedState(this, ::defaultState) { state: MapUiState ->
        if (!state.isMyLocationEnabled) {
            messageFlow.value = null
        }
    }
    private val stateFlow: MutableStateFlow<MapUiState> = delegate.stateFlow
    private val uiFlow: StateFlow<MapUiState> = delegate.uiFlow
    private val messageFlow = MutableStateFlow<String?>(null)

    /**
     * Retries the compare-and-set until the new marker and bounds are stored, then returns the
     * stored value; called with no arguments, it clears both.
     */
    fun selectLocation(lng: LatLng? = null, bounds: LatLngBounds? = null): MapSelection {
        while (true) {
            val prev = this.selectionFlow.value
            val next = MapSelection(marker = lng, bounds = bounds)
            if (this.selectionFlow.compareAndSet(prev, next)) {
                return next
            }
        }
    }

    fun selectMember(initialValue: String? = null, newValue: LatLng? = null, lastValue: LatLngBounds? = null) {
        while (true) {
            val prev = selectionFlow.value
            var next = prev
            // Updates only when no id is given, the id matches the current one, or the current id
            // is null or blank. For example, id "a" against current "b" leaves the selection
            // unchanged. The stored id itself is always kept.
            if (initialValue == null || prev.id == initialValue || prev.id.isNullOrBlank()) {
                next = MapSelection(id = prev.id, marker = newValue, bounds = lastValue)
            }
            if (selectionFlow.compareAndSet(prev, next)) {
                return
            }
        }
    }

    override fun getScreenName(): ScreenViewEvent = ScreenViewEvent.MAP

    fun onRouteSelected(route: MemberData) {
        if (stateFlow.value.isMyLocationEnabled) {
            setLocationTracking(auto = false)
        }
        val member = route.member
        routesRepository.select(member)
        // Time of the last recorded location, or a value built from the current Date when the
        // route or its location is missing.
        val location = route.getLatLngRoute()?.lastLocation?.recordedAt ?: l_2.M(Date())
        while (true) {
            val prev = stateFlow.value
            val selectedItem = prev.selectedItem
            var next = prev
            var event: MemberLocationEvent? = null
            // The item is rebuilt only when a different member is chosen, so reselecting the same
            // member keeps its existing routes state.
            if (selectedItem !is Member2 || selectedItem.member != member) {
                val lastFix = route.getLatLngRoute()?.lastLocation?.fix
                if (lastFix != null) {
                    val memberId = member.id
                    event = MemberLocationEvent(memberId, location, 1, EventType.MEMBER_LOCATION)
                }
                val selectDay = ::selectRoutesDay
                val selectDate = ::selectRoutesDate
                val toggleRoutes = ::toggleMemberRoutes
                val refreshRoutes = { false }
                val constraints = DateConstraints()
                val routes = persistentListOf<Any>()
                // Fresh routes state for the new member, with an empty route list and the
                // timestamp chosen above.
                val routesState = MemberRoutesState(false, true, refreshRoutes, toggleRoutes, routes, location, constraints, selectDay, selectDate, false, false)
                val itemFix = route.getLatLngRoute()?.lastLocation?.fix
                next = prev.copy(selectedItem = Member2(route, routesState, itemFix, null), message = "")
            }
            if (stateFlow.compareAndSet(prev, next)) {
                // Tracked only for the pass that was stored, so a retried update sends it once.
                event?.let { metricsService.track(it) }
                break
            }
        }
        // Clears the message in its own update, which also covers reselecting the same member.
        setErrorMessage("")
        val latLngRoute = route.getLatLngRoute()
        if (latLngRoute != null) {
            // Moves the selection marker to the member's last fix; bounds become null.
            selectLocation(MapUtils.toLatLng(latLngRoute.lastLocation.fix))
        }
        val t = FilterData(member, location, null)
        this.routeSyncJob?.cancel()
        this.routeSyncJob = viewModelScope.launch {
            routesRepository.loadRoutes(t)
        }
        // No auto refresh is scheduled for a member whose location has the ERROR type.
        if (route.getLocation().type != LocationType.ERROR) {
            scheduleAutoRefresh(member)
        }
    }

    fun setErrorMessage(msg: String) {
        while (true) {
            val prev = stateFlow.value
            if (stateFlow.compareAndSet(prev, prev.copy(message = msg))) {
                viewModelScope.launch { AppLogger.debug(msg) }
                return
            }
        }
    }

    fun shouldRefresh(): Boolean {
        // With no shared state, nothing refreshes and the method returns false.
        val shared = refreshState.value
        if (shared != null) {
            if (shared.isSyncing) {
                AppLogger.debug("refresh syncing yet")
                return true
            }
            AppLogger.debug("initiate refresh")
            // All three refreshes start before any result is checked, so one true result does not
            // skip the others.
            val membersRefreshed = shared.members.refresh(true)
            val sitesRefreshed = shared.sites.refresh(true)
            val c = stateFlow.value.selectedItem
            val s = c as? Member2
            // Routes refresh only when the selected item is a member.
            val routesRefreshed = s != null && s.routes.refresh()
            AppLogger.debug("refresh init members: $membersRefreshed, sites: $sitesRefreshed, routes: $routesRefreshed")
            if (membersRefreshed || sitesRefreshed || routesRefreshed) {
                return true
            }
        }
        return false
    }

    /**
     * Cancels any earlier loop, then checks every 300000 ms (five minutes) until the job is
     * cancelled; the result of shouldRefresh is ignored.
     */
    fun scheduleAutoRefresh(x: ReportMember) {
        AppLogger.debug("scheduling auto refresh period: 300000 for " + x.name + "(" + x.id + ")")
        this.autoRefreshJob?.cancel()
        this.autoRefreshJob = viewModelScope.launch {
            while (isActive) {
                delay(300000L)
                shouldRefresh()
            }
        }
    }

    /**
     * The defaults keep the current values, so passing only auto changes following and leaves
     * tracking as it is.
     */
    fun setLocationTracking(
        enabled: Boolean = stateFlow.value.isMyLocationEnabled,
        auto: Boolean = stateFlow.value.isMyLocationFollowing,
    ) {
        // Computed before the state changes; the location flow is rebuilt only when tracking is
        // switched on or off.
        val isChanged = enabled != stateFlow.value.isMyLocationEnabled
        // With tracking and following both on, the selection's marker and bounds are cleared and
        // its id goes into messageFlow; otherwise messageFlow becomes null.
        val idOrNull = if (enabled && auto) selectLocation().id else null
        while (true) {
            val prevSel = messageFlow.value
            if (messageFlow.compareAndSet(prevSel, idOrNull)) {
                break
            }
        }
        val prevState = stateFlow
        while (true) {
            val uiState = prevState.value
            val copy = uiState.copy(
                isMyLocationEnabled = enabled,
                isMyLocationFollowing = auto,
                myLocationFlow = if (!isChanged) uiState.myLocationFlow else (if (enabled) run {
                    // Follows the device location while tracking is on
                    val updates = locationService.locationUpdates()
                    // Emits whenever either source changes, once both have a value; the id in the
                    // pair is not used below.
                    combine(messageFlow, updates) { id, location -> id to location }
                        .onEach { (_, location) ->
                            if (stateFlow.value.isMyLocationFollowing) {
                                selectLocation(MapUtils.toLatLng(location))
                            }
                        }
                        .onCompletion { messageFlow.value = null }
                } else null)
            )
            // If another update won the race, reads a fresh state and recomputes the copy.
            if (prevState.compareAndSet(uiState, copy)) {
                break
            }
        }
    }

    companion object {
        /**
         * Returns bounds enclosing every non-null fix, or null for an empty list or one holding
         * only nulls; for example, [null, a] gives bounds around a alone.
         */
        fun boundsOf(list: ArrayList<LocationFix?>): LatLngBounds? {
            if (list.isEmpty()) {
                return null
            }
            val builder = LatLngBounds.builder()
            val points = ArrayList<LatLng>()
            for (d in list) {
                val lng: LatLng? = if (d != null) MapUtils.toLatLng(d) else null
                if (lng != null) {
                    points.add(lng)
                }
            }
            for (lng in points) {
                builder.include(lng)
            }
            // LatLngBounds.Builder.build throws when no point was included, hence the check.
            return if (points.isEmpty()) null else builder.build()
        }
    }
}
