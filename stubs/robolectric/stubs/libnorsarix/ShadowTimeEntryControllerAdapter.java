package stubs.libnorsarix;

import android.os.Handler;
import android.os.Looper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands for libnorsarix's native time entry controller behind timesheet/TimeEntryControllerAdapter:
 * the form of a new time entry of a user on a day (initWithUser) or of an existing one
 * (initWithItem): project, task, start, end and notes, with the project's tasks as the task
 * choices. It tells the adapter its state through modified(key, value), checks an entry on saving
 * (one that ends before it starts is refused; one that overlaps the user's other entries waits for
 * the user's confirmation through onValidationError / confirmValidationResponse), and saves or
 * deletes it on the {@link Server} store, answering with onItemSaved / onItemDeleted, or onItemGone
 * when the entry no longer exists.
 */
@Implements(className = "com.obleza.norsarix.app.timesheet.TimeEntryControllerAdapter", isInAndroidSdk = false)
public class ShadowTimeEntryControllerAdapter extends ShadowNativeObject {
    private static final int PROJECT = 0, TASK = 1, START = 2, END = 3, NOTES = 4;

    @RealObject private Object adapter;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Server.Account user;
    private Server.TimeEntry entry;
    private boolean gone;
    private final Form form = new Form() {
        @Override
        public String save() {
            return null;
        }
    };

    public ShadowTimeEntryControllerAdapter() {
        form.add("project", Form.SPINNER, "Project", true).placeholder = "Select a project";
        form.add("task", Form.SPINNER, "Task", false).placeholder = "No task";
        form.add("start", Form.DATETIME, "Start", true);
        form.add("end", Form.DATETIME, "End", true);
        form.add("notes", Form.TEXT_MULTI, "Notes", false);
    }

    /** The store's time in the form's format (RFC 3339, UTC). */
    private static SimpleDateFormat rfc3339() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String format(long millis) {
        return millis == 0 ? "" : rfc3339().format(new java.util.Date(millis));
    }

    private static long parse(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : rfc3339().parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    @Implementation
    protected void initWithUser(int userId, String currentDay) {
        user = Server.account(userId);
        form.title = "New time entry";
        fillProjects();
        // the day the timesheet shows (today without one): the entry goes there, an hour from the hour it is now
        LocalDate day = currentDay == null || currentDay.isEmpty() ? ShadowReportAdapter.today() : LocalDate.parse(currentDay);
        LocalDateTime now = LocalDateTime.ofInstant(Instant.ofEpochMilli(Server.now()), ZoneId.systemDefault());
        LocalDateTime start = LocalDateTime.of(day, now.toLocalTime().truncatedTo(ChronoUnit.HOURS));
        form.fields.get(START).value = format(start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        form.fields.get(END).value = format(start.plusHours(1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    @Implementation
    protected void initWithItem(String fullLocalId) {
        int id;
        try {
            id = Integer.parseInt(fullLocalId);
        } catch (NumberFormatException e) {
            id = 0;
        }
        for (Server.TimeEntry e : Server.entries) {
            if (e.id == id) entry = e;
        }
        form.title = "Edit time entry";
        if (entry == null) {
            gone = true;
            main.post(() -> UpCall.call(adapter, "onItemGone"));
            return;
        }
        user = Server.account(entry.accountId);
        fillProjects();
        form.fields.get(PROJECT).value = String.valueOf(entry.projectId);
        fillTasks();
        form.fields.get(TASK).value = entry.taskId == 0 ? "" : String.valueOf(entry.taskId);
        form.fields.get(START).value = format(entry.start);
        form.fields.get(END).value = format(entry.end);
        form.fields.get(NOTES).value = String.join("\n", entry.notes);
    }

    private void fillProjects() {
        Form.Field projects = form.fields.get(PROJECT);
        projects.options.clear();
        if (user == null) return;
        for (Server.Project p : Server.projectsOf(user)) projects.options.put(String.valueOf(p.id), p.name);
    }

    private void fillTasks() {
        Form.Field tasks = form.fields.get(TASK);
        tasks.options.clear();
        Server.Project p = Server.project(parseId(form.fields.get(PROJECT).value));
        if (p == null) return;
        for (Server.Task t : Server.tasksOf(p)) {
            if (!t.completed || entry != null && entry.taskId == t.id) tasks.options.put(String.valueOf(t.id), t.summary);
        }
    }

    private static int parseId(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Tells the adapter what the entry allows now. */
    private void pushState() {
        UpCall.call(adapter, "modified", "valid", !gone && user != null && form.isValid());
        UpCall.call(adapter, "modified", "deletable", entry != null && !gone);
        UpCall.call(adapter, "modified", "modifiable", !gone && user != null);
    }

    @Implementation
    protected void didLoad() {
        pushState();
    }

    @Implementation
    protected boolean isEditMode() {
        return entry != null;
    }

    @Implementation
    protected String getTitle() {
        return form.title;
    }

    @Implementation
    protected int getItemCount() {
        return gone ? 0 : form.fields.size();
    }

    @Implementation
    protected int getItemType(int itemIndex) {
        return form.fields.get(itemIndex).type;
    }

    @Implementation
    protected Map<String, String> getItemData(int index) {
        return form.data(index);
    }

    @Implementation
    protected LinkedHashMap<String, String> getItemOptions(int index) {
        return new LinkedHashMap<>(form.fields.get(index).options);
    }

    @Implementation
    protected int valuesCountAtIndex(int index) {
        return form.fields.get(index).options.size();
    }

    @Implementation
    protected void setValueAt(String value, int position) {
        if (position < 0 || position >= form.fields.size()) return;
        Form.Field f = form.fields.get(position);
        String v = value == null ? "" : value;
        if (v.equals(f.value)) return;
        f.value = v;
        if (position == PROJECT) {
            // another project has other tasks
            form.fields.get(TASK).value = "";
            fillTasks();
            UpCall.call(adapter, "onItemChanged", TASK);
        }
        pushState();
    }

    @Implementation
    protected void trySave() {
        if (gone || user == null || !form.isValid()) return;
        long start = parse(form.value("start")), end = parse(form.value("end"));
        if (end <= start) {
            List<Map<String, String>> none = new ArrayList<>();
            main.post(() -> UpCall.call(adapter, "onValidationError", "Invalid time entry",
                    "The time entry ends before it starts.", none, false));
            return;
        }
        List<Map<String, String>> overlaps = new ArrayList<>();
        for (Server.TimeEntry other : Server.entriesOf(user)) {
            if (other == entry) continue;
            long otherEnd = other.end == 0 ? Server.now() : other.end;
            if (other.start < end && start < otherEnd) overlaps.add(describe(other, otherEnd));
        }
        if (!overlaps.isEmpty()) {
            main.post(() -> UpCall.call(adapter, "onValidationError", "Overlapping time entries",
                    overlaps.size() == 1 ? "This time entry overlaps another one." : "This time entry overlaps " + overlaps.size() + " others.",
                    overlaps, true));
            return;
        }
        save(start, end);
    }

    private static Map<String, String> describe(Server.TimeEntry e, long end) {
        Server.Project p = Server.project(e.projectId);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.US);
        Map<String, String> row = new HashMap<>();
        row.put("title", (p == null ? "" : p.name) + " " + hm.format(new java.util.Date(e.start)) + " – "
                + (e.end == 0 ? "now" : hm.format(new java.util.Date(e.end))));
        row.put("subtitle", Reports.duration(end - e.start));
        row.put("allowed", "true");
        return row;
    }

    @Implementation
    protected void confirmValidationResponse(boolean confirmed) {
        if (!confirmed) return;
        save(parse(form.value("start")), parse(form.value("end")));
    }

    private void save(long start, long end) {
        UpCall.call(adapter, "modified", "updating", true);
        Server.TimeEntry e = entry;
        if (e == null) {
            e = new Server.TimeEntry();
            e.id = Server.nextId();
            e.accountId = user.id;
            Server.entries.add(e);
        } else if (!Server.entries.contains(e)) {
            UpCall.call(adapter, "modified", "updating", false);
            gone = true;
            main.post(() -> UpCall.call(adapter, "onItemGone"));
            return;
        }
        e.projectId = parseId(form.value("project"));
        e.taskId = parseId(form.value("task"));
        e.start = start;
        e.end = end;
        e.notes.clear();
        if (!form.value("notes").isEmpty()) e.notes.add(form.value("notes"));
        entry = e;
        UpCall.call(adapter, "modified", "updating", false);
        Timer.changed();
        main.post(() -> UpCall.call(adapter, "onItemSaved"));
    }

    @Implementation
    protected void deleteEntry(String notes) {
        if (entry == null || !Server.entries.remove(entry)) {
            gone = true;
            main.post(() -> UpCall.call(adapter, "onItemGone"));
            return;
        }
        Server.deletedEntries.put(entry.id, notes);
        Timer.changed();
        main.post(() -> UpCall.call(adapter, "onItemDeleted"));
    }
}
