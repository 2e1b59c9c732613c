/*
 * Serializable sealed base for permission features, tying an id to a step group and settings. The
 * default behaviour reports always available, checks through the step group, and opens settings
 * with the intent from l_2.u. Subclasses such as LocationFeature and CompositeFeature override
 * these.
 */
package app.sync

import android.content.Context
import androidx.core.view.l_2
import com.obleza.service.permission.Features.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.Serializable

@Serializable
sealed class PermissionFeature<T: PermissionStepGroup>(
    val id: Id,
    internal val permission: PermissionStepGroup,
    internal val settings: Details
) {
    open fun createAvailability(context: Context): PermissionStatus {
        return MutablePermissionStatus(true, null, 0)
    }

    open fun checkPermission(context: Context): PermissionCheckResult {
        return permission.checkPermissions(context)
    }

    open fun openSettings(context: Context) {
        context.startActivity(l_2.u(context))
    }


    /**
     * createAvailability runs when this method is called, not when the flow is collected, so
     * collectors get that single snapshot.
     */
    open fun observeAvailability(context: Context): Flow<PermissionStatus> {
        return flowOf(createAvailability(context))
    }
}
