/*
 * Robolectric tests of the timer, project and task screens. They cover the home list with search,
 * start, stop, breaks and pull to refresh; the notification's start and stop buttons; time notes;
 * a project's tasks, their details and external link; task details across recreation; new tasks
 * and projects; and a task note with a picked and a captured photo. The setup gives the
 * organisation a group, two projects and two tasks, enables the features these screens check, and
 * starts the host on MainActivity. Helpers lay out each ListView so its rows exist as children,
 * find rows by the text the adapter holds, and settle after every click.
 */
package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.norsarix.NorsarixService;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.schedules.JobDetailsReportFragment;
import com.obleza.norsarix.app.tasks.TaskDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.libnorsarix.Server;
import stubs.libnorsarix.ShadowNorsarixService;
import stubs.libnorsarix.Timer;

/**
 * The timer, projects and tasks jobs, each from the start (SplashActivity) signed in to
 * an account whose organisation has projects and tasks in the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerJobsTest {
    /**
     * The organisation, its group, the ungrouped and grouped projects, and the grouped project's
     * two tasks, shared by helpers and tests.
     */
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
        // Breaks, time and task notes, task tracking, adding tasks and completing them are
        // switched on before the host starts.
        acme.features.addAll(Arrays.asList(Timer.BREAKS, Timer.TIME_NOTES, Timer.TASK_NOTES,
                Timer.TASK_TRACKING, Timer.ADD_TASKS, Timer.TASK_COMPLETION));
        harbour = Server.addGroup(acme, "Harbour Ltd");
        office = Server.addProject(acme, null, "Office");
        // Dock repair belongs to the group and Office to none, so the home list reads:
        // organisation header, Office, group header, Dock repair.
        dock = Server.addProject(acme, harbour, "Dock repair");
        planks = Server.addTask(dock, "Replace planks");
        // This URL is what the task details' external link sends out.
        planks.url = "https://tracker.example.com/tasks/1";
        paint = Server.addTask(dock, "Paint railings");
        RuntimeEnvironment.getApplication().getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .edit().putBoolean("hasSeenOnboarding", true).commit();
        host = Host.start();
        assertEquals("MainActivity", host.screen());
    }

    /**
     * The fragment in the main container, cast to TimerFragment; the cast holds while MainActivity
     * is in front.
     */
    private TimerFragment timer() {
        return (TimerFragment) ((AppCompatActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    private ListView list(int id) {
        ListView lv = host.current().findViewById(id);
        // Measuring with 0 (unspecified) and laying out at 480x2000 makes the ListView create its
        // row views; without that, getChildAt returns null.
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv;
    }

    /** The row of the list (headers counted) whose column 0 reads the text. */
    private int row(ListView lv, String text) {
        // Positions count header rows too, and the match uses equals on the adapter item, so it
        // works where the items are the row strings, as in these lists. For example, "Dock repair"
        // on the home list is position 3.
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (text.equals(a.getItem(i))) return i;
        }
        throw new AssertionError("no row " + text);
    }

    private View child(ListView lv, String text, int id) {
        // Turns the adapter position into a child index by subtracting the first visible position,
        // which is 0 after a fresh layout.
        return lv.getChildAt(row(lv, text) - lv.getFirstVisiblePosition()).findViewById(id);
    }

    private void clickRow(ListView lv, String text) {
        int i = row(lv, text);
        // The position is passed both as the position and as the id given to the click listener.
        lv.performItemClick(lv.getChildAt(i - lv.getFirstVisiblePosition()), i, i);
        host.settle();
    }

    private void click(View v) {
        // A view that is disabled or has no click listener fails here instead of silently doing
        // nothing.
        assertTrue("not clickable: " + v, v.isEnabled() && v.performClick());
        host.settle();
    }

    private MenuItem menuItem(int id) {
        return ((Toolbar) host.current().findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private void clickMenu(int id) {
        // Settling first lets any pending menu update apply before the enabled check.
        host.settle();
        assertTrue(menuItem(id).isEnabled());
        ((Toolbar) host.current().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        host.settle();
    }

    private static int seconds(String hms) {
        // Parses "H:MM:SS" into seconds: "1:02:03" gives 3723. The text must have all three parts.
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    /** Picks the task's row, then taps the play button that the picked row shows. */
    private void playTask(String task) {
        // The play button is looked up only after the row is picked, since it is the picked row's
        // button that must be visible.
        clickRow(list(R.id.tasks_listview), task);
        View play = child(list(R.id.tasks_listview), task, R.id.lv_task_toggle_image);
        assertEquals(View.VISIBLE, play.getVisibility());
        click(play);
    }

    private void startTrackingDock() {
        clickRow(list(R.id.main_listview), "Dock repair");
        click(host.current().findViewById(R.id.startStop));
    }

    @Test
    public void timerHome() throws Exception {
        ListView lv = list(R.id.main_listview);
        ListAdapter rows = lv.getAdapter();
        // Four rows: the organisation header (view type 1), Office, the group header and Dock
        // repair.
        assertEquals(4, rows.getCount());
        assertEquals("Acme", rows.getItem(0));
        assertEquals(1, rows.getItemViewType(0));
        assertEquals("Office", rows.getItem(1));
        assertEquals("Harbour Ltd", rows.getItem(2));
        assertEquals("Dock repair", rows.getItem(3));

        SearchView search = (SearchView) menuItem(R.id.action_search).getActionView();
        // Filtering on "dock" leaves two rows; clearing the query restores the full list for the
        // steps below.
        search.setQuery("dock", false);
        host.settle();
        assertEquals(2, list(R.id.main_listview).getAdapter().getCount());
        search.setQuery("", false);
        host.settle();

        // Start stays disabled until a project is picked.
        assertFalse(host.current().findViewById(R.id.startStop).isEnabled());
        clickRow(list(R.id.main_listview), "Dock repair");
        assertEquals("Dock repair", text(R.id.projectName));
        // The banner is the binding's unnamed view 7, reached by reflection; it stays hidden until
        // tracking starts.
        View banner = ReflectionHelpers.getField(DataBindingUtil.findBinding(timer().getView()), "mboundView7");
        assertEquals(View.GONE, banner.getVisibility());
        click(host.current().findViewById(R.id.startStop));
        assertTrue(host.current().findViewById(R.id.startStop).isActivated());
        // tracking watches the location, which the app may not use yet: the banner asks for it
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Tapping the banner opens the location permission screen, and finishing that screen
        // returns to the timer.
        click(banner);
        assertEquals("LocationPermissionsActivity", host.screen());
        host.current().finish();
        host.settle();
        // After five seconds of clock, the day's time has grown by at least five seconds, and with
        // one project tracked the project's time matches it.
        int started = seconds(text(R.id.workedToday));
        host.advance(Duration.ofSeconds(5));
        assertTrue(seconds(text(R.id.workedToday)) >= started + 5);
        assertEquals(text(R.id.workedToday), text(R.id.workedProject));

        // During a break the day's time stays put over five seconds, then grows again once the
        // break ends.
        click(host.current().findViewById(R.id.workBreak));
        int onBreak = seconds(text(R.id.workedToday));
        host.advance(Duration.ofSeconds(5));
        assertEquals(onBreak, seconds(text(R.id.workedToday)));
        click(host.current().findViewById(R.id.workBreak));
        host.advance(Duration.ofSeconds(3));
        assertTrue(seconds(text(R.id.workedToday)) >= onBreak + 3);

        // Stopping leaves exactly one entry on the server.
        click(host.current().findViewById(R.id.startStop));
        assertFalse(host.current().findViewById(R.id.startStop).isActivated());
        assertEquals(1, Server.entriesOf(Server.signedIn).size());

        // the selected row's own play button tracks its project, and then stops it
        click(child(list(R.id.main_listview), "Dock repair", R.id.lv_item_image));
        // The row's own play button starts an entry on Dock repair, and a second tap leaves no
        // running entry.
        assertEquals(dock.id, Server.runningEntry(Server.signedIn).projectId);
        click(child(list(R.id.main_listview), "Dock repair", R.id.lv_item_image));
        assertNull(Server.runningEntry(Server.signedIn));

        // someone adds a project on the server; pull to refresh shows it
        Server.addProject(acme, null, "Warehouse");
        // The listener a pull gesture would call is read from the private field and called. It
        // shows the spinner at once; after settling, the spinner is gone and Warehouse makes five
        // rows.
        SwipeRefreshLayout refresh = host.current().findViewById(R.id.main_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertTrue(refresh.isRefreshing());
        host.settle();
        assertFalse(refresh.isRefreshing());
        assertEquals(5, list(R.id.main_listview).getAdapter().getCount());
    }

    @Test
    public void notificationStartStop() throws Exception {
        startTrackingDock();
        // ShadowNorsarixService holds the running service, and its last foreground notification
        // uses the custom view_notification layout.
        NorsarixService service = (NorsarixService) ShadowNorsarixService.service;
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.layout.view_notification, n.contentView.getLayoutId());
        // Pressing Stop ends the running entry and turns the start button off.
        pressAction(service, n, "Stop");
        assertFalse(host.current().findViewById(R.id.startStop).isActivated());
        assertNull(Server.runningEntry(Server.signedIn));

        // the ongoing notification as the service builds it while nothing is tracked
        Notification idle = ReflectionHelpers.callInstanceMethod(service, "createNotification",
                ClassParameter.from(String.class, ""), ClassParameter.from(String.class, ""),
                ClassParameter.from(boolean.class, true), ClassParameter.from(PendingIntent.class, null));
        // The notification built by reflection with these arguments shows Start. Pressing it
        // starts tracking Dock repair again, the project last picked.
        pressAction(service, idle, "Start");
        assertTrue(host.current().findViewById(R.id.startStop).isActivated());
        assertEquals(dock.id, Server.runningEntry(Server.signedIn).projectId);
    }

    /** Presses the notification's button with this title; the service gets its intent, as Android delivers it. */
    private void pressAction(NorsarixService service, Notification n, String title) {
        // The RemoteViews are inflated into a FrameLayout so the button can be clicked like a
        // view. action0 must carry the expected title as its content description.
        View content = n.contentView.apply(service, new FrameLayout(service));
        View button = content.findViewById(R.id.action0);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(title, button.getContentDescription().toString());
        button.performClick();
        Intent intent;
        // The click only queues service intents in the shadow application. Each one is fed to
        // onStartCommand in turn until the queue is empty, including any started while handling.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 1);
        }
        host.settle();
    }

    @Test
    public void timeNote() {
        // Time notes are disabled until something is tracked. The note sent from
        // AddTimeNoteActivity lands in the running entry's notes.
        assertFalse(host.current().findViewById(R.id.add_time_note).isEnabled());
        startTrackingDock();
        click(host.current().findViewById(R.id.add_time_note));
        assertEquals("AddTimeNoteActivity", host.screen());
        ((EditText) host.current().findViewById(R.id.notes_text)).setText("Fixed the gangway");
        clickMenu(R.id.action_send);
        assertEquals("MainActivity", host.screen());
        assertEquals(Arrays.asList("Fixed the gangway"), Server.runningEntry(Server.signedIn).notes);
    }

    @Test
    public void projectTasks() {
        ListView lv = list(R.id.main_listview);
        // The disclosure arrow opens the project's tasks, whose adapter has a header at position 0
        // and the first task at position 1.
        click(child(lv, "Dock repair", R.id.lv_disclosure));
        assertEquals("TasksActivity", host.screen());
        ListView tasks = list(R.id.tasks_listview);
        assertEquals("Replace planks", tasks.getAdapter().getItem(1));

        SearchView search = (SearchView) menuItem(R.id.action_search).getActionView();
        // Searching "paint" leaves two rows.
        search.setQuery("paint", false);
        host.settle();
        assertEquals(2, list(R.id.tasks_listview).getAdapter().getCount());
        search.setQuery("", false);
        host.settle();

        // Tracking a task sets the running entry's task id to that task.
        playTask("Replace planks");
        assertEquals(planks.id, Server.runningEntry(Server.signedIn).taskId);

        click(child(list(R.id.tasks_listview), "Replace planks", R.id.lv_disclosure));
        assertEquals("TaskDetailActivity", host.screen());
        ListView details = list(R.id.task_details_columns);
        // The first details row is the summary, holding the task's title.
        assertEquals("SUMMARY", ((TextView) details.getChildAt(0).findViewById(R.id.lv_title)).getText().toString());
        assertEquals("Replace planks", ((TextView) details.getChildAt(0).findViewById(R.id.lv_detail)).getText().toString());

        // Completing marks the task done on the server and hides the wrapper around the complete
        // button.
        click(host.current().findViewById(R.id.task_details_complete_button));
        assertTrue(planks.completed);
        assertEquals(View.GONE, host.current().findViewById(R.id.task_details_complete_wrapper).getVisibility());

        // The external link sends the task's URL out of the app, where host.external records it.
        clickMenu(R.id.action_external_link);
        assertEquals(Uri.parse(planks.url), host.external.get(host.external.size() - 1).getData());

        // a job opens its job report instead
        paint.integration = "job";
        // The integration is changed on the server's task, then the details screen is finished.
        // Back in the tasks list, Paint railings opens FragmentActivity with
        // JobDetailsReportFragment and the task id as its "id" argument.
        host.current().finish();
        host.settle();
        click(child(list(R.id.tasks_listview), "Paint railings", R.id.lv_disclosure));
        assertEquals("FragmentActivity", host.screen());
        Fragment shown = ((AppCompatActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof JobDetailsReportFragment);
        assertEquals(paint.id, shown.getArguments().getInt("id"));
    }

    /** TaskDetailActivity saved Activity.getTaskId(), not its task's id, and lost the task when recreated. */
    @Test
    public void taskDetailsKeepTheirTaskWhenRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("task", paint.id);
        // The activity is built straight from an intent with the "task" extra, set up, then
        // recreated. The restored instance must still show the task's title in its first details
        // row.
        Activity details = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().recreate().get();
        ListView lv = details.findViewById(R.id.task_details_columns);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        assertEquals("Paint railings", ((TextView) lv.getChildAt(0).findViewById(R.id.lv_detail)).getText().toString());
    }

    @Test
    public void createTask() {
        click(child(list(R.id.main_listview), "Dock repair", R.id.lv_disclosure));
        // The create button on the tasks screen opens the new-task form in FragmentActivity. Save
        // stays disabled until the summary, the first field, has text.
        click(host.current().findViewById(R.id.createButton));
        assertEquals("FragmentActivity", host.screen());
        assertFalse(menuItem(R.id.action_save).isEnabled());
        RecyclerView fields = host.current().findViewById(R.id.recycler_view);
        fields.measure(0, 0);
        fields.layout(0, 0, 480, 2000);
        EditText summary = fields.getChildAt(0).findViewById(R.id.editText);
        summary.setText("Fit new lamps");
        assertTrue(menuItem(R.id.action_save).isEnabled());
        // Saving returns to the tasks screen, where row() finds the new task or fails.
        clickMenu(R.id.action_save);
        assertEquals("TasksActivity", host.screen());
        assertEquals(0, row(list(R.id.tasks_listview), "Fit new lamps") > 0 ? 0 : 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createProject() throws Exception {
        // The add-project button sits on the group's header row, so the new project is made in
        // that group.
        click(child(list(R.id.main_listview), "Harbour Ltd", R.id.lv_add_project_button));
        assertEquals("FragmentActivity", host.screen());
        RecyclerView fields = host.current().findViewById(R.id.recycler_view);
        fields.measure(0, 0);
        fields.layout(0, 0, 480, 2000);
        ((EditText) fields.getChildAt(0).findViewById(R.id.editText)).setText("Pier lights");
        // The second field's spinner is set to position 1 before the form is captured as a
        // screenshot.
        Host.find(fields.getChildAt(1), android.widget.Spinner.class).setSelection(1);
        host.settle().screenshot("project_form");
        clickMenu(R.id.action_save);
        assertEquals("MainActivity", host.screen());
        ListView lv = list(R.id.main_listview);
        // The new project is listed right after Dock repair, inside the group.
        assertEquals(row(lv, "Dock repair") + 1, row(lv, "Pier lights"));
    }

    @Test
    public void taskNoteWithPhotos() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Camera permission and a resolvable capture activity are set up so the chooser can offer
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(child(list(R.id.main_listview), "Dock repair", R.id.lv_disclosure));
        // A task is tracked and the tasks screen is finished before the task-note button is used
        // on the main screen.
        playTask("Replace planks");
        host.current().finish();
        host.settle();
        click(host.current().findViewById(R.id.add_task_note));
        assertEquals("FragmentActivity", host.screen());
        ((EditText) host.current().findViewById(R.id.notes_text)).setText("Rotten board at berth 3");

        // a picture from a file
        File picked = File.createTempFile("picked", ".jpg");
        // The picked picture is a three-byte temporary file, returned as the chooser's result
        // data.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {1, 2, 3});
        }
        Intent chooser = chooseAttachment();
        // receiveResult takes the same chooser intent the app started for a result, so the shadow
        // routes the result back to that request.
        shadowOf(host.current()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        host.settle();
        // a picture from the camera, written where the app's FileProvider URI points
        chooser = chooseAttachment();
        // The chooser's first initial intent is the camera capture, whose output URI comes from
        // the app's FileProvider. The app has created exactly one file in its external pictures
        // folder for it.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.obleza.norsarix.fileprovider", output.getAuthority());
        File[] pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        // Four bytes are written to that file, and the result comes back with no data, as a camera
        // that wrote to the output URI returns.
        try (FileOutputStream out = new FileOutputStream(pictures[0])) {
            out.write(new byte[] {4, 5, 6, 7});
        }
        shadowOf(host.current()).receiveResult(chooser, Activity.RESULT_OK, null);
        host.settle();

        RecyclerView photos = photos();
        // Three items: the add row and the two pictures. Removing the first picture leaves two.
        assertEquals(3, photos.getAdapter().getItemCount());
        click(photos.getChildAt(1).findViewById(R.id.removeBtn));
        assertEquals(2, photos().getAdapter().getItemCount());

        clickMenu(R.id.action_send);
        assertEquals("MainActivity", host.screen());
        assertEquals(1, Server.taskNotes.size());
        assertEquals(planks.id, Server.taskNotes.get(0).taskId);
        assertEquals("Rotten board at berth 3", Server.taskNotes.get(0).text);
        // The stored note keeps the task, the text and, as its first attachment, the four-byte
        // camera picture, which shows that the picked one was removed.
        assertEquals(4, new File(Server.taskNotes.get(0).attachments.get(0)).length());
    }

    private RecyclerView photos() {
        RecyclerView photos = host.current().findViewById(R.id.photos_list);
        photos.measure(0, 0);
        // Laid out at 480x400 so the add row and the picture rows exist as children.
        photos.layout(0, 0, 480, 400);
        return photos;
    }

    /** Taps the "add" row of the photos; the app asks for a picture through a chooser. */
    private Intent chooseAttachment() {
        // Child 0 of the photos list is the add row. The app's last external intent must be a
        // chooser, which is returned so its result can be delivered.
        click(photos().getChildAt(0).findViewById(R.id.button));
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }
}
