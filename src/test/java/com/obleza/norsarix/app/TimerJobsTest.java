package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.norsarix.NorsarixService;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.tasks.TaskDetailActivity;
import com.obleza.norsarix.app.timer.AddTaskNoteFragment;
import com.obleza.norsarix.app.timer.AddTimeNoteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.libnorsarix.Server;
import stubs.libnorsarix.ShadowNorsarixService;
import stubs.libnorsarix.Timer;

/**
 * Issue 6: the timer, projects and tasks jobs, each from the start (SplashActivity) signed in to
 * an account whose organisation has projects and tasks in the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerJobsTest {
    private Server.Organization acme;
    private Server.Group harbour;
    private Server.Project office, dock;
    private Server.Task planks, paint;
    private Host host;

    @Before
    public void signedInWithProjects() {
        Server.Account ada = Server.signUp("Ada Lovelace", "ada@example.com", "secret1");
        ada.confirmed = true;
        Server.signedIn = ada;
        acme = Server.createOrganization(ada, "Acme", "Construction", "1-10");
        acme.features.addAll(Arrays.asList(Timer.BREAKS, Timer.TIME_NOTES, Timer.TASK_NOTES,
                Timer.TASK_TRACKING, Timer.ADD_TASKS, Timer.TASK_COMPLETION));
        harbour = Server.addGroup(acme, "Harbour Ltd");
        office = Server.addProject(acme, null, "Office");
        dock = Server.addProject(acme, harbour, "Dock repair");
        planks = Server.addTask(dock, "Replace planks");
        planks.url = "https://tracker.example.com/tasks/1";
        paint = Server.addTask(dock, "Paint railings");
        RuntimeEnvironment.getApplication().getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .edit().putBoolean("hasSeenOnboarding", true).commit();
        host = Host.start();
        assertEquals("MainActivity", host.screen());
    }

    private TimerFragment timer() {
        return (TimerFragment) ((AppCompatActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    private ListView list(int id) {
        ListView lv = host.current().findViewById(id);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv;
    }

    /** The row of the list (headers counted) whose column 0 reads the text. */
    private int row(ListView lv, String text) {
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (text.equals(a.getItem(i))) return i;
        }
        throw new AssertionError("no row " + text);
    }

    private View child(ListView lv, String text, int id) {
        return lv.getChildAt(row(lv, text) - lv.getFirstVisiblePosition()).findViewById(id);
    }

    private void clickRow(ListView lv, String text) {
        int i = row(lv, text);
        lv.performItemClick(lv.getChildAt(i - lv.getFirstVisiblePosition()), i, i);
        host.settle();
    }

    private void click(View v) {
        assertTrue("not clickable: " + v, v.isEnabled() && v.performClick());
        host.settle();
    }

    private MenuItem menuItem(int id) {
        return shadowOf(host.current()).getOptionsMenu().findItem(id);
    }

    private void startTrackingDock() {
        clickRow(list(R.id.main_listview), "Dock repair");
        click(host.current().findViewById(R.id.startStop));
    }

    @Test
    public void timerHome() throws Exception {
        ListView lv = list(R.id.main_listview);
        ListAdapter rows = lv.getAdapter();
        assertEquals(4, rows.getCount());
        assertEquals("Acme", rows.getItem(0));
        assertEquals(1, rows.getItemViewType(0));
        assertEquals("Office", rows.getItem(1));
        assertEquals("Harbour Ltd", rows.getItem(2));
        assertEquals("Dock repair", rows.getItem(3));

        SearchView search = (SearchView) menuItem(R.id.action_search).getActionView();
        search.setQuery("dock", false);
        host.settle();
        assertEquals(2, list(R.id.main_listview).getAdapter().getCount());
        search.setQuery("", false);
        host.settle();

        assertFalse(host.current().findViewById(R.id.startStop).isEnabled());
        clickRow(list(R.id.main_listview), "Dock repair");
        assertEquals("Dock repair", text(R.id.projectName));
        click(host.current().findViewById(R.id.startStop));
        assertTrue(host.current().findViewById(R.id.startStop).isActivated());
        host.advance(Duration.ofSeconds(5));
        assertEquals("0:00:05", text(R.id.workedToday).substring(0, 7));

        click(host.current().findViewById(R.id.workBreak));
        host.advance(Duration.ofSeconds(5));
        String onBreak = text(R.id.workedToday);
        click(host.current().findViewById(R.id.workBreak));
        host.advance(Duration.ofSeconds(3));
        assertFalse(onBreak.equals(text(R.id.workedToday)));

        click(host.current().findViewById(R.id.startStop));
        assertFalse(host.current().findViewById(R.id.startStop).isActivated());
        assertEquals(1, Server.entriesOf(Server.signedIn).size());

        // someone adds a project on the server; pull to refresh shows it
        Server.addProject(acme, null, "Warehouse");
        SwipeRefreshLayout refresh = host.current().findViewById(R.id.main_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertTrue(refresh.isRefreshing());
        host.settle();
        assertFalse(refresh.isRefreshing());
        assertEquals(5, list(R.id.main_listview).getAdapter().getCount());
    }

    @Test
    public void notificationStartStop() {
        startTrackingDock();
        NorsarixService service = (NorsarixService) ShadowNorsarixService.service;
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals(R.layout.view_notification, n.contentView.getLayoutId());
        assertEquals("Stop", n.actions[0].title.toString());
        deliver(service, n.actions[0].actionIntent);
        assertFalse(host.current().findViewById(R.id.startStop).isActivated());
        assertTrue(Server.runningEntry(Server.signedIn) == null);
    }

    private void deliver(NorsarixService service, PendingIntent pending) {
        Intent intent = shadowOf(pending).getSavedIntent();
        service.onStartCommand(intent, 0, 1);
        host.settle();
    }

    @Test
    public void timeNote() {
        assertFalse(host.current().findViewById(R.id.add_time_note).isEnabled());
        startTrackingDock();
        click(host.current().findViewById(R.id.add_time_note));
        assertEquals("AddTimeNoteActivity", host.screen());
        ((EditText) host.current().findViewById(R.id.notes_text)).setText("Fixed the gangway");
        assertTrue(shadowOf(host.current()).clickMenuItem(R.id.action_send));
        host.settle();
        assertEquals("MainActivity", host.screen());
        assertEquals(Arrays.asList("Fixed the gangway"), Server.runningEntry(Server.signedIn).notes);
    }

    @Test
    public void projectTasks() {
        ListView lv = list(R.id.main_listview);
        click(child(lv, "Dock repair", R.id.lv_disclosure));
        assertEquals("TasksActivity", host.screen());
        ListView tasks = list(R.id.tasks_listview);
        assertEquals("Replace planks", tasks.getAdapter().getItem(1));

        SearchView search = (SearchView) menuItem(R.id.action_search).getActionView();
        search.setQuery("paint", false);
        host.settle();
        assertEquals(2, list(R.id.tasks_listview).getAdapter().getCount());
        search.setQuery("", false);
        host.settle();

        clickRow(list(R.id.tasks_listview), "Replace planks");
        click(child(list(R.id.tasks_listview), "Replace planks", R.id.lv_task_toggle_image));
        assertEquals(planks.id, Server.runningEntry(Server.signedIn).taskId);

        click(child(list(R.id.tasks_listview), "Replace planks", R.id.lv_disclosure));
        assertEquals("TaskDetailActivity", host.screen());
        ListView details = list(R.id.task_details_columns);
        assertEquals("SUMMARY", ((TextView) details.getChildAt(0).findViewById(R.id.lv_title)).getText().toString());
        assertEquals("Replace planks", ((TextView) details.getChildAt(0).findViewById(R.id.lv_detail)).getText().toString());

        click(host.current().findViewById(R.id.task_details_complete_button));
        assertTrue(planks.completed);
        assertEquals(View.GONE, host.current().findViewById(R.id.task_details_complete_wrapper).getVisibility());

        assertTrue(shadowOf(host.current()).clickMenuItem(R.id.action_external_link));
        host.settle();
        assertEquals(Uri.parse(planks.url), host.external.get(host.external.size() - 1).getData());
    }

    @Test
    public void taskDetailsKeepTheirTaskWhenRecreated() {
        Activity details = org.robolectric.Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("task", paint.id))
                .setup().recreate().get();
        ListView lv = details.findViewById(R.id.task_details_columns);
        assertEquals("Paint railings", ((ListView) lv).getAdapter().getItem(0) == null ? null
                : shadowOf(lv).findIndexOfItemContainingText("Paint railings") >= 0 ? "Paint railings" : null);
    }

    @Test
    public void createTask() {
        click(child(list(R.id.main_listview), "Dock repair", R.id.lv_disclosure));
        click(host.current().findViewById(R.id.createButton));
        assertEquals("FragmentActivity", host.screen());
        assertFalse(menuItem(R.id.action_save).isEnabled());
        RecyclerView fields = host.current().findViewById(R.id.recycler_view);
        fields.measure(0, 0);
        fields.layout(0, 0, 480, 2000);
        EditText summary = fields.getChildAt(0).findViewById(R.id.value);
        summary.setText("Fit new lamps");
        assertTrue(menuItem(R.id.action_save).isEnabled());
        assertTrue(shadowOf(host.current()).clickMenuItem(R.id.action_save));
        host.settle();
        assertEquals("TasksActivity", host.screen());
        assertEquals(0, row(list(R.id.tasks_listview), "Fit new lamps") > 0 ? 0 : 1);
    }

    @Test
    public void createProject() {
        click(child(list(R.id.main_listview), "Harbour Ltd", R.id.lv_add_project_button));
        assertEquals("FragmentActivity", host.screen());
        RecyclerView fields = host.current().findViewById(R.id.recycler_view);
        fields.measure(0, 0);
        fields.layout(0, 0, 480, 2000);
        ((EditText) fields.getChildAt(0).findViewById(R.id.value)).setText("Pier lights");
        assertTrue(shadowOf(host.current()).clickMenuItem(R.id.action_save));
        host.settle();
        assertEquals("MainActivity", host.screen());
        row(list(R.id.main_listview), "Pier lights");
    }

    @Test
    public void taskNoteWithPhotos() throws Exception {
        startTrackingDock();
        click(host.current().findViewById(R.id.add_task_note));
        assertEquals("FragmentActivity", host.screen());
        AddTaskNoteFragment note = null;
        for (Fragment f : ((AppCompatActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof AddTaskNoteFragment) note = (AddTaskNoteFragment) f;
        }
        assertNotNull(note);
        ((EditText) host.current().findViewById(R.id.notes_text)).setText("Rotten board at berth 3");

        File picked = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {1, 2, 3});
        }
        note.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(1, note.getAttachmentPaths().size());
        note.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        note.deleteAttachment(0);
        assertEquals(1, note.getAttachmentPaths().size());

        assertTrue(shadowOf(host.current()).clickMenuItem(R.id.action_send));
        host.settle();
        assertEquals(1, Server.taskNotes.size());
        assertEquals("Rotten board at berth 3", Server.taskNotes.get(0).text);
        assertEquals(1, Server.taskNotes.get(0).attachments.size());
    }
}
