/*
 * Derives a value from one FeatureStateHolder according to caseIndex. Case 0 pairs each permission
 * group of the feature's requirement with the permission state at the same position in
 * permissionStates. Any other index reports whether the feature is both enabled and available in
 * its UI state.
 */
package app.compose.lambda;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionGroup;

import rn.g0_2;

public final class PermissionStateSupplier implements fo.a_2 {
    public final int caseIndex;
    public final FeatureStateHolder featureState;

    public PermissionStateSupplier(FeatureStateHolder permissionState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.featureState = permissionState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                FeatureStateHolder featureState = this.featureState;
                Iterable groups = featureState.feature.requirement.groups;

                // Pairs are built by position, so permissionStates must have at least as many
                // entries as there are groups. With groups [A, B], the result passed to g0_2.x
                // holds (A, states[0]) and (B, states[1]). The state list is read again on every
                // iteration.
                ArrayList collection1 = new ArrayList<>(rn.s_2.U(groups, 10));
                int i = 0;

                for (Object item : groups) {
                    int index = i + 1;
                    // The counter goes negative only if it wraps past Integer.MAX_VALUE; then
                    // qn.t_2.Q() is called and throw null raises a NullPointerException.
                    if (i < 0) {
                        qn.t_2.Q();
                        throw null;
                    }

                    PermissionGroup group = (PermissionGroup) item;
                    collection1.add(new qn.p_2(group,
                            ((List) featureState.permissionStates.getValue()).get(i)));
                    i = index;
                }
                return g0_2.x(collection1);
            }
            default: {
                FeatureStateHolder featureState = this.featureState;
                boolean available;
                // A null holder gives false, as does a disabled or unavailable one; only enabled
                // and available gives true.
                if (featureState != null) {
                    boolean granted = featureState.getEnabled();
                    available = true;
                    if (!granted || !featureState.getUiState().isAvailable()) {
                        available = false;
                    }
                } else {
                    available = false;
                }
                return available;
            }
        }
    }
}
