/*
 * Returns the kotlinx serializer for TimesheetEntryCreateArgument, the INSTANCE of its nested
 * $serializer.
 */
package com.obleza.feature.timesheets.create.api;

import kotlinx.serialization.KSerializer;

public final class TimesheetEntryCreateArgumentSerializerProvider {
    public final KSerializer<TimesheetEntryCreateArgument> serializer() {
        return TimesheetEntryCreateArgument.$serializer.INSTANCE;
    }
}
