/*
 * Builds suspend lambdas that feed screen state: a filtered project list, a location request on
 * lifecycle start, payload reduction, image size resolution and moving the site plot to the latest
 * location. Each function only captures its arguments and returns a lambda, so nothing runs until
 * a caller invokes it; selectProjects, for example, runs loadProjectList's lambda inside
 * withContext. The project list lambda applies the organization and filter term to the
 * repository's cache, then returns a cold flow that wraps the cache's filtered projects in a
 * ProjectListMapper for each collector.
 */
package app.flow

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import applocation.AppLocation
import app.imageloading.ImageLayout
import app.imageloading.ImageRequestTarget
import app.lifecycle.LifecycleEvent
import app.location.LocationTracker
import app.logging.AppLogger
import app.reports2.OrganizationEntry
import app.reports3.SiteLocationRepository
import app.reports3.Vec3
import app.tracker.state.WorkTrackerState
import app.ui2.Payload
import app.ui2.PayloadHolder
import app.ui2.PayloadReducer
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Applies the organization and the filter term to [filterAction] and maps its filtered projects
 * to [ProjectListData].
 */
internal fun loadProjectList(
    filterAction: BaseRepository,
    organization: OrganizationEntry,
    filter: FilterParams?,
): suspend CoroutineScope.() -> Flow<ProjectListData> = {
    filterAction.apply(organization)
    val cache = filterAction.cache
    cache.setFilterTerm(filter?.filterTerm ?: "")
    val trackerState = filterAction.workerRepository.trackerStore.state.value
    val isTracking = trackerState is WorkTrackerState && trackerState.session.isTracking
    val filteredProjects = cache.filteredProjects
    object : Flow<ProjectListData> {
        /**
         * Every collection starts a new collect on filteredProjects, but trackerState and
         * isTracking stay the values snapshotted when the lambda ran; they are not read again for
         * later collections.
         */
        override suspend fun collect(collector: FlowCollector<ProjectListData>) {
            filteredProjects.collect(ProjectListMapper(collector, trackerState, isTracking, filterAction))
        }
    }
}

/**
 * Reacts only to STARTED; the request is launched in the given scope, so the lifecycle callback
 * returns without waiting for a location.
 */
internal fun requestLocationOnStart(
    locationTracker: LocationTracker,
    scope: CoroutineScope,
): suspend (LifecycleEvent) -> Unit = { event ->
    if (event == LifecycleEvent.STARTED) {
        AppLogger.log("requesting location on start")
        scope.launch { locationTracker.requestLocation() }
    }
}

/**
 * Returns a callback that ignores its argument and, on each call, reduces the payload produced by
 * the previous call, not the holder's current one.
 */
internal fun <T> reduceOnEach(
    reducer: PayloadReducer,
    holder: PayloadHolder,
    initial: Payload,
): suspend (T) -> Unit {
    var payload = initial
    return {
        // With initial p0, the first call stores reduce(p0) = p1 and the second stores reduce(p1);
        // changes made to holder.payload elsewhere are overwritten.
        payload = reducer.reduce(payload)
        holder.payload = payload
    }
}

/**
 * Resolves the pixel size for an image request and notifies the target's waiting callbacks with
 * it.
 */
internal fun resolveImageSize(
    layout: ImageLayout,
    boxScope: BoxWithConstraintsScope,
    target: ImageRequestTarget?,
): suspend CoroutineScope.() -> Unit = {
    val layoutSize = layout.size
    val constraints = if (layoutSize.width > 0 && layoutSize.height > 0) {
        // A layout with both dimensions positive fixes the size exactly; otherwise the surrounding
        // box's constraints apply.
        Constraints.fixed(layoutSize.width, layoutSize.height)
    } else {
        boxScope.constraints
    }
    if (target != null) {
        var size = target.layout.size
        // The target's own size wins when both sides are positive; otherwise each side comes from
        // the constraints. For example, a bounded maxWidth of 300 gives width 300, while an
        // unbounded width gives Int.MIN_VALUE.
        if (size.width <= 0 || size.height <= 0) {
            // Int.MIN_VALUE marks a dimension without a usable bound
            val width = if (constraints.hasBoundedWidth &&
                (constraints.maxWidth > 0 || constraints.maxWidth == Int.MIN_VALUE)
            ) {
                constraints.maxWidth
            } else {
                Int.MIN_VALUE
            }
            val height = if (constraints.hasBoundedHeight &&
                (constraints.maxHeight > 0 || constraints.maxHeight == Int.MIN_VALUE)
            ) {
                constraints.maxHeight
            } else {
                Int.MIN_VALUE
            }
            size = IntSize(width, height)
        }
        // Storing the size and taking a snapshot of the pending callbacks under one lock, then
        // clearing them, means each pending callback is taken by this call once, and the lock is
        // held only for the swap.
        val callbacks = synchronized(target.lock) {
            target.resolvedSize = size
            val pending = ArrayList(target.callbacks)
            target.callbacks.clear()
            pending
        }
        // Callbacks run after the lock is released, so a callback that touches the target does not
        // run while the lock is held.
        for (callback in callbacks) {
            callback.onSizeReady(size.width, size.height)
        }
    }
}

/**
 * Moves the site plot to each new location while the scope is active. A null plot stays null.
 */
internal fun updateSiteLocation(
    scope: CoroutineScope,
    repository: SiteLocationRepository,
): suspend (AppLocation) -> Unit = { location ->
    val state = repository.state
    if (scope.isActive) {
        val current = state.value
        // Only a plot that follows the location gets its nearby sites and selection recomputed;
        // any other plot just has its position moved.
        if (current != null && current.followsLocation) {
            // Sites are fetched once, before update; MutableStateFlow.update may run its function
            // more than once under contention, so findNearestSite can be called repeatedly with
            // this list.
            val sites = repository.getSites()
            state.update { plot ->
                if (plot != null) {
                    val position = Vec3(location.latitude, location.longitude, location.accuracy)
                    val nearestSite = repository.findNearestSite(
                        AppLocation(location.latitude, location.longitude, location.accuracy),
                        sites,
                    )
                    // selectedIndex points at the last site: 3 sites give 2, and 0 sites give
                    // max(-1, 0) = 0. nearbySites holds one marker, or none when there is no
                    // nearest site.
                    plot.copy(
                        position = position,
                        nearbySites = if (nearestSite != null) {
                            listOf(SiteLocationRepository.toMarker(nearestSite))
                        } else {
                            emptyList()
                        },
                        selectedIndex = max(sites.size - 1, 0),
                    )
                } else {
                    null
                }
            }
        } else {
            state.update { plot ->
                plot?.copy(position = Vec3(location.latitude, location.longitude, location.accuracy))
            }
        }
    }
}
