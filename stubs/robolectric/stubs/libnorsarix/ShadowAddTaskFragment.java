package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for libnorsarix's native side of tasks/AddTaskFragment: the task form (summary, required,
 * and description) for a new task in a project or for an existing task, saved on the
 * {@link Server} store.
 */
@Implements(className = "com.obleza.norsarix.app.tasks.AddTaskFragment", isInAndroidSdk = false)
public class ShadowAddTaskFragment extends ShadowBaseFieldFragment {
    private int projectId;
    private Server.Task task;

    @Implementation
    protected void nativeCreate() {
        form = new Form() {
            @Override
            public String save() {
                Server.Project p = Server.project(projectId);
                if (task == null && p == null) return "The project no longer exists.";
                Server.Task t = task != null ? task : Server.addTask(p, value("summary"));
                t.summary = value("summary");
                t.description = value("description").isEmpty() ? null : value("description");
                return null;
            }
        };
        form.add("summary", Form.TEXT, "Summary", true).placeholder = "What needs doing";
        form.add("description", Form.TEXT_MULTI, "Description", false);
    }

    @Implementation
    protected boolean initForCreate(int project, String summary) {
        if (Server.project(project) == null) return false;
        projectId = project;
        form.title = "New task";
        form.fields.get(0).value = summary == null ? "" : summary;
        formChanged();
        return true;
    }

    @Implementation
    protected boolean initForUpdate(int taskId) {
        task = Server.task(taskId);
        if (task == null) return false;
        projectId = task.projectId;
        form.title = "Edit task";
        form.fields.get(0).value = task.summary;
        form.fields.get(1).value = task.description == null ? "" : task.description;
        formChanged();
        return true;
    }

    /** Saves at once when the form needs nothing more. */
    @Implementation
    protected boolean attemptSimpleSend() {
        if (!form.isValid()) return false;
        doSave();
        return true;
    }
}
