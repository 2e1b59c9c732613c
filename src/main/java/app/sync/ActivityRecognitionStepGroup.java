/*
 * Marks a step group as activity recognition so a feature can be typed to it; the steps are kept
 * by the base class.
 */
package app.sync;

import java.util.List;

import kotlinx.serialization.Serializable;

@Serializable
public final class ActivityRecognitionStepGroup extends PermissionStepGroup {
    public ActivityRecognitionStepGroup(List list) {
        super(list);
    }
}
