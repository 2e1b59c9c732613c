/*
 * Routes values from a flow to one of five handlers chosen by kind, casting the value and the
 * untyped delegate and host to what that handler needs. Kinds 0 to 3 select offset animation,
 * notification dialogs, location permission checks and organization change forwarding, and every
 * other kind emits a permissions snapshot. Most handlers emit a derived value into delegate as a
 * FlowCollector. The offset handler drives an AnimationRunner instead, and the dialog handler
 * shows buttons through an ItemLoader and may navigate through host.
 */
package app.compose.lambdas

import app.coroutines.util.AppUtils
import app.coroutines.util.ClassPathEntry
import app.flow7.ServiceDependencies
import app.geometry.Offset
import app.lambdas.AnimationRunner
import app.lambdas.AppContextHolder
import permission.model.Permissions
import app.permissions.PermissionState2
import app.reports2.OrganizationEntry
import app.session.OrgChangeEvent
import app.session.OrganizationManager
import app.status2.NotificationMessage
import app.sync.LocationRequirement
import app.ui.ButtonItem
import app.ui.DurationBase
import app.ui.ItemLoader
import app.ui.TextResourceRef
import com.norsarix.app.screen.MainActivity
import com.obleza.Norsarix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventCollector(
    private val kind: Int,
    private val delegate: Any,
    val host: Any,
) : FlowCollector<Any?> {

    /**
     * Each branch casts value unchecked, so a value of the wrong type for the configured kind
     * throws a ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitOffset(value as Offset)
            1 -> showDialog(value as NotificationMessage)
            2 -> emitLocation(value as ClassPathEntry)
            3 -> emitOrgChange(value as OrgChangeEvent)
            else -> emitPermissions(value as OrganizationEntry)
        }
    }

    private suspend fun emitOffset(value: Offset) {
        val target = value.packedValue
        @Suppress("UNCHECKED_CAST")
        val runner = delegate as AnimationRunner
        val current = runner.currentValue() as Offset
        val currentPacked = current.packedValue
        val maskedCurrent = currentPacked and 0x7FFFFFFF7FFFFFFFL
        // Packed bits of an offset whose coordinates are both NaN (unspecified)
        val unspecifiedBits = 0x7FC000007FC00000L
        val maskedTarget = 0x7FFFFFFF7FFFFFFFL and target
        // Animates only when neither offset is unspecified and the floats in the low 32 bits of
        // current and target differ. The animation is launched in host's scope, so emit returns
        // without waiting for it. Otherwise, for example when the target is unspecified or only
        // the high half changed, the runner snaps straight to the target.
        if (maskedCurrent != unspecifiedBits && maskedTarget != unspecifiedBits
            && Float.fromBits(((runner.currentValue() as Offset).packedValue and 0xFFFFFFFFL).toInt())
            != Float.fromBits((target and 0xFFFFFFFFL).toInt())
        ) {
            val scope = host as CoroutineScope
            scope.launch {
                UpdateSelectionSize(runner, target).run()
            }
        } else {
            runner.snapTo(Offset(target))
        }
    }

    private suspend fun emitPermissions(
        value: OrganizationEntry,
    ) {
        // The entry itself is ignored; each emission recomputes both flags from the organization
        // manager held by host.
        val organizationManager = (host as AppContextHolder).content as OrganizationManager
        @Suppress("UNCHECKED_CAST")
        (delegate as FlowCollector<Any?>).emit(
            Permissions(
                canCreateProjectsV2 = organizationManager.canCreateProject(),
                canInviteMembers = organizationManager.canInviteMembers(),
            )
        )
    }

    private suspend fun emitLocation(value: ClassPathEntry) {
        @Suppress("UNCHECKED_CAST")
        val delegate = delegate as FlowCollector<Any?>
        val hostContext = host as ServiceDependencies
        val locationRequirement = value.requirement as LocationRequirement
        val isAlwaysAllowed = value.allowed as Boolean
        // ALWAYS can only widen the result: allowed false with all location permissions held still
        // yields true, while any other requirement passes allowed through unchanged.
        val effectiveAllowed = if (locationRequirement == LocationRequirement.ALWAYS) {
            val observer = hostContext.permissionStateObserver.current()
            (observer.state.value as PermissionState2).hasAllLocationPermissions() || isAlwaysAllowed
        } else {
            isAlwaysAllowed
        }
        delegate.emit(
            effectiveAllowed
        )
    }

    private suspend fun emitOrgChange(value: OrgChangeEvent) {
        val hostManager = host as OrganizationManager
        // Events that arrive without a session are dropped and nothing is emitted.
        val isAuthenticated = hostManager.sessionInfo2() != null
        @Suppress("UNCHECKED_CAST")
        if (isAuthenticated) (delegate as FlowCollector<Any?>).emit(value)
    }

    suspend fun showDialog(notification: NotificationMessage) {
        val builder = AppUtils.createBuilder()
        // A dismiss button is added only for indefinite notifications and a details button only
        // when details exist, so the list can end up empty.
        if (notification.isIndefinite) {
            builder.add(
                ButtonItem(
                    text = R.string.common_button_dismiss_text,
                    value = null,
                ),
            )
        }
        notification.details?.let {
            builder.add(
                ButtonItem(
                    text = it.textResId,
                    value = "details",
                ),
            )
        }
        val items: List<ButtonItem<Any>> =
            AppUtils.finishOrEmpty(builder)

        val result = (delegate as ItemLoader).loadItem(
            title = notification.title,
            message = notification.message,
            items = items,
            durationBase = if (notification.isIndefinite) {
                DurationBase.INFINITE
            } else {
                DurationBase.DEFAULT
            },
        )
        // Navigation happens only when the loader returns a TextResourceRef whose text is
        // "details", and it uses the intent from the notification's details.
        if (result is TextResourceRef && result.text == "details") {
            val details = notification.details
            details?.let {
                (host as MainActivity).navigationManager.handleLaunchIntent(it.intent)
            }
        }
    }
}
