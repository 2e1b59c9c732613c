/*
 * Wraps the permission steps in typed step groups once, at class load. Each group is a single
 * step, except background location, whose second step depends on the SDK level. Reading a step
 * class here runs that class's own static setup first.
 */
package app.sync;

import android.os.Build;

import app.coroutines.util.AppUtils;

import app.collections.ListBuilder;

public abstract class PermissionGroups {
    public static final ActivityRecognitionStepGroup activityRecognitionGroup;
    public static final BackgroundLocationStepGroup backgroundLocationGroup;
    public static final ForegroundLocationStepGroup locationGroup;
    public static final NotificationStepGroup notificationGroup;

    static {
        ForegroundLocationStepGroup group = new ForegroundLocationStepGroup(AppUtils.singletonListOf(LocationForegroundPermission.locationForeground));
        locationGroup = group;
        PermissionStep backgroundStep = null;

        // The background step is added only on SDK 30 and above; otherwise the second entry of the
        // list below is null.
        if(Build.VERSION.SDK_INT >= 30) {
            backgroundStep = FullLocationPermission.backgroundStep ;
        }
        BackgroundLocationStepGroup group1 = new BackgroundLocationStepGroup(ListBuilder.fromArray(new PermissionStep[]{
                FullLocationPermission.basicStep,
                backgroundStep
        }));
        backgroundLocationGroup = group1;
        ActivityRecognitionStepGroup group2 = new ActivityRecognitionStepGroup(AppUtils.singletonListOf(ActivityRecognitionPermission.activityRecognition));
        activityRecognitionGroup = group2;
        PermissionStep notification = null;

        // The notification step is used only from SDK 33; below that, null is handed to
        // listOfNullable.
        if(Build.VERSION.SDK_INT >= 33 ) {
            notification = NotificationPermission.notification;
        }
        NotificationStepGroup group3 = new NotificationStepGroup(AppUtils.listOfNullable(notification));
        notificationGroup = group3;
    }
}
