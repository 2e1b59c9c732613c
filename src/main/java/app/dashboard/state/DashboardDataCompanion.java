package app.dashboard.state;

import com.obleza.feature.dashboard.general.api.DashboardData$$serializer;

import kotlinx.serialization.KSerializer;

public final class DashboardDataCompanion {
    /**
     * Always returns the shared DashboardData$$serializer singleton, never a new instance.
     */
    public final KSerializer<DashboardData> serializer() {
        return DashboardData$$serializer.INSTANCE;
    }
}
