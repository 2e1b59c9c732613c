/*
 * Companion whose serializer method returns the generated TimeEntryParam serializer singleton.
 */
package app.timesheets2;

import com.obleza.feature.timesheets.details.api.TimeEntryParam$$serializer;

import kotlinx.serialization.KSerializer;

public final class TimeEntryParamCompanion {
    public final KSerializer<TimeEntryParam> serializer() {
        return TimeEntryParam$$serializer.INSTANCE;
    }
}
