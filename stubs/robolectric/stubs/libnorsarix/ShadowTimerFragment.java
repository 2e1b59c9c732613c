package stubs.libnorsarix;

import android.os.Handler;
import android.os.Looper;

import com.obleza.norsarix.support.DataSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands for libnorsarix's native side of TimerFragment (the timer home): the project list grouped
 * by organisation and project group, selection, start/stop and breaks through {@link Timer}, and
 * the up-calls into the fragment's setters; while tracking it counts the worked time up every
 * second.
 */
@Implements(className = "com.obleza.norsarix.app.TimerFragment", isInAndroidSdk = false)
public class ShadowTimerFragment {
    @RealObject private Object fragment;

    private String filter = "";
    private Listing listing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable listener = () -> {
        push();
        reload();
    };
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (Timer.isTracking()) {
                pushWorked();
                reload();
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Resetter
    public static void reset() {
        Timer.reset();
    }

    @Implementation
    protected void init() {
        Timer.listeners.add(listener);
        UpCall.call(fragment, "setSearchProjectsPlaceholder", "Search projects");
        UpCall.call(fragment, "setNoProjectsText", "No projects");
        push();
        handler.postDelayed(tick, 1000);
    }

    @Implementation
    protected void deinit() {
        Timer.listeners.remove(listener);
        handler.removeCallbacks(tick);
    }

    /** Hands the timer's state to the fragment's setters. */
    private void push() {
        Server.TimeEntry e = Timer.running();
        Server.Project p = Timer.shownProject();
        Server.Task t = e == null ? null : Server.task(e.taskId);
        UpCall.call(fragment, "setSupportsNotes", Timer.supports(Timer.TIME_NOTES));
        UpCall.call(fragment, "setSupportsTaskNotes", Timer.supports(Timer.TASK_NOTES));
        UpCall.call(fragment, "setSupportsBreaks", Timer.supports(Timer.BREAKS));
        UpCall.call(fragment, "setTracking", e != null);
        UpCall.call(fragment, "setProjectName", p == null ? "No project selected" : p.name);
        UpCall.call(fragment, "setTaskName", t == null ? "" : t.summary);
        UpCall.call(fragment, "setHasTrackableProject", p != null);
        UpCall.call(fragment, "setStartButtonTooltip", p == null ? "Select a project to start tracking" : null);
        UpCall.call(fragment, "setHasActiveBreak", Timer.activeBreak(e) != null);
        UpCall.call(fragment, "setHasBreakAvailable", e != null);
        pushWorked();
    }

    private void pushWorked() {
        Server.Project p = Timer.shownProject();
        UpCall.call(fragment, "setWorkedToday", Timer.format(Timer.workedToday(0)));
        UpCall.call(fragment, "setWorkedProject", p == null ? "" : Timer.format(Timer.workedToday(p.id)));
    }

    /** Group rows: an organisation's own projects under its name, then each project group's. */
    private List<Listing.Row> rows() {
        List<Listing.Row> rows = new ArrayList<>();
        if (Timer.user() == null) return rows;
        String f = filter.toLowerCase();
        for (Server.Organization o : Server.organizationsOf(Timer.user())) {
            addGroup(rows, o, 0, o.name, f);
            for (Server.Group g : Server.groups) {
                if (g.organizationId == o.id) addGroup(rows, o, g.id, g.name, f);
            }
        }
        return rows;
    }

    private void addGroup(List<Listing.Row> rows, Server.Organization o, int groupId, String name, String f) {
        List<Listing.Row> projects = new ArrayList<>();
        for (Server.Project p : Server.projectsOf(Timer.user())) {
            if (p.organizationId != o.id || p.groupId != groupId || !p.name.toLowerCase().contains(f)) continue;
            projects.add(new Listing.Row(false, p.id, p.name, Timer.format(Timer.workedToday(p.id)))
                    .flag(-1, "allow_project_tracking")
                    .flag(-2, Server.tasksOf(p).isEmpty() ? null : "has_tasks")
                    .flag(-3, "clients_allowed"));
        }
        // An organisation's own heading shows only over projects of its own; a group's always
        // shows (it is where projects are added) unless the search hides all of its projects.
        if (projects.isEmpty() && (groupId == 0 || !f.isEmpty())) return;
        rows.add(new Listing.Row(true, o.id, name)
                .flag(-4, canCreate(o) ? "create_project" : null));
        rows.addAll(projects);
    }

    private static boolean canCreate(Server.Organization o) {
        return Timer.canManage(o);
    }

    /** Shows the rows anew and has the fragment redraw them. */
    private void reload() {
        if (listing == null) return;
        listing.show(rows());
        UpCall.call(fragment, "invalidate", -1);
    }

    private int projectAt(int position) {
        Listing.Row r = listing == null ? null : listing.at(position);
        return r == null || r.group ? 0 : r.id;
    }

    @Implementation
    protected DataSource createProjectSource() {
        listing = new Listing("Project", "Today");
        listing.show(rows());
        return listing.source;
    }

    @Implementation
    protected boolean isActive(int position) {
        Server.TimeEntry e = Timer.running();
        int p = projectAt(position);
        return e != null && p != 0 && e.projectId == p;
    }

    @Implementation
    protected boolean isSelected(int position) {
        int p = projectAt(position);
        return p != 0 && p == Timer.selectedProject;
    }

    @Implementation
    protected void projectSelected(int position) {
        int p = projectAt(position);
        if (p == 0) return;
        if (p != Timer.selectedProject) Timer.selectedTask = 0;
        Timer.selectedProject = p;
        push();
    }

    @Implementation
    protected void groupActivated(int position) {
        Listing.Row r = listing == null ? null : listing.at(position);
        if (r != null && r.group && canCreate(Timer.organization(r.id))) {
            UpCall.call(fragment, "openCreateProject", r.id);
        }
    }

    /** The row's play/stop button: stops its running entry, else tracks the project. */
    @Implementation
    protected void projectActivated(int position) {
        int p = projectAt(position);
        if (p == 0) return;
        if (isActive(position)) Timer.stop();
        else Timer.start(p, 0);
    }

    @Implementation
    protected int getProjectId(int position) {
        return projectAt(position);
    }

    @Implementation
    protected String getLocalizedTaskStringForProject(int position) {
        Server.Project p = Server.project(projectAt(position));
        int open = 0;
        for (Server.Task t : p == null ? Collections.<Server.Task>emptyList() : Server.tasksOf(p)) {
            if (!t.completed) open++;
        }
        return open == 1 ? "1 task" : open + " tasks";
    }

    @Implementation
    protected void setProjectFilter(String filter) {
        this.filter = filter == null ? "" : filter;
        reload();
    }

    @Implementation
    protected void startStopTracking() {
        Timer.toggle();
    }

    @Implementation
    protected void startStopBreak() {
        Timer.startStopBreak();
    }

    /** Fetches again from the server; the spinner stops when the answer is in. */
    @Implementation
    protected void refresh() {
        handler.post(() -> {
            push();
            reload();
            UpCall.call(fragment, "setRefreshing", false);
        });
    }
}
