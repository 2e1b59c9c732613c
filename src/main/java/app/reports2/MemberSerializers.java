/*
 * Returns the kotlinx.serialization serializer for ReportMember by asking its companion.
 */
package app.reports2;

import app.reports2.ReportMember;

import kotlinx.serialization.KSerializer;

public final class MemberSerializers {
    public final KSerializer<ReportMember> serializer() {
        return ReportMember.Companion.serializer();
    }
}
