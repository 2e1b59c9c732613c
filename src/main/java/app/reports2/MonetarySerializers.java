/*
 * Returns the shared INSTANCE of ReportsCore$Monetary$$serializer as the KSerializer for
 * ReportMonetary.
 */
package app.reports2;

import com.obleza.android.service.objects.ReportsCore$Monetary$$serializer;

import kotlinx.serialization.KSerializer;

public final class MonetarySerializers {
    public final KSerializer<ReportMonetary> serializer() {
        return ReportsCore$Monetary$$serializer.INSTANCE;
    }
}
