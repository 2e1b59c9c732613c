package app.timeentry;

import com.obleza.android.service.objects.timesheets.PreventedReason$$serializer;

import kotlinx.serialization.KSerializer;

public final class PreventedReasonSerializers {
    /**
     * Returns the generated serializer's INSTANCE field, so every call hands back the same object.
     */
    public final KSerializer<PreventedReasonEntry> serializer() {
        return PreventedReason$$serializer.INSTANCE;
    }
}
