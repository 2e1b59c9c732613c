/*
 * Marks a step group as background location so it can be told apart by type; the base class holds
 * the steps.
 */
package app.sync;

import java.util.List;

import kotlinx.serialization.Serializable;

@Serializable
public final class BackgroundLocationStepGroup extends PermissionStepGroup {
    public BackgroundLocationStepGroup(List list) {
        super(list);
    }
}
