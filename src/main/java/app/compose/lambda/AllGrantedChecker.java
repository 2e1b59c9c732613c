/*
 * Evaluates a feature's permission state in one of two ways, chosen by caseIndex. Case 0 reports
 * whether every MultiplePermissionsState in the holder's permissionStates list has all its
 * permissions granted. Any other index launches the permission request attached to the holder's
 * pending request. Both branches read the FeatureStateHolder given at construction at the moment
 * invoke runs.
 */
package app.compose.lambda;

import com.google.accompanist.permissions.MultiplePermissionsState;

import java.util.Iterator;
import java.util.List;

import app.coroutines.util.n0_2;

public final class AllGrantedChecker implements fo.a_2 {
    public final int caseIndex;
    public final FeatureStateHolder featureState;

    public AllGrantedChecker(FeatureStateHolder featureStateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.featureState = featureStateHolder;
    }

    @Override
    public final Object invoke() {
        // An empty list counts as all granted and returns true. The loop returns false at the
        // first state with an ungranted permission, so for states [granted, denied, granted] the
        // third is never checked.
        switch (this.caseIndex) {
            case 0: {
                List states = (List) this.featureState.permissionStates.getValue();
                boolean allGranted = true;
                if (states != null && (states.isEmpty())) {
                    return true;
                }

                Iterator iterator = states.iterator();
                MultiplePermissionsState multiplePermissionsState;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    if (!hasNext) break;

                    multiplePermissionsState = (MultiplePermissionsState) iterator.next();
                    if (!multiplePermissionsState.getAllPermissionsGranted()) {
                        return false;
                    }
                }
                return allGranted;
            }
            default: {
                qn.p_2 pendingRequest = this.featureState.pendingRequest();
                // The launch is skipped when there is no pending request or its d field holds no
                // state; either way the n0_2.a value is returned.
                if (pendingRequest != null) {
                    MultiplePermissionsState requestState = (MultiplePermissionsState) pendingRequest.d;
                    if (requestState != null) {
                        requestState.launchMultiplePermissionRequest();
                    }
                }
                return n0_2.a;
            }
        }
    }
}
