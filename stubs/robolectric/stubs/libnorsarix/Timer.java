package stubs.libnorsarix;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stands for the timer controller of the native core libnorsarix: the project (and task) the device
 * has selected, starting and stopping the signed-in account's time entry and its breaks on the
 * {@link Server} store, the time worked today, and the screens and the service it tells when any of
 * that changes. The shadows of TimerFragment, TasksActivity, TaskDetailActivity, the task/project
 * forms and NorsarixService all go through it, so each sees what the others did.
 */
public final class Timer {
    private Timer() {}

    /** Organisation features (Server.Organization.features) that switch parts of the timer on. */
    public static final String BREAKS = "breaks";
    public static final String TIME_NOTES = "time_notes";
    public static final String TASK_NOTES = "task_notes";
    public static final String TASK_TRACKING = "task_tracking";
    public static final String ADD_TASKS = "add_tasks";
    public static final String TASK_COMPLETION = "task_completion";
    public static final String LOCATION_TRACKING = "location_tracking";

    /** The project and task the device has selected (0: none). */
    public static int selectedProject, selectedTask;

    /** Called on the main thread after tracking, a break or the store's projects and tasks changed. */
    public static final List<Runnable> listeners = new ArrayList<>();

    public static void reset() {
        selectedProject = 0;
        selectedTask = 0;
        listeners.clear();
    }

    public static long now() {
        return Server.now();
    }

    public static Server.Account user() {
        return Server.signedIn;
    }

    public static Server.TimeEntry running() {
        return user() == null ? null : Server.runningEntry(user());
    }

    public static boolean isTracking() {
        return running() != null;
    }

    public static Server.Organization organization(int id) {
        for (Server.Organization o : Server.organizations) {
            if (o.id == id) return o;
        }
        return null;
    }

    /** Whether an organisation of the signed-in account has the feature. */
    public static boolean supports(String feature) {
        if (user() == null) return false;
        for (Server.Organization o : Server.organizationsOf(user())) {
            if (o.features.contains(feature)) return true;
        }
        return false;
    }

    /** The account may add projects to the organisation: it owns or manages it. */
    public static boolean canManage(Server.Organization o) {
        for (Server.Membership m : Server.memberships) {
            if (m.organizationId == o.id && user() != null && m.accountId == user().id) {
                return "owner".equals(m.role) || "admin".equals(m.role);
            }
        }
        return false;
    }

    /** The project the timer shows: the tracked one, else the selected one, else the one tracked last. */
    public static Server.Project shownProject() {
        Server.TimeEntry e = running();
        if (e == null && selectedProject == 0 && user() != null && !Server.entriesOf(user()).isEmpty()) {
            e = Server.entriesOf(user()).get(Server.entriesOf(user()).size() - 1);
        }
        return Server.project(e != null ? e.projectId : selectedProject);
    }

    public static boolean canStart() {
        return user() != null && !isTracking() && shownProject() != null;
    }

    /** Starts an entry on the project (and task, 0 for none), ending the one that runs. */
    public static void start(int projectId, int taskId) {
        Server.Project p = Server.project(projectId);
        if (user() == null || p == null) return;
        if (isTracking()) finish(running());
        selectedProject = projectId;
        selectedTask = taskId;
        ShadowNorsarixService.startTracking(p, Server.task(taskId));
        ShadowNorsarixService.performOnMainThread(ShadowLocationProvider::watch);
        changed();
    }

    public static void stop() {
        Server.TimeEntry e = running();
        if (e == null) return;
        finish(e);
        ShadowNorsarixService.trackingStateChanged(false);
        ShadowNorsarixService.performOnMainThread(ShadowLocationProvider::watch);
        changed();
    }

    /** Stops what runs, else starts on the shown project (and the selected task). */
    public static void toggle() {
        if (isTracking()) stop();
        else if (canStart()) start(shownProject().id, shownProject().id == selectedProject ? selectedTask : 0);
    }

    private static void finish(Server.TimeEntry e) {
        long now = now();
        Server.Break b = activeBreak(e);
        if (b != null) b.end = now;
        e.end = now;
    }

    public static Server.Break activeBreak(Server.TimeEntry e) {
        if (e == null) return null;
        for (Server.Break b : Server.breaks) {
            if (b.entryId == e.id && b.end == 0) return b;
        }
        return null;
    }

    /** Starts a break in the running entry, or ends the one that runs. */
    public static void startStopBreak() {
        Server.TimeEntry e = running();
        if (e == null) return;
        Server.Break b = activeBreak(e);
        if (b != null) {
            b.end = now();
        } else {
            b = new Server.Break();
            b.id = Server.nextId();
            b.entryId = e.id;
            b.start = now();
            Server.breaks.add(b);
        }
        changed();
    }

    /** Milliseconds the signed-in account worked today, on the project (0: on all), breaks left out. */
    public static long workedToday(int projectId) {
        if (user() == null) return 0;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long dayStart = c.getTimeInMillis(), now = now();
        long total = 0;
        for (Server.TimeEntry e : Server.entriesOf(user())) {
            if (projectId != 0 && e.projectId != projectId) continue;
            total += overlap(e.start, e.end == 0 ? now : e.end, dayStart, now);
            for (Server.Break b : Server.breaks) {
                if (b.entryId == e.id) total -= overlap(b.start, b.end == 0 ? now : b.end, dayStart, now);
            }
        }
        return total;
    }

    private static long overlap(long start, long end, long from, long to) {
        return Math.max(0, Math.min(end, to) - Math.max(start, from));
    }

    /** H:MM:SS */
    public static String format(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Tells every screen and the service that something changed. */
    public static void changed() {
        for (Runnable r : new ArrayList<>(listeners)) r.run();
    }
}
