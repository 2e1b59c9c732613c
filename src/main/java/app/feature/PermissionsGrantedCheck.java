/*
 * Evaluates one of two checks on a FeatureStateHolder, chosen by variant. Variant 0 returns a
 * Boolean that is true only when the holder exists, is enabled and its UI state is available. Any
 * other variant scans the timesheetState map and returns the first entry whose permissions are not
 * all granted, as a qn.p_2 of key and state, or null.
 */
package app.feature;

import com.google.accompanist.permissions.MultiplePermissionsState;

import app.compose.lambda.FeatureStateHolder;

import app.function.a_2;

import java.util.Iterator;
import java.util.Map;

public final class PermissionsGrantedCheck implements a_2 {
    /**
     * 0 selects the availability check; all other values select the permission scan, which reads
     * state without a null check and so needs a non-null holder.
     */
    public final int variant;
    public final FeatureStateHolder state;

    public PermissionsGrantedCheck(FeatureStateHolder state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object obj;
        boolean z;
        int i = this.variant;
        FeatureStateHolder holder = this.state;
        switch (i) {
            case 0:
                z = true;
                // Short-circuiting keeps a null holder from being dereferenced; a null, disabled
                // or unavailable holder gives false.
                if (holder == null || !holder.isEnabled() || !holder.getUiState().isAvailable()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                // First entry whose permissions are not all granted, or null.
                Iterator it = ((Map) holder.timesheetState.getValue()).entrySet().iterator();
                // With no entries, or all granted, the loop ends with obj null; for {A granted, B
                // denied} it stops at B, and which entry wins follows the map's own iteration
                // order.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (!((MultiplePermissionsState) ((Map.Entry) obj).getValue()).getAllPermissionsGranted()) {
                        break;
                    }
                }
                Map.Entry entry = (Map.Entry) obj;
                return entry != null ? new qn.p_2(entry.getKey(), entry.getValue()) : null;
        }
    }
}
