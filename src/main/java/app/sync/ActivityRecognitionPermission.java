/*
 * Builds the single activity-recognition PermissionStep once, at class load. It joins the runtime
 * permission name chosen by SDK level with a settings dialog whose instructions are the shared
 * prefix steps plus two steps specific to this feature.
 */
package app.sync;

import android.os.Build;

import com.obleza.Norsarix.R;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.util.AppUtils;

import app.collections.CollectionsKt;

public abstract class ActivityRecognitionPermission {
    public static final PermissionStep activityRecognition;

    static {
        // SDK 29 and above (SDK_INT > 28) use the platform permission name; SDK 28 and below fall
        // back to the gms-prefixed name, so the list holds exactly one entry either way.
        List it = AppUtils.singletonListOf(Build.VERSION.SDK_INT > 28 ? "android.permission.ACTIVITY_RECOGNITION" : "com.google.android.gms.permission.ACTIVITY_RECOGNITION");
        // The dialog instructions are the shared PermissionSteps.steps followed by "tap the
        // activity permission" and "set it to allow", in that order.
        ArrayList forUnion = CollectionsKt.plus(PermissionSteps.steps, AppUtils.listOfArgs(new SettingsStep[]{new SettingsTapStep(R.string.permissions_settings_permission_name_activity), new SettingsStateStep(R.string.permissions_settings_state_allow)}));

        SettingsDialogStep dialogStep = new SettingsDialogStep(R.string.permissions_feature_activity_recognition_step_title, R.string.permissions_feature_activity_recognition_step_rationale,  new SettingsDialogDescriptor(forUnion));
        activityRecognition = new PermissionStep("activity-recognition", it, dialogStep);
    }
}
