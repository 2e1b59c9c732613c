/*
 * Builds the notification PermissionStep once, at class load. The runtime permission name is
 * requested only where the SDK has it, and the dialog shows the shared prefix steps followed by
 * tapping the notifications entry and setting it to allow.
 */
package app.sync;

import android.os.Build;

import com.obleza.Norsarix.R;

import app.coroutines.util.AppUtils;

import app.collections.CollectionsKt;

public abstract class NotificationPermission {
    public static final PermissionStep notification;

    static {
        // POST_NOTIFICATIONS is named only on SDK 33 and above; below that, null is passed to
        // listOfNullable in place of a name.
        String i = Build.VERSION.SDK_INT >= 33 ? "android.permission.POST_NOTIFICATIONS":null;
        notification = new PermissionStep("notification",
                AppUtils.listOfNullable(i) ,
                new SettingsDialogStep(R.string.permissions_feature_notification_step_title,
                        R.string.permissions_feature_notification_step_rationale,
                        new SettingsDialogDescriptor(CollectionsKt.plus(PermissionSteps.steps,
                                AppUtils.listOfArgs(new SettingsStep[]{
                                new SettingsTapStep(R.string.permissions_settings_permission_name_notifications),
                                new SettingsStateStep(R.string.permissions_settings_state_allow)
                        }))))
        );
    }
}
