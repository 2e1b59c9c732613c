/*
 * Gives access to the single serializer object for ScheduleStatus.
 */
package app.schedules;

import com.obleza.android.service.data.schedules.ScheduleStatus$$serializer;

import kotlinx.serialization.KSerializer;

/**
 * Each call returns that same shared serializer instance.
 */
public final class ScheduleStatusCompanion {
    public final KSerializer<ScheduleStatus> serializer() {
        return ScheduleStatus$$serializer.INSTANCE;
    }
}
