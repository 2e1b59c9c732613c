package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for libnorsarix's native side of timer/AddTaskNoteFragment: the draft of a note on what
 * the account tracks (its text, and the photos, copied into the native side's own folder because
 * the app deletes its file once addFileAttachment returns), and sending it as a task note to the
 * {@link Server} store. Property ids 26 (validState) and 5 (attachmentPaths) are the ones the
 * fragment listens for.
 */
@Implements(className = "com.obleza.norsarix.app.timer.AddTaskNoteFragment", isInAndroidSdk = false)
public class ShadowAddTaskNoteFragment extends ShadowSharedFragment {
    private static final int VALID_STATE = 26, ATTACHMENT_PATHS = 5;

    private String text = "";
    private final List<String> attachments = new ArrayList<>();
    private boolean submitted;

    @Implementation
    protected void nativeCreate() {
    }

    @Implementation
    protected String getNoteText() {
        return text;
    }

    @Implementation
    protected List<String> getAttachmentPaths() {
        return new ArrayList<>(attachments);
    }

    /** A note goes on what runs, and needs text or a photo. */
    @Implementation
    protected boolean getValidState() {
        return Timer.isTracking() && (!text.trim().isEmpty() || !attachments.isEmpty());
    }

    @Implementation
    protected void setNoteText(String noteText) {
        text = noteText == null ? "" : noteText;
        UpCall.call(realFragment, "notifyChanged", VALID_STATE);
    }

    @Implementation
    protected void addFileAttachment(String path) {
        try {
            File dir = new File(System.getProperty("java.io.tmpdir"), "libnorsarix-attachments");
            dir.mkdirs();
            File copy = File.createTempFile("attachment", ".jpg", dir);
            Files.copy(new File(path).toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            attachments.add(copy.getAbsolutePath());
        } catch (IOException e) {
            UpCall.call(realFragment, "error", "Cannot add attachment.", e.getMessage(), null, false);
            return;
        }
        UpCall.call(realFragment, "notifyChanged", ATTACHMENT_PATHS);
        UpCall.call(realFragment, "notifyChanged", VALID_STATE);
    }

    @Implementation
    protected void deleteAttachment(int index) {
        if (index < 0 || index >= attachments.size()) return;
        new File(attachments.remove(index)).delete();
        UpCall.call(realFragment, "notifyChanged", ATTACHMENT_PATHS);
        UpCall.call(realFragment, "notifyChanged", VALID_STATE);
    }

    @Implementation
    protected void doSubmit() {
        Server.TimeEntry e = Timer.running();
        if (!getValidState() || e == null) {
            UpCall.call(realFragment, "error", "Task note", "Start tracking to add a note.", null, false);
            return;
        }
        Server.TaskNote note = new Server.TaskNote();
        note.id = Server.nextId();
        note.taskId = e.taskId;
        note.accountId = e.accountId;
        note.text = text.trim();
        note.createdAt = Timer.now();
        note.attachments.addAll(attachments);
        Server.taskNotes.add(note);
        submitted = true;
        UpCall.call(realFragment, "dismiss");
    }

    /** A draft that was not sent takes its photos with it. */
    @Implementation
    protected void onDismissed() {
        if (!submitted) {
            for (String path : attachments) new File(path).delete();
        }
        attachments.clear();
    }
}
