/*
 * Builds the five permission features once, from the groups in PermissionGroups plus their display
 * details. Details has a two-argument form (title and subtitle) and a four-argument form (icon,
 * title, subtitle and rationale). The composite feature is built last because it takes the already
 * built full-location and activity-recognition features.
 */
package app.sync;

import com.obleza.Norsarix.R;
import com.obleza.service.permission.Features$Id;

public abstract class PermissionFeatures {
    public static final ActivityRecognitionFeature activityRecognition;
    public static final  CompositeFeature fullLocationWithActivityRecognition;
    public static final  LocationPermission fullLocation;
    public static final LocationFeature foregroundLocation;
    public static final  NotificationFeature notification;

    static {
        // Foreground location uses only a title and a subtitle, with no icon or rationale.
        foregroundLocation = new LocationFeature(Features$Id.FOREGROUND_LOCATION,
                PermissionGroups.locationGroup,
                new Details(R.string.permissions_feature_location_title,
                    R.string.permissions_feature_foreground_location_subtitle ));
        fullLocation = new LocationPermission(Features$Id.FULL_LOCATION,
                PermissionGroups.backgroundLocationGroup ,
                new Details(R.drawable.ic_permission_location, R.string.permissions_feature_location_title, R.string.permissions_feature_location_subtitle, R.string.permissions_feature_location_rationale));
        activityRecognition = new ActivityRecognitionFeature(Features$Id.ACTIVITY_RECOGNITION,
                PermissionGroups.activityRecognitionGroup ,
                new Details(R.drawable.ic_permission_activity, R.string.permissions_feature_activity_recognition_title, R.string.permissions_feature_activity_recognition_subtitle, R.string.permissions_feature_activity_recognition_rationale));
        notification = new NotificationFeature(Features$Id.NOTIFICATION,
                PermissionGroups.notificationGroup ,
                new Details(R.drawable.ic_permission_notifications, R.string.permissions_feature_notifications_title, R.string.permissions_feature_notifications_subtitle, R.string.permissions_feature_notifications_rationale));
        // This must come after fullLocation and activityRecognition are assigned; before that,
        // those static fields are still null.
        fullLocationWithActivityRecognition = new CompositeFeature(Features$Id.FULL_LOCATION_WITH_ACTIVITY_RECOGNITION, new Details(R.string.permissions_feature_location_with_activity_title, R.string.permissions_feature_location_with_activity_subtitle), fullLocation, activityRecognition);
    }
}
