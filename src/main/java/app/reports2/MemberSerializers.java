package app.reports2;

import com.obleza.android.service.objects.ReportsCore$Member$$serializer;

import kotlinx.serialization.KSerializer;

public final class MemberSerializers {
    /**
     * Returns the single shared serializer instance instead of creating one per call.
     */
    public final KSerializer<ReportMember> serializer() {
        return ReportsCore$Member$$serializer.INSTANCE;
    }
}
