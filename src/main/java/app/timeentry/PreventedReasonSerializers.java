/*
 * Exposes the serializer for PreventedReasonEntry by returning the one that
 * PreventedReasonEntry.Companion supplies.
 */
package app.timeentry;

import app.timeentry.PreventedReasonEntry;

import kotlinx.serialization.KSerializer;

public final class PreventedReasonSerializers {
    public final KSerializer<PreventedReasonEntry> serializer() {
        return PreventedReasonEntry.Companion.serializer();
    }
}
