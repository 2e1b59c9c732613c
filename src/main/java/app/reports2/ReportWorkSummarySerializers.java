/*
 * Returns the kotlinx.serialization serializer for ReportWorkSummary2 by asking its companion.
 */
package app.reports2;

import app.reports2.ReportWorkSummary2;

import kotlinx.serialization.KSerializer;

public final class ReportWorkSummarySerializers {
    public final KSerializer<ReportWorkSummary2> serializer() {
        return ReportWorkSummary2.Companion.serializer();
    }
}
