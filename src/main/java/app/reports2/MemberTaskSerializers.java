/*
 * Returns the shared INSTANCE of ReportsCore$MemberTask$$serializer as the KSerializer for
 * ReportMemberTask.
 */
package app.reports2;

import com.obleza.android.service.objects.ReportsCore$MemberTask$$serializer;

import kotlinx.serialization.KSerializer;

public final class MemberTaskSerializers {
    public final KSerializer<ReportMemberTask> serializer() {
        return ReportsCore$MemberTask$$serializer.INSTANCE;
    }
}
