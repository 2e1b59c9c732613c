package stubs.libnorsarix;

import android.os.Handler;
import android.os.Looper;

import com.obleza.norsarix.support.DataSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for libnorsarix's native side of TasksActivity: a project's tasks (open ones, then the
 * completed ones under a heading), search, selection, tracking time on a task through
 * {@link Timer}, and the up-calls into the activity's setters.
 */
@Implements(className = "com.obleza.norsarix.app.TasksActivity", isInAndroidSdk = false)
public class ShadowTasksActivity extends ShadowActivity {
    @RealObject private Object activity;

    private int projectId;
    private String filter = "";
    private Listing listing;
    private final Runnable listener = () -> {
        reload();
        push();
    };

    @Implementation
    protected void init() {
        Timer.listeners.add(listener);
        UpCall.call(activity, "setSearchPlaceholder", "Search tasks");
        UpCall.call(activity, "setNoTasksText", "No tasks");
    }

    @Implementation
    protected void deinit() {
        Timer.listeners.remove(listener);
    }

    private void push() {
        Server.TimeEntry e = Timer.running();
        UpCall.call(activity, "setSupportsAddTask", Timer.supports(Timer.ADD_TASKS));
        UpCall.call(activity, "setSupportsTrackingTasks", Timer.supports(Timer.TASK_TRACKING));
        UpCall.call(activity, "setTracking", e != null);
        int active = -1;
        List<Listing.Row> rows = listing == null ? rows() : listing.rows();
        for (int i = 0; e != null && i < rows.size(); i++) {
            if (!rows.get(i).group && rows.get(i).id == e.taskId) active = i;
        }
        UpCall.call(activity, "setActiveRow", active);
    }

    private List<Listing.Row> rows() {
        List<Listing.Row> open = new ArrayList<>(), done = new ArrayList<>();
        Server.Project p = Server.project(projectId);
        if (p == null) return open;
        String f = filter.toLowerCase();
        for (Server.Task t : Server.tasksOf(p)) {
            if (!t.summary.toLowerCase().contains(f)) continue;
            (t.completed ? done : open).add(new Listing.Row(false, t.id, t.summary));
        }
        if (!done.isEmpty()) {
            open.add(new Listing.Row(true, 0, "Completed"));
            open.addAll(done);
        }
        return open;
    }

    private void reload() {
        if (listing == null) return;
        listing.show(rows());
        UpCall.call(activity, "invalidate", -1);
    }

    private Server.Task taskAt(int position) {
        Listing.Row r = listing == null ? null : listing.at(position);
        return r == null || r.group ? null : Server.task(r.id);
    }

    @Implementation
    protected void showTasksForProject(int projectId) {
        this.projectId = projectId;
        reload();
        push();
    }

    @Implementation
    protected String getProjectName(int projectId) {
        Server.Project p = Server.project(projectId);
        return p == null ? "" : p.name;
    }

    @Implementation
    protected DataSource createTaskSource() {
        listing = new Listing("Task");
        listing.show(rows());
        return listing.source;
    }

    /** The row's play/stop button: stops the entry that runs on the task, else tracks the task. */
    @Implementation
    protected void taskActivated(int position) {
        Server.Task t = taskAt(position);
        if (t == null || !Timer.supports(Timer.TASK_TRACKING)) return;
        Server.TimeEntry e = Timer.running();
        if (e != null && e.taskId == t.id) Timer.stop();
        else Timer.start(t.projectId, t.id);
    }

    @Implementation
    protected int getTaskId(int position) {
        Server.Task t = taskAt(position);
        return t == null ? 0 : t.id;
    }

    @Implementation
    protected void taskSelected(int position) {
        Server.Task t = taskAt(position);
        if (t == null) return;
        Timer.selectedProject = t.projectId;
        Timer.selectedTask = t.id;
    }

    /** The integration of the selected task ("job" for jobs). */
    @Implementation
    protected String getIntegrationName() {
        Server.Task t = Server.task(Timer.selectedTask);
        return t == null ? null : t.integration;
    }

    @Implementation
    protected void setTaskFilter(String filter) {
        this.filter = filter == null ? "" : filter;
        reload();
    }

    @Implementation
    protected void refresh() {
        new Handler(Looper.getMainLooper()).post(() -> {
            reload();
            push();
            UpCall.call(activity, "setRefreshing", false);
        });
    }
}
