/*
 * Runs as a coroutine state machine for a suspending lambda over location tracking events. On a
 * TrackingProhibitedNotificationEvent it reads whether the location feature is granted, refreshes
 * that feature's availability, and then writes a ConsentFeatureState to stateHolder when either
 * check fails, or null when both pass. Other events return Unit and leave the state alone. invoke
 * goes through create, which copies the three captured values into a fresh instance holding the
 * event. The fields carry the feature, availability and grant across the one point where refresh
 * may suspend.
 */
package app.feature

import app.feature.PermissionsGrantedCheck
import app.notification.events.LocationTrackingEvent
import app.notification.events.TrackingProhibitedNotificationEvent
import app.sync.Availability
import app.sync.AvailabilityCheck
import app.sync.PermissionFeature
import app.sync.PermissionFeatures
import n1.WritableState
import app.dispatch5.OrgRouteBuilder
import q9.UtilsKt
import app.coroutines.util.ResultChecks
import app.reports2.TrackingFeature
import app.reports2.TrackingFeatureRequest
import un.Continuation2
import vn.SuspendMarker
import wn.SuspendBlock

class PermissionCheckCoroutine(
    val module: ProjectListUiModule,
    val navHandler: OrgRouteBuilder,
    val stateHolder: WritableState,
    completion: Continuation2?,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var feature: PermissionFeature? = null
    var availability: Availability? = null
    var wasGranted: Boolean = false
    /**
     * 0 before the first run and 1 once refresh has been called; any other value reaching
     * invokeSuspend is treated as a resume without invoke.
     */
    var state: Int = 0
    var event: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val created = PermissionCheckCoroutine(module, navHandler, stateHolder, completion)
        created.event = value
        return created
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1 as LocationTrackingEvent,
            p2 as Continuation2
        ) as PermissionCheckCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val event = this.event as LocationTrackingEvent?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED

        val granted: Boolean
        val availability: Availability
        val feature: PermissionFeature
        // On resume the locals are restored from the fields saved before refresh, and
        // throwOnFailure rethrows if the refresh ended with an exception.
        if (this.state != 0) {
            if (this.state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            granted = this.wasGranted
            availability = this.availability!!
            feature = this.feature!!
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            if (event !is TrackingProhibitedNotificationEvent) {
                return Unit
            }
            feature = PermissionFeatures.location
            val permissionService = module.permissionService
            granted = feature.status(permissionService.context).granted
            availability = feature.checker(permissionService.context)
            // Everything needed afterwards is saved before refresh, because a suspension returns
            // from this method and the resume sees only the fields.
            this.event = null
            this.feature = feature
            this.availability = availability
            this.wasGranted = granted
            this.state = 1
            // If refresh finishes without suspending, control falls through with the locals
            // already set.
            if ((availability as AvailabilityCheck).refresh(this) === suspended) {
                return suspended
            }
        }

        // granted was read before refresh, but isAvailable() is read after it. If granted is true
        // and isAvailable() is false, a ConsentFeatureState is still written, and
        // FeatureRequestHandler gets true so it resolves the error rather than requesting the
        // feature.
        stateHolder.value = if (!granted || !availability.isAvailable()) {
            ConsentFeatureState(
                TrackingFeatureRequest(UtilsKt.singletonList(TrackingFeature.LOCATION)),
                FeatureRequestHandler(granted, navHandler, feature, stateHolder),
                PermissionsGrantedCheck(stateHolder, 1),
                feature
            )
        } else {
            null
        }
        return Unit
    }
}
