/*
 * Builds one permission feature out of several child features. It wraps their step groups in a
 * CompositePermissionStepGroup and folds their availability and permission checks together.
 */
package app.sync

import android.content.Context
import com.obleza.service.permission.Features.Id

class CompositeFeature(
    id: Id,
    settings: Details,
    internal vararg val features: PermissionFeature<PermissionStepGroup>
) : PermissionFeature<CompositePermissionStepGroup>(
    id,
    CompositePermissionStepGroup(ArrayList(features.map { it.permission })),
    settings
) {
    override fun createAvailability(context: Context): PermissionStatus {
        // The children's availabilities are spread into an AvailabilityGroup, which is available
        // only when every child is.
        return AvailabilityGroup(
            *features.map { it.createAvailability(context) }.toTypedArray()
        )
    }

    override fun checkPermission(context: Context): PermissionCheckResult {
        // The check needs at least one feature, because reduce throws on an empty list. Grants are
        // ANDed, results are concatenated in feature order, and the first non-null nextStep wins.
        // For example, A(granted, next null) and B(denied, next S) give granted false and next S.
        return features.map { it.checkPermission(context) }.reduce { aggregate, result ->
            PermissionCheckResult(
                aggregate.granted && result.granted,
                aggregate.results + result.results,
                aggregate.nextStep?: result.nextStep
            )
        }
    }
}
