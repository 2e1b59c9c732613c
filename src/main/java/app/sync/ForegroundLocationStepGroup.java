/*
 * Marks a step group as foreground location, so a feature can be typed to it; the steps live in
 * the base class.
 */
package app.sync;

import java.util.List;

import kotlinx.serialization.Serializable;

@Serializable
public final class ForegroundLocationStepGroup extends PermissionStepGroup {
    public ForegroundLocationStepGroup(List list) {
        super(list);
    }
}
