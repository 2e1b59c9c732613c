package app.reports2;

import com.obleza.android.service.objects.ReportsCore$MemberProject$$serializer;

import kotlinx.serialization.KSerializer;

public final class MemberProjectSerializers {
    /**
     * Returns the single shared serializer instance instead of creating one per call.
     */
    public final KSerializer<ReportMemberProject> serializer() {
        return ReportsCore$MemberProject$$serializer.INSTANCE;
    }
}
