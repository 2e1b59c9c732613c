/*
 * Robolectric tests that drive the app's background paths end to end against the stub server and
 * Play services host. They cover the location-permission notification, push messages, reminders
 * scheduled through WorkManager, activity transitions, geofences with location updates, and the
 * restart after a crash. Before each test, signedIn sets up a signed-in account with an
 * organisation and a project. Each test then changes server state, fires a system event and calls
 * settle, so the service, looper, thread pool and jobs are done before it asserts. The helpers
 * play the system's part: they hand a pending intent's command to the running service, answer
 * permission requests and read posted notifications.
 */
package com.obleza.norsarix;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.DialogInterface;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.content.Context;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.obleza.norsarix.app.DashboardFragment;
import com.obleza.norsarix.app.Host;
import com.obleza.norsarix.app.SchedulesFragment;
import com.obleza.norsarix.support.FragmentActivity;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.NorsarixServiceHolder;
import com.obleza.norsarix.support.motion.UserMotionProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import stubs.android.ShadowJobSchedulerWork;
import stubs.libnorsarix.Server;
import stubs.libnorsarix.ShadowNorsarixPrinter;
import stubs.libnorsarix.ShadowNorsarixService;
import stubs.playservices.PlayServicesHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background jobs, each started as Android starts it: Play services' broadcasts to the
 * manifest's receivers, the job scheduler running the app's job service, FCM starting its
 * messaging service, WorkManager running its work. The app runs in the background: Robolectric
 * creates NorsarixApplication, which binds NorsarixService and starts the core.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * The application Robolectric creates for the test. settle reads its private service field.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set up fresh before each test. The tests add sites, tasks and schedules to org and project.
     */
    private Server.Account user;
    private Server.Organization org;
    private Server.Project project;

    @Before
    public void signedIn() {
        // The account is confirmed and signed in directly on the server side, so none of the
        // sign-in screens run.
        user = Server.signUp("Ada Lovelace", "ada@example.com", "secret1");
        user.confirmed = true;
        Server.signedIn = user;
        org = Server.createOrganization(user, "Acme", "Construction", "1-10");
        project = Server.addProject(org, null, "Roofing");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void locationPermissionWalkthroughGrantsAndSitesAreWatched() throws Exception {
        // This site's id is what the final assertion looks for among the registered geofences.
        Server.Site yard = Server.addSite(org, "Yard", 48.2000, 16.3700, 100);
        // The providers are switched on before settle, so the app's first pass already sees
        // location as enabled.
        enableLocation();
        settle();
        // the core's sites need location: in the background the app notifies, and its tap asks the service
        Notification asked = shadowOf(notifications()).getNotification(NorsarixApplication.NOTIFICATION_LOCATION_PERMISSION);
        assertEquals(app.getString(R.string.locations_notification), shadowOf(asked).getContentText());
        // deliverToService checks that the content intent targets a service and runs its command
        // there. That command is what starts the permission screen picked up on the next line.
        deliverToService(asked.contentIntent);
        Host host = Host.start(shadowOf(app).getNextStartedActivity());
        assertEquals("LocationPermissionsActivity", host.screen());

        host.screenshot("locations_permissions");
        // The two rounds of Allow followed by a granted answer take the walkthrough through both
        // permission requests.
        host.clickText("Allow");
        answer(host, PackageManager.PERMISSION_GRANTED);
        host.screenshot("motion_permission");
        host.clickText("Allow");
        answer(host, PackageManager.PERMISSION_GRANTED);

        // The walkthrough ends with no screen showing. The following settle gives the app time to
        // register the site's geofence.
        assertEquals("(none)", host.screen());
        settle();
        assertTrue(PlayServicesHost.geofenceIds().contains(String.valueOf(yard.id)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refusedLocationPermissionLeadsToTheAppSettings() throws Exception {
        Server.addSite(org, "Yard", 48.2000, 16.3700, 100);
        enableLocation();
        settle();
        deliverToService(shadowOf(notifications()).getNotification(NorsarixApplication.NOTIFICATION_LOCATION_PERMISSION).contentIntent);
        Host host = Host.start(shadowOf(app).getNextStartedActivity());

        host.clickText("Allow");
        // After the denial, the same Allow button leads to the app's page in the system settings,
        // which host.external records as the last outside intent.
        answer(host, PackageManager.PERMISSION_DENIED);
        host.screenshot("locations_denied");
        host.clickText("Allow");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.external.get(host.external.size() - 1).getAction());
        // With the permission refused, no geofence is registered.
        assertTrue(PlayServicesHost.geofenceIds().isEmpty());
    }

    @Test
    public void pushRegistersTheTokenPassesClientMessagesOnAndOpensTheLinkedScreen() {
        settle();
        // The Play services stub issues a new FCM token. Once the app settles, the server must
        // hold it as the user's push token.
        String token = PlayServicesHost.newToken(app);
        settle();
        assertEquals(token, user.pushToken);

        // A one-element array, so that the anonymous subclass can set the flag.
        boolean[] featuresChanged = {false};
        // The instance is not stored; only its onFeaturesChanged override matters, and that
        // override sets the flag.
        new NorsarixServiceEvents(app) {
            @Override
            protected void onFeaturesChanged(Intent intent) {
                featuresChanged[0] = true;
            }
        };
        // One push carries both a client message for the app and a link under hs_action. With the
        // title and text passed below, it also posts a notification.
        Map<String, String> data = new HashMap<>();
        data.put("clientMessage", "features-changed");
        data.put("hs_action", "x-norsarix://open/dashboard");
        PlayServicesHost.receiveMessage(app, data, "Norsarix", "Your dashboard has news");
        settle();
        assertTrue(featuresChanged[0]);

        // The newest notification is opened the way a tap would open it, and it must land on the
        // dashboard fragment.
        Intent opened = shadowOf(latestNotification().contentIntent).getSavedIntent();
        Host host = Host.start(opened);
        assertEquals("FragmentActivity", host.screen());
        assertTrue(shownFragment(host) instanceof DashboardFragment);
    }

    @Test
    public void scheduledReminderShowsItsNotificationAndItsAlert() throws Exception {
        Server.Task roof = Server.addTask(project, "Fix the roof");
        Server.Site yard = Server.addSite(org, "Yard", 48.2000, 16.3700, 100);
        // Times are in milliseconds: 3_600_000 is one hour, which matches the
        // idleFor(Duration.ofHours(1)) below. The shift starts one hour from now and ends two
        // hours from now.
        Server.Schedule shift = Server.addSchedule(roof, user, yard, Server.now() + 3_600_000, Server.now() + 7_200_000);
        // the user started the app (the README's start) and left it for the home screen
        Host.start().home();
        settle();
        // The push makes the app enqueue reminder work tagged NOTIFY_ plus the schedule id. No
        // notification for the task exists yet.
        PlayServicesHost.receiveMessage(app, Collections.singletonMap("clientMessage", "schedules-changed"), null, null);
        settle();
        assertEquals(0, titled("Fix the roof").size());
        List<WorkInfo> reminders = WorkManager.getInstance(app).getWorkInfosByTag("NOTIFY_" + shift.id).get();
        assertEquals(WorkInfo.State.ENQUEUED, reminders.get(0).getState());

        // Moving the main looper's clock by one hour reaches the shift's start, so the enqueued
        // work runs during the next settle and posts exactly one notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        settle();
        assertEquals(1, titled("Fix the roof").size());
        Notification reminder = titled("Fix the roof").get(0);

        // the alert waits for the app to come to the front; the reminder's tap brings it there
        Host host = Host.start(shadowOf(reminder.contentIntent).getSavedIntent());
        // The alert text names the site. Its negative button closes the alert and leaves the
        // schedules fragment in front.
        assertEquals("Your job at Yard starts now.", Host.text(Host.dialog(), android.R.id.message));
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertTrue(shownFragment(host) instanceof SchedulesFragment);
    }

    @Test
    public void eachReminderOpensItsOwnSchedule() {
        // The two schedules start one and two hours out, and each has its own task title so their
        // notifications can be told apart.
        Server.Site yard = Server.addSite(org, "Yard", 48.2000, 16.3700, 100);
        Server.Schedule roof = Server.addSchedule(Server.addTask(project, "Fix the roof"), user, yard, Server.now() + 3_600_000, Server.now() + 7_200_000);
        Server.Schedule fence = Server.addSchedule(Server.addTask(project, "Paint the fence"), user, yard, Server.now() + 7_200_000, Server.now() + 9_000_000);
        Host.start().home();
        settle();
        PlayServicesHost.receiveMessage(app, Collections.singletonMap("clientMessage", "schedules-changed"), null, null);
        settle();
        // One hour and then ninety more minutes make 2.5 hours, which is past both starts, so both
        // reminders are posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(90));
        settle();

        // a reminder's tap opens its own schedule, not the one of the reminder shown before it
        Intent roofTap = shadowOf(titled("Fix the roof").get(0).contentIntent).getSavedIntent();
        Intent fenceTap = shadowOf(titled("Paint the fence").get(0).contentIntent).getSavedIntent();
        // Each tap must carry its own schedule's id in hs_action. Checking both taps shows that
        // the second reminder did not change the first one's intent.
        assertEquals("x-norsarix://open/schedule?id=" + roof.id, roofTap.getStringExtra("hs_action"));
        assertEquals("x-norsarix://open/schedule?id=" + fence.id, fenceTap.getStringExtra("hs_action"));
    }

    @Test
    public void activityTransitionReachesTheCore() {
        // The feature and the permission are in place before the first settle, so the app comes up
        // already able to follow motion.
        org.features.add("motion_tracking");
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        settle();

        // A walking-enter transition is delivered as Play services would broadcast it. The core
        // must record exactly one mask, WALKING.
        PlayServicesHost.activityTransition(app, DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        settle();

        assertEquals(Collections.singletonList(UserMotionProvider.WALKING), Server.activityMasks);
    }

    @Test
    public void geofencesAndLocationUpdatesDriveTracking() {
        Server.Site yard = Server.addSite(org, "Yard", 48.2000, 16.3700, 100);
        // This rule ties the site to the project that the tracking below is expected to use.
        Server.addSiteRule(yard, project, true, true);
        // All three location permissions are granted up front, so no permission screen is
        // involved.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        enableLocation();
        // The start position is 0.1 degree of latitude north of the site, about 11 km away, so the
        // next move counts as arriving.
        PlayServicesHost.moveTo(app, 48.3000, 16.3700, 10);
        settle();

        // arriving: the site's dwell starts tracking, and its address is looked up
        PlayServicesHost.moveTo(app, 48.2001, 16.3701, 10);
        // The looper moves on two seconds before settle. The assertions below expect tracking to
        // have started within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(project.id, Server.runningEntry(user).projectId);
        // Exactly one address lookup is expected, and it is made for the site's own latitude, with
        // no tolerance.
        assertEquals(1, Server.resolvedLocations.size());
        assertEquals(yard.latitude, Server.resolvedLocations.get(0)[0], 0);

        // the ongoing notification's Stop stops it; then it offers Start, which tracks again
        tapOngoingNotification("Stop");
        assertNull(Server.runningEntry(user));
        tapOngoingNotification("Start");
        // The new entry is kept so that its end can be checked after leaving.
        Server.TimeEntry entry = Server.runningEntry(user);
        assertEquals(project.id, entry.projectId);

        // while tracking, location updates reach the core
        PlayServicesHost.moveTo(app, 48.2003, 16.3702, 10);
        settle();
        // The core's last stored position must be the one just sent. The 1e-9 tolerance allows for
        // floating-point rounding.
        Server.Position last = Server.positions.get(Server.positions.size() - 1);
        assertEquals(48.2003, last.latitude, 1e-9);

        // leaving stops it
        PlayServicesHost.moveTo(app, 48.3000, 16.3700, 10);
        settle();
        // Moving back 11 km ends tracking. The entry started by Start must now have a nonzero end.
        assertNull(Server.runningEntry(user));
        assertTrue(entry.end != 0);
    }

    @Test
    public void crashSchedulesOneRestartThatReachesTheServiceAndTheCoreLog() {
        // The app settles first, so the service is bound and its core started before the restart
        // is scheduled.
        settle();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // what the crash handler does before the process ends
        ((NorsarixApplication) app).possiblyScheduleRestart();
        // The restart is an alarm on the elapsed-realtime clock, not on wall-clock time.
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, restart.type);
        // The alarm is fired by hand and its intent is delivered. After settle, the core log
        // captured by ShadowNorsarixPrinter must show the restart command being handled.
        shadowOf(alarms).fireAlarm(restart);
        settle();
        assertTrue(ShadowNorsarixPrinter.lines().stream().anyMatch(l -> l.contains("Handling command: com.obleza.norsarix.action.restart")));

        // a second crash within 30 seconds schedules none
        ((NorsarixApplication) app).possiblyScheduleRestart();
        // No alarm is pending afterwards, so the second call scheduled none.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    private void enableLocation() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The system hands the start command of a service's pending intent to the running service. */
    private void deliverToService(PendingIntent pending) {
        Intent command = shadowOf(pending).getSavedIntent();
        // Only a pending intent aimed at a service is accepted. Its command goes straight to the
        // running service's onStartCommand with flags 0 and start id 1.
        assertTrue(shadowOf(pending).isServiceIntent());
        ((NorsarixService) ShadowNorsarixService.service).onStartCommand(command, 0, 1);
        settle();
    }

    /** The user taps the ongoing notification's button, which shows this title; the system hands its command to the service. */
    private void tapOngoingNotification(String title) {
        Notification ongoing = shadowOf(notifications()).getNotification(NorsarixService.FOREGROUND_NOTIFICATION);
        // The notification's RemoteViews are inflated into a throwaway FrameLayout, so its action
        // button can be found and clicked like an ordinary view.
        View button = ongoing.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.action0);
        // The button's content description shows whether it currently offers Stop or Start.
        assertEquals(title, button.getContentDescription().toString());
        button.performClick();
        Intent command;
        // The click starts services through the shadow. Each started command is handed to the
        // service until none are left.
        while ((command = shadowOf(app).getNextStartedService()) != null) {
            ((NorsarixService) ShadowNorsarixService.service).onStartCommand(command, 0, 1);
        }
        settle();
    }

    /** The system's permission dialog: the user answers the last request. */
    private void answer(Host host, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(host.current()).getLastRequestedPermission();
        // There is one result per requested permission, and all of them get the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // On a grant, the shadow app is granted too, so later permission checks agree with the
        // answer. A denial leaves the permissions ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(request.requestedPermissions);
        host.current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        host.settle();
    }

    private Notification latestNotification() {
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        // The last posted notification. An empty list throws here.
        return all.get(all.size() - 1);
    }

    private List<Notification> titled(String title) {
        List<Notification> result = new ArrayList<>();
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            // Matching is on the exact content title, so several notifications with one title are
            // all returned.
            if (title.equals(shadowOf(n).getContentTitle())) result.add(n);
        }
        return result;
    }

    private static Fragment shownFragment(Host host) {
        List<Fragment> fragments = ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments();
        // The last fragment the manager holds is taken as the one shown.
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Lets the app go on until it is idle: the service bound and its core started, the main looper,
     * background tasks and jobs done.
     */
    private void settle() {
        // The pool behind AsyncTask. Its active count and queue show whether background work is
        // still running.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The app's private service holder, read by reflection.
        NorsarixServiceHolder service = ReflectionHelpers.getField(app, "service");
        // The loop ends after 20 quiet rounds in a row or after 2000 rounds. At 50 ms of looper
        // time per round, the cap is 100 seconds of looper time.
        for (int quiet = 0, i = 0; quiet < 20 && i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ShadowJobSchedulerWork.runJobs(2000);
            // A round is busy while the service is unbound, its core is not initialized, or the
            // pool has running or queued tasks. Any busy round resets the quiet count to 0.
            boolean busy = !service.isConnected() || !service.get().isInitialized()
                    || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            try {
                // A short real sleep lets the pool's threads make progress, since they run outside
                // the looper's simulated clock.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, not dropped.
                Thread.currentThread().interrupt();
            }
        }
    }
}
