/*
 * Declares the activity-recognition permission feature, typed to its step group, passing the id,
 * group and details to PermissionFeature.
 */
package app.sync;

import com.obleza.service.permission.Features$Id;

import kotlinx.serialization.Serializable;

@Serializable
public final class ActivityRecognitionFeature extends PermissionFeature<ActivityRecognitionStepGroup> {
    public ActivityRecognitionFeature(Features$Id features$Id, PermissionStepGroup group, Details details) {
        super(features$Id, group, details);
    }
}
