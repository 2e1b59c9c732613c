/*
 * Confirmation screen that either confirms an account from a VIEW intent carrying link data or
 * polls the service until the account is confirmed. validateService waits until the service is
 * connected and initialized. It then sends the link data to confirmAccount, or starts an interval
 * that calls checkConfirmation until that returns false. Service events feed back into the same
 * path: a login or a request for authentication replays the launching intent through onNewIntent.
 * confirmAccount unregisters events and cancels intervals before it acts, then moves to the splash
 * screen or reports an error. openMailClicked offers a chooser of installed mail apps.
 */
package com.obleza.norsarix.app.login;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.LoginActivity;
import com.obleza.norsarix.app.SplashActivity;
import com.obleza.norsarix.support.Completion;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.NorsarixServiceHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import trikita.log.Log;

public class UserConfirmationActivity extends NorsarixActivity {
    private NorsarixServiceHolder service;

    /**
     * Event listener for changes in the service
     *
     */
    private NorsarixServiceEvents events  = new NorsarixServiceEvents(this, false) {
        @Override
        public void onLoggedIn(Intent results) {
            // When the launching intent is not a confirmation link, a login means the wait is
            // over, so the app restarts at the splash screen with the task cleared.
            UserConfirmationActivity activity = UserConfirmationActivity.this;

            // Not opened from a confirmation link: restart from the splash screen
            if (!activity.isConfirmAccount(activity.getIntent())) {
                startActivity(new Intent(UserConfirmationActivity.this.getContext(), SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                UserConfirmationActivity.this.finish();
            } else {
                // If they are trying to confirm an account, confirm them, but warn about their being logged in to someone else if needed
                activity.onNewIntent(activity.getIntent());
            }
        }

        @Override
        public void onNeedAuthentication(Intent ev) {
            if (!UserConfirmationActivity.this.isTaskRoot()) return;

            UserConfirmationActivity.this.onNewIntent(UserConfirmationActivity.this.getIntent());
        }
    };

    /**
     * Standard onCreate
     *
     * @param savedState
     */
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.view_user_confirmation);

        service = new NorsarixServiceHolder(this) {
            @Override
            protected void serviceChanged() {
                UserConfirmationActivity.this.validateService();
            }
        };
        service.aquire();
        events.register();
    }

    /**
     * Standard onDestroy
     */
    @Override
    protected void onDestroy() {
        service.release();
        events.unregister();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        events.unregister();
    }

    /**
     * Standard onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        events.register();
        validateService();
    }

    /**
     * Create options menu (stub)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Back key was pressed - just back to login
     */
    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It starts the login screen in a cleared
        // task instead.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Releasing the holder and unregistering events here stops callbacks as soon as finish is
     * called. onDestroy makes the same calls again afterwards.
     */
    @Override
    public void finish() {
        service.release();
        events.unregister();
        super.finish();
    }

    /**
     * A confirmation link delivered to an instance that is already running is handled here.
     * getIntent() still returns the original intent, because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isConfirmAccount(intent))
            confirmAccount(intent.getData().toString());
    }

    private void validateService() {
        if (!service.isConnected()) return;
        // Confirmation and polling both need a service that is connected and initialized, so this
        // method returns until both conditions hold.
        if (!service.get().isInitialized()) return;
        Log.i("AccountConfirm", "validateService");

        if (isConfirmAccount(getIntent())) {
            confirmAccount(getIntent().getData() . toString());
        } else {
            // Polls on an interval of 10.0. The Completion receives the scheduled task, and
            // cancelInterval(task) stops the polling once checkConfirmation returns false.
            performOnInterval(10.0F, new Completion<Runnable>() {
                @Override
                public void onComplete(Runnable task) {
                    if (!checkConfirmation())
                        cancelInterval(task);
                }
            });
        }
    }

    /**
     * Poll the api to see if the account has been confirmed, so the user can move on with their life
     *
     * @return true while the account is still unconfirmed and polling should go on
     */
    private boolean checkConfirmation() {
        // Returns true only when the service reports the account as still unconfirmed. Both a
        // confirmed account and an exception, which is reported with error(..., true), return
        // false and so end the polling.
        try {
            if (!service.get().checkAccountConfirmed()) return true;
        } catch(Exception ex) {
            error("Confirmation check failed", ex, true);
        }

        return false;
    }

    /**
     * Check if this is from a link in an email
     */
    private boolean isConfirmAccount(Intent intent) {
        Log.i("CheckIntent", intent.toString());
        if (intent.getExtras() != null)
            Log.i("Extras",  intent.getExtras().toString() );

        // Only an ACTION_VIEW intent with non-null data counts as a link. For example, a launcher
        // intent with the MAIN action returns false.
        if (!Intent.ACTION_VIEW.equals(intent.getAction()))
            return false;

        return intent.getData() != null;
    }

    private void confirmAccount(String data) {
        try {
            // Events are unregistered and intervals cancelled first, so polling and onLoggedIn
            // cannot start a second confirmation while this one runs.
            events.unregister();
            cancelIntervals();

            // An account cannot be confirmed while another user is logged in. The user is told to
            // log out first.
            if (service.get().isLoggedIn()) {
                error("Cannot confirm account",
                        "You are already logged into another account. Please logout and try confirming again.",
                        null,
                        true);
            } else if (!service.get().confirmAccount(data)) {
                alert("Account confirmed",
                        "Please login",
                        NO_DETAILS,
                        "OK",
                        null,
                        null,
                        new Completion<Integer>() {
                            @Override
                            public void onComplete(Integer result) {
                                Log.i("Account Confirmed", "Moving to splash");
                                startActivity(new Intent(UserConfirmationActivity.this.getContext(), SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                UserConfirmationActivity.this.finish();
                            }
                        }
                );
            }
            else {
                Log.i("Account Confirmed", "Moving to login");
                startActivity(new Intent(getContext(), SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        } catch(Exception ex) {
            error("Failed to confirm account", ex, true);
        }
    }

    @Override
    public void onFatalError() {
        // The splash screen is started with CLEAR_TASK only when this activity is the task root.
        // In every case the activity finishes.
        if (isTaskRoot()) {
            Log.i("Account Confirmation", "Fatal error, moving to Main");
            startActivity(new Intent(getContext(), SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }

        finish();
    }

    public void openMailClicked(View v) {
        // Finds the activities that handle a mailto VIEW intent and collects their packages into a
        // set, so each app appears once. It then builds a labeled launch intent for each package,
        // skipping any package with no launch intent or an unknown name.
        Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
        Set<String> packages = new HashSet<String>();
        Intent launchIntent;
        for(ResolveInfo resInfo: getPackageManager().queryIntentActivities(emailIntent, 0))
            packages.add(resInfo.activityInfo.packageName);
        List<Intent> emailIntents = new ArrayList<Intent>();
        for (String pkg: packages) {
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(pkg, 0);
                launchIntent = getPackageManager().getLaunchIntentForPackage(pkg);
                if(launchIntent == null) continue;
                String appName = getPackageManager().getApplicationLabel(info).toString();
                emailIntents.add(new LabeledIntent(launchIntent, pkg, appName, info.icon));
            } catch (PackageManager.NameNotFoundException e) {}
        }

        // The first collected intent becomes the chooser's main target and the rest are passed as
        // initial intents. For example, with three mail apps the first goes to the target and the
        // other two to the extras. With none, the chooser wraps the plain mailto intent.
        if (!emailIntents.isEmpty()) {
            emailIntent = emailIntents.get(0);
            emailIntents.remove(0);
        }

        Intent chooser = Intent.createChooser(emailIntent, "Which email app do you want to open?");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntents.toArray(new LabeledIntent[emailIntents.size()]));
        startActivity(chooser);
    }
}
