/*
 * Returns the kotlinx serializer for TimesheetEntryEditArgument, the INSTANCE of its nested
 * $serializer.
 */
package com.obleza.feature.timesheets.create.api;

import kotlinx.serialization.KSerializer;

public final class TimesheetEntryEditArgumentSerializerProvider {
    public final KSerializer<TimesheetEntryEditArgument> serializer() {
        return TimesheetEntryEditArgument.$serializer.INSTANCE;
    }
}
