/*
 * Wraps runtime-permission checks and requests for activities, fragments and plain contexts, and
 * can show an explanatory dialog after a result comes back with denials. The check methods compare
 * the ContextCompat result for each permission. Requests go to the fragment, to ActivityCompat
 * when the context is an Activity, or else to PermissionsActivity. A caller passes a permission
 * result to showRequestPermissionsRationaleIfNeeded, which builds a RationaleHelper bound to its
 * activity or fragment. The helper lists the denied permissions by group in a dialog whose OK
 * button requests them again with the same code; when no dialog is needed it returns false and the
 * caller handles the result itself.
 */
package com.obleza.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obleza.Norsarix.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {
    @SuppressWarnings("unused")
    public static class permission {
        public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    }

    static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true as soon as one permission is granted. A null array gives false, and so does an
     * empty one, because the loop never runs.
     */
    static boolean checkAnyPermissions(Context context, String... permissions) {
        if (permissions == null) return false;
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the fragment's current context, so the fragment should be attached when this is called.
     */
    public static boolean checkAnyPermissions(@NonNull Fragment fragment, String... permissions) {
        return checkAnyPermissions(fragment.getContext(), permissions);
    }

    /**
     * Every permission must be granted. A null array gives false, but an empty array gives true,
     * the opposite of checkAnyPermissions on empty input.
     */
    public static boolean checkAllPermissions(Context context, String... permissions) {
        if (permissions == null) return false;
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static boolean checkAllPermissions(@NonNull Fragment fragment, String... permissions) {
        return checkAllPermissions(fragment.getContext(), permissions);
    }

    public static void requestPermissions(@NonNull Fragment fragment, int requestCode, String... permissions) {
        // The result comes back through the fragment's own onRequestPermissionsResult.
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void requestPermissions(Context context, int requestCode, String... permissions) {
        // An Activity can host the system request directly; any other context, such as an
        // application or service context, goes through PermissionsActivity with the same request
        // code.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        } else {
            PermissionsActivity.start(context, permissions, requestCode);
        }
    }

    public static void startSettings(@NonNull Context context) {
        // Opens this app's details screen in system settings. The data URI "package:" plus the
        // package name selects the app.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void requestPermissions(Context context, String... permissions) {
        // Uses request code 0, the value of RESPONSE_CODE_DONT_CARE.
        requestPermissions(context, RESPONSE_CODE_DONT_CARE, permissions);
    }

    /**
     * Zero is also an ordinary request code, so a result with code 0 cannot be told apart from a
     * request made explicitly with 0.
     */
    public static final int RESPONSE_CODE_DONT_CARE = 0;

    /**
     * Fragment variant. Cancelling the dialog passes the original result to the fragment's
     * onRequestPermissionsResult, and OK asks again through the fragment, so the next result also
     * reaches the fragment. The dialog, the PackageManager lookups and the rationale checks all
     * use fragment.getActivity(), so the fragment must be attached.
     */
    public static boolean showRequestPermissionsRationaleIfNeeded(@NonNull final Fragment fragment,
                                                           final int requestCode,
                                                           @NonNull final String[] permissions,
                                                           @NonNull final int[] grantResults) {
        RationaleHelper helper = new RationaleHelper(fragment.getActivity()) {
            @Override
            protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

            @Override
            protected void requestAgain(int requestCode, String[] permissions) {
                PermissionsHelper.requestPermissions(fragment, requestCode, permissions);
            }
        };
        return helper.showRequestPermissionsRationaleIfNeeded(requestCode, permissions, grantResults);
    }

    /**
     * Activity variant. On M and above the activity's own onRequestPermissionsResult is called;
     * below M it is reached only through the compat callback interface or AppCompatActivity.
     * requestAgain is not overridden, so OK goes through requestPermissions(Context, ...), which
     * sees an Activity and uses ActivityCompat.
     */
    public static boolean showRequestPermissionsRationaleIfNeeded(@NonNull final Activity activity,
                                                           final int requestCode,
                                                           @NonNull final String[] permissions,
                                                           @NonNull final int[] grantResults) {
        RationaleHelper helper = new RationaleHelper(activity) {
            @Override
            protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
                } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                    ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                } else if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity)activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        };
        return helper.showRequestPermissionsRationaleIfNeeded(requestCode, permissions, grantResults);
    }

    /**
     * Subclasses decide where a result is forwarded and may change how it is requested again. The
     * activity held here is used for the dialog, the PackageManager and the rationale checks.
     */
    abstract static class RationaleHelper {
        private final Activity context;

        public RationaleHelper(Activity context) {
            this.context = context;
        }

        boolean showRequestPermissionsRationaleIfNeeded(final int requestCode,
                                                        @NonNull final String[] permissions,
                                                        @NonNull final int[] grantResults) {
            List<PermissionInfo> deniedPermissions = getDeniedPermissions(permissions, grantResults);
            // A dialog appears only when something was denied and the platform reports that a
            // rationale should be shown for at least one denied permission. The platform reports
            // false once the user has chosen not to be asked again, so in that case the method
            // returns false at once.
            if (!deniedPermissions.isEmpty() && shouldShowRationale(deniedPermissions)) {
                View titleView = createTitle("requires access to");
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setCustomTitle(titleView)
                        .setAdapter(new PermissionsGroupAdapter(context, deniedPermissions), null);
                // Because setCancelable(false) is set below, back presses and taps outside do not
                // cancel the dialog; onCancel runs only if cancel() is called on the dialog
                // itself.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                });
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dlgInterface, int button) {
                        // Asks again for the whole original array, including permissions already
                        // granted, with the same request code.
                        requestAgain(requestCode, permissions);
                    }
                });
                builder.setCancelable(false);
                builder.show();
                // True tells the caller the result now waits on the dialog and should not be
                // handled yet.
                return true;
            }
            return false;
        }

        protected abstract void onRequestPermissionsResult(int requestCode,
                                                           @NonNull String[] permissions,
                                                           @NonNull int[] grantResults);

        protected void requestAgain(int requestCode, String[] permissions) {
            PermissionsHelper.requestPermissions(context, requestCode, permissions);
        }

        private List<PermissionInfo> getDeniedPermissions(@NonNull String[] permissions,
                                                          @NonNull int[] grantResults) {
            List<PermissionInfo> deniedPermissions = new ArrayList<>();
            PackageManager packageManager = context.getPackageManager();
            // permissions and grantResults are parallel arrays, and grantResults must be at least
            // as long. Example: [A, B, C] with [GRANTED, DENIED, DENIED] yields the infos for B
            // and C. Names the PackageManager does not know are logged and skipped, so they never
            // reach the dialog.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    try {
                        deniedPermissions.add(
                                packageManager.getPermissionInfo(permissions[i], PackageManager.GET_META_DATA)
                        );
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            return deniedPermissions;
        }

        private boolean shouldShowRationale(List<PermissionInfo> deniedPermissions) {
            boolean shouldShowRationale = false;
            for (PermissionInfo info: deniedPermissions) {
                // Stops at the first denied permission for which the platform reports that a
                // rationale should be shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, info.name)) {
                    shouldShowRationale = true;
                    break;
                }
            }
            return shouldShowRationale;
        }

        private View createTitle(String msg) {
            // The app name becomes the dialog heading and msg is shown below it.
            View view = View.inflate(context, R.layout.permissions_title, null);
            ((TextView) view.findViewById(R.id.title)).setText(context.getString(R.string.app_name));
            ((TextView) view.findViewById(R.id.message)).setText(msg);
            return view;
        }
    }
}
