/*
 * Returns ActivityLevelSerializer.INSTANCE as the KSerializer for SummaryItem.
 */
package app.reports2;

import kotlinx.serialization.KSerializer;

public final class SummaryItemSerializers {
    public final KSerializer<SummaryItem> serializer() {
        return ActivityLevelSerializer.INSTANCE;
    }
}
