/*
 * Builds the foreground-location PermissionStep once, at class load. It requests both coarse and
 * fine location, and its settings dialog lists the shared prefix steps, then tapping the location
 * permission, then choosing a state whose wording depends on the SDK level.
 */
package app.sync;

import android.os.Build;

import com.obleza.Norsarix.R;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.util.AppUtils;

import app.collections.CollectionsKt;

import app.collections.ListBuilder;

public abstract class LocationForegroundPermission {
    public static final PermissionStep locationForeground;

    static {
        // The initial 0 is always overwritten by one of the two branches below.
        int i = 0;
        List  it = PermissionSteps.steps;

        int i2 = R.string.permissions_settings_state_allow_while_in_use;

        // From SDK 29 the user is told to pick "allow while in use"; on SDK 28 and below the text
        // is plain "allow".
        if (Build.VERSION.SDK_INT >= 29) {
            i = i2;
        } else {
            i = R.string.permissions_settings_state_allow;
        }


        SettingsTapStep step = new SettingsTapStep(R.string.permissions_settings_permission_name_location);
        SettingsStateStep step2 = new SettingsStateStep(i);

        // The order is the shared prefix first, then the tap step, then the state step, which is
        // the order the dialog shows them in.
        ArrayList forUnion = CollectionsKt.plus(it, AppUtils.listOfArgs(new SettingsStep[]{
                step,
                step2
        }));

        SettingsDialogStep dialogStep = new SettingsDialogStep(R.string.permissions_feature_location_step_normal_title, R.string.permissions_feature_location_step_normal_rationale, new SettingsDialogDescriptor(forUnion));
        // Both location permissions sit in one step, so PermissionStepGroup treats the step as
        // granted only when both check as granted.
        ArrayList permissions = ListBuilder.fromArray(new String[]{"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"});
        locationForeground = new PermissionStep("location-foreground", permissions, dialogStep);
    }
}
