/*
 * Returns the kotlinx.serialization serializer for ReportMemberProject by asking its companion.
 */
package app.reports2;

import app.reports2.ReportMemberProject;

import kotlinx.serialization.KSerializer;

public final class MemberProjectSerializers {
    public final KSerializer<ReportMemberProject> serializer() {
        return ReportMemberProject.Companion.serializer();
    }
}
