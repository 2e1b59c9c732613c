/*
 * Returns the kotlinx serializer for TimesheetEntryDetailsArgument, the INSTANCE of its nested
 * $serializer.
 */
package com.obleza.feature.timesheets.details.api;

import kotlinx.serialization.KSerializer;

public final class TimesheetEntryDetailsArgumentSerializerProvider {
    public final KSerializer<TimesheetEntryDetailsArgument> serializer() {
        return TimesheetEntryDetailsArgument.$serializer.INSTANCE;
    }
}
