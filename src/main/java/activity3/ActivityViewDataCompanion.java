/*
 * Returns the serializer for ActivityViewData by delegating to that class's companion.
 */
package activity3;

import activity3.ActivityViewData;

import kotlinx.serialization.KSerializer;

public final class ActivityViewDataCompanion {

    public final KSerializer<ActivityViewData> serializer(){
        return ActivityViewData.Companion.serializer();
    }
}
