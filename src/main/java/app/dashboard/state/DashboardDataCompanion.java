/*
 * Gives access to the DashboardData serializer by forwarding to
 * DashboardData.Companion.serializer().
 */
package app.dashboard.state;

import app.dashboard.state.DashboardData;

import kotlinx.serialization.KSerializer;

public final class DashboardDataCompanion {
    public final KSerializer<DashboardData> serializer() {
        return DashboardData.Companion.serializer();
    }
}
