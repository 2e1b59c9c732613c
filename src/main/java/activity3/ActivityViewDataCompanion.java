package activity3;

import com.obleza.android.shared.components.graph.ActivityViewData$$serializer;

import kotlinx.serialization.KSerializer;

public final class ActivityViewDataCompanion {

    /**
     * Returns the shared generated serializer, so no new object is made per call.
     */
    public final KSerializer<ActivityViewData> serializer(){
        return ActivityViewData$$serializer.INSTANCE;
    }
}
