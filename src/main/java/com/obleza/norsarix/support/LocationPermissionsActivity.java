/*
 * Guides the user through location and motion permission screens. createIntent records the
 * caller's context statically and lists the permissions to ask for. onCreate shows a location or
 * motion intro screen, or finishes when neither is needed. Buttons in the bound layouts call the
 * request, settings and notNow methods. After each result, viewForState picks the next screen in a
 * fixed order, and 0 means done. When done, the results go to the requesting context if it accepts
 * them, and finish asks the bound service to re-test permissions.
 */
package com.obleza.norsarix.support;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.motion.UserMotionProvider;
import com.obleza.support.PermissionsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class LocationPermissionsActivity extends AppCompatActivity {

    /**
     * True when the array names fine or coarse location; any other permissions are ignored.
     */
    final public static boolean shouldHanleRequest(String[] permissions) {
        final Collection<String> p = Arrays.asList(permissions);
        if(p.contains(Manifest.permission.ACCESS_FINE_LOCATION)) return true;
        if(p.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) return true;
        return false;
    }

    private NorsarixServiceHolder serviceHolder;
    private boolean completedMotionWarmup = false;
    private int REQUEST_CODE;
    /**
     * Static so the activity started from the intent can reach the context that called
     * createIntent. Only the last caller is kept, and onDestroy clears it.
     */
    private static Context CONTEXT_HOLDER;
    private Context requestingContext;
    private int activeView;

    /**
     * The permissions extra lists the location permissions followed by the motion permissions. The
     * request code is always 0, and FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity
     * context.
     */
    final public static Intent createIntent(Context context) {
        CONTEXT_HOLDER = context;
        final Intent intent = new Intent(context, LocationPermissionsActivity.class);
        final List<String> permissions = new ArrayList<>();
        Collections.addAll(permissions, LocationProvider.LOCATION_PERMISSIONS);
        Collections.addAll(permissions, UserMotionProvider.MOTION_PERMISSIONS);
        intent.putExtra("permissions", permissions.toArray(new String[0]));
        intent.putExtra("requestCode", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Location takes priority over motion; the result is null when neither is needed.
     * getNotificationPermissionText follows the same order.
     */
    final public static String getBannerPermissionText(Context context) {
        if(LocationProvider.getNeedsLocationPermission()) {
            return context.getResources().getString(R.string.locations_alert);
        } else if(UserMotionProvider.getNeedsPermission()) {
            return context.getResources().getString(R.string.motion_alert);
        } else {
            return null;
        }
    }

    final public static String getNotificationPermissionText(Context context) {
        if(LocationProvider.getNeedsLocationPermission()) {
            return context.getResources().getString(R.string.locations_notification);
        } else if(UserMotionProvider.getNeedsPermission()) {
            return context.getResources().getString(R.string.motion_notification);
        } else {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is bound before any early finish, so the permission re-test in finish and
        // the release in onDestroy apply on every path.
        bindToService();

        requestingContext = CONTEXT_HOLDER;

        final String[] permissions = getIntent().getStringArrayExtra("permissions");
        // With no permissions in the intent, the activity closes without showing anything.
        if(permissions == null || permissions.length == 0) {
            super.finish();
            return;

        } else{
            REQUEST_CODE = getIntent().getIntExtra("requestCode", 0);
        }

        if(LocationProvider.getNeedsLocationPermission()) {
            activeView = R.layout.view_locations_permissions;
        } else if(UserMotionProvider.getNeedsPermission()) {
            activeView = R.layout.view_motion_permission;
        } else {
            super.finish();
            return;
        }

        final ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), activeView, null, false);
        binding.setVariable(BR.model, this);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsEvent.SCREEN_PERMISSION.log();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two intro screens stay until the user acts. Any other screen is recomputed on
        // resume, so returning from settings with location now on moves to the next screen or
        // finishes.
        if(activeView == R.layout.view_locations_permissions) return;
        if(activeView == R.layout.view_motion_permission) return;
        if(viewForState() == 0) {
            finish();
        } else {
            switchToViewForState();
        }
    }

    private void bindToService() {
        // Bind to norsarix service
        serviceHolder = new NorsarixServiceHolder(this) {
            @Override
            protected void serviceChanged() {
            }
        };
        serviceHolder.aquire();
    }

    private void unbindToService() {
        if(serviceHolder != null) serviceHolder.release();
    }

    @Override
    public void finish() {
        // Only when no screen remains does it ask the connected service to re-test permissions,
        // whichever path called finish.
        if(viewForState() == 0) {
            if (serviceHolder != null) {
                if (serviceHolder.get() != null && serviceHolder.isConnected()) {
                    serviceHolder.get().testPermissions();
                }
            }
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        unbindToService();
        CONTEXT_HOLDER = null;
        super.onDestroy();
    }

    /**
     * Recomputes the screen, logs the step by its layout resource name, then rebinds with this
     * activity as the model.
     */
    protected void switchToViewForState() {
        activeView = viewForState();
        if(activeView == 0) {
            finish();
            return;
        }
        Bundle args = new Bundle();
        args.putString("step", getResources().getResourceName(activeView));
        AnalyticsEvent.ACTION_PERMISSION_STEP.log(args);
        final ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), activeView, null, false);
        binding.setVariable(BR.model, this);
        setContentView(binding.getRoot());
    }

    protected int viewForState() {
        // Checks run in a fixed order and the first match wins. Fine location requested but
        // missing gives denied. Background location requested but missing gives while-using.
        // Location mode off gives off. Sensors-only or battery-saving mode gives accuracy. In
        // high-accuracy mode, activity recognition requested but missing gives the motion intro
        // the first time and motion denied after a request.
        final int locationMode = LocationProvider.getLocationMode(this);
        final Collection<String> permissions = Arrays.asList(getIntent().getStringArrayExtra("permissions"));
        if(permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // User refused fine location
            return R.layout.view_locations_denied;

        } else if(permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // User doesn't have background location permission
            return R.layout.view_locations_while_using;

        } else if(locationMode == Settings.Secure.LOCATION_MODE_OFF) {

            // User has location off
            return R.layout.view_locations_off;

        } else if(locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY ||
                  locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING) {

            // Location is on, but not in high accuracy mode
            return R.layout.view_locations_accuracy;

        } else if(locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY &&
           permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION) &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {

            // User has location on, but motion is not yet completed, haven't asked or denied
            return !completedMotionWarmup ? R.layout.view_motion_permission
                                          : R.layout.view_motion_denied;
        }

        // Returning 0 makes callers finish the activity.
        return 0; // No permission views needed
    }

    public void openLocationSettings() {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    public void openAppSettings() {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package URI points the settings screen at this app's details.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public void requestLocationAuthorization() {
        final String[] permissions = LocationProvider.LOCATION_PERMISSIONS;
        doRequest(permissions);
    }

    public void requestMotionAuthorization() {
        // Set before requesting, so a refusal leads to the motion-denied screen rather than the
        // intro again.
        completedMotionWarmup = true;
        final String[] permissions = UserMotionProvider.MOTION_PERMISSIONS;
        doRequest(permissions);
    }

    private void doRequest(String[] permissions) {
        // If everything is already granted, the system dialog is skipped and the next screen is
        // shown directly.
        if(!PermissionsHelper.checkAllPermissions(this, permissions)) {
            PermissionsHelper.requestPermissions(this, REQUEST_CODE, permissions);
        } else {
            switchToViewForState();
        }
    }

    public void notNow() {
        final String[] permissions = getIntent().getStringArrayExtra("permissions");
        // A zero-filled array of one entry per permission, then filled with each permission's
        // current check result, so the caller sees the real state rather than a blanket denial.
        int[] denials = Arrays.copyOf(new int[0], permissions.length);
        int index = 0;
        for(String permission : permissions)
            denials[index++] = ContextCompat.checkSelfPermission(this, permission);
        // Results are forwarded only when the requesting context implements the callback;
        // otherwise the activity just closes.
        if(requestingContext instanceof ActivityCompat.OnRequestPermissionsResultCallback)
            ((ActivityCompat.OnRequestPermissionsResultCallback)requestingContext)
                    .onRequestPermissionsResult(REQUEST_CODE, permissions, denials);
        finish();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // While screens remain, the next one is shown. Once none remain, the system's result is
        // forwarded with the stored request code rather than the requestCode argument.
        if(viewForState() != 0) {
            switchToViewForState();
        } else {
            if(requestingContext instanceof ActivityCompat.OnRequestPermissionsResultCallback)
                ((ActivityCompat.OnRequestPermissionsResultCallback)requestingContext)
                        .onRequestPermissionsResult(REQUEST_CODE, permissions, grantResults);
            finish();
        }
    }
}
