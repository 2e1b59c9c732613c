package app.reports2;

import com.obleza.android.service.objects.ReportsCore$ReportWorkSummary$$serializer;

import kotlinx.serialization.KSerializer;

public final class ReportWorkSummarySerializers {
    /**
     * Returns the single shared serializer instance instead of creating one per call.
     */
    public final KSerializer<ReportWorkSummary2> serializer() {
        return ReportsCore$ReportWorkSummary$$serializer.INSTANCE;
    }
}
