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
 * Stands for libnorsarix's native side of tasks/TaskDetailActivity: one task's detail rows (the
 * row's kind in column -1, as TaskDetailListviewAdapter reads it), its link, and completing it on
 * the {@link Server} store, with the up-calls into the activity's setters and invalidate.
 */
@Implements(className = "com.obleza.norsarix.app.tasks.TaskDetailActivity", isInAndroidSdk = false)
public class ShadowTaskDetailActivity extends ShadowActivity {
    @RealObject private Object activity;

    private int taskId;
    private Listing listing;

    @Implementation
    protected void init() {
        UpCall.call(activity, "setLabelComplete", "Complete task");
        UpCall.call(activity, "setLabelCompleting", "Completing…");
    }

    @Implementation
    protected void deinit() {
    }

    @Implementation
    protected void setTask(int taskId) {
        this.taskId = taskId;
        Server.Task t = Server.task(taskId);
        UpCall.call(activity, "setSupportsCompletions", Timer.supports(Timer.TASK_COMPLETION));
        UpCall.call(activity, "setSupportsExternalLinks", t != null && t.url != null);
        UpCall.call(activity, "setTaskCompleted", t != null && t.completed);
        UpCall.call(activity, "setTaskCompleting", false);
    }

    private List<Listing.Row> rows() {
        List<Listing.Row> rows = new ArrayList<>();
        Server.Task t = Server.task(taskId);
        if (t == null) return rows;
        Server.Project p = Server.project(t.projectId);
        rows.add(new Listing.Row(false, t.id, "Summary", t.summary).flag(-1, "summary"));
        rows.add(new Listing.Row(false, t.id, "Project", p == null ? "" : p.name).flag(-1, "project"));
        if (t.description != null) {
            rows.add(new Listing.Row(false, t.id, "Details", t.description).flag(-1, "details"));
        }
        rows.add(new Listing.Row(false, t.id, "Status", t.completed ? "Completed" : "Open").flag(-1, ":basic"));
        return rows;
    }

    @Implementation
    protected DataSource createDetailSource() {
        listing = new Listing("Field", "Value");
        listing.show(rows());
        return listing.source;
    }

    @Implementation
    protected String getTaskURL() {
        Server.Task t = Server.task(taskId);
        return t == null ? null : t.url;
    }

    /** Sends the completion; when the server has answered, the status row is redrawn. */
    @Implementation
    protected void completeTask() {
        final Server.Task t = Server.task(taskId);
        if (t == null || t.completed) return;
        UpCall.call(activity, "setTaskCompleting", true);
        new Handler(Looper.getMainLooper()).post(() -> {
            t.completed = true;
            UpCall.call(activity, "setTaskCompleting", false);
            UpCall.call(activity, "setTaskCompleted", true);
            listing.show(rows());
            UpCall.call(activity, "invalidate", listing.rows().size() - 1);
            Timer.changed();
        });
    }
}
