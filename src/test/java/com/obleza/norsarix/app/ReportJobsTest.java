/*
 * Robolectric tests that drive the report screens of the app end to end: the dashboard, the
 * reports list with its date stepping, filters, pull to refresh and range calendar, the activities
 * list, the schedule and task links with job details and photo gallery, and the team and personal
 * maps. Each test first writes its entries, sites, positions or notes into Server's store. It then
 * starts the host through the drawer or a link, settles it, and reads back the visible text, the
 * map shadows or the bitmaps. The setup resets the store, pins the clock at 14:00 on a fixed day
 * and signs one member in, so the hours in these tests are counted from that clock.
 */
package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import com.google.android.material.navigation.NavigationView;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.report.CalendarFragment;
import com.obleza.norsarix.app.report.ReportGalleryFragment;
import com.obleza.norsarix.app.schedules.JobDetailsReportFragment;
import com.obleza.norsarix.databinding.ViewReportBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.time.ZoneId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import stubs.libnorsarix.Server;
import stubs.playservices.PlayServicesHost;
import stubs.playservices.ShadowGoogleMap;
import stubs.playservices.ShadowSupportMapFragment;

/** The report jobs, each driven from the start through the drawer or the link that opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportJobsTest {
    /**
     * Milliseconds in one hour (60 × 60 × 1000), used to offset entries from Server.now().
     */
    private static final long HOUR = 3_600_000;
    /**
     * The signed-in member, its organisation and its first project, rebuilt by the setup before
     * each test.
     */
    private Server.Account ada;
    private Server.Organization org;
    private Server.Project bridge;

    @Before
    public void signedIn() {
        // Emptying the store first keeps accounts, entries and sites from an earlier test out of
        // this test's totals.
        Server.reset();
        // The host's clock: Wednesday 16 December 2026, 14:00.
        SystemClock.setCurrentTimeMillis(LocalDateTime.of(2026, 12, 16, 14, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        ada = Server.signUp("Ada Lovelace", "ada@example.com", "engine42");
        ada.confirmed = true;
        org = Server.createOrganization(ada, "Analytical Engines", "Engineering", "1-10");
        // The project is added with a null group, so it sits directly under the organisation.
        bridge = Server.addProject(org, null, "Bridge");
        // Sign-in is written straight into the store with a session token, so the app starts
        // already signed in instead of on the sign-in screen.
        Server.signedIn = ada;
        Server.sessionToken = "session-1";
        // With onboarding marked as seen in the "Norsarix" preferences, the start goes on to
        // MainActivity, which drawer() asserts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .edit().putBoolean("hasSeenOnboarding", true).commit();
    }

    /** A finished entry of the member on the project, the given hours ago. */
    private static Server.TimeEntry tracked(Server.Account who, Server.Project on, long startHoursAgo, long hours) {
        // The entry starts startHoursAgo hours before now, and its end is set by hand. With the
        // clock at 14:00, tracked(ada, bridge, 3, 2) runs from 11:00 to 13:00, the span the
        // activities list later shows.
        Server.TimeEntry e = Server.startEntry(who, on, null, Server.now() - startHoursAgo * HOUR);
        e.end = e.start + hours * HOUR;
        return e;
    }

    /**
     * Starts the app from the launcher and checks it reached MainActivity. It then fires the
     * drawer item as a tap would and settles, so the new fragment is in place before the caller
     * reads it.
     */
    private static Host drawer(int item) {
        Host host = Host.start();
        assertEquals("MainActivity", host.screen());
        NavigationView nav = host.current().findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        return host.settle();
    }

    /**
     * Reads the fragment in the main container of the current activity; the result is null when
     * the container is empty.
     */
    private static Fragment shownFragment(Host host) {
        return ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The texts the view shows, in order. */
    private static String shown(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and an empty text adds nothing. Each text is followed by '|', so a row showing
     * Bridge and 2:00 yields "Bridge|2:00|". Button labels count as texts too.
     */
    private static void collect(View view, StringBuilder b) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) b.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), b);
        }
    }

    @Test
    public void dashboardShowsTodaysTimeByProject() throws Exception {
        // Two entries today: 11:00–13:00 on Bridge and 09:00–10:00 on Canal, 3:00 in all.
        tracked(ada, bridge, 3, 2);
        tracked(ada, Server.addProject(org, null, "Canal"), 5, 1);
        Host host = drawer(R.id.nav_dashboard);
        Fragment dashboard = shownFragment(host);
        assertTrue(dashboard instanceof DashboardFragment);
        host.screenshot("dashboard");
        String text = shown(dashboard.getView());
        // The totals follow the Today and This week headers. Both entries fall in the current
        // week, so both columns read 3:00, and each project row likewise repeats its time.
        assertTrue(text, text.contains("Today|This week|3:00|3:00|"));
        assertTrue(text, text.contains("Bridge|2:00|2:00|") && text.contains("Canal|1:00|1:00|"));
    }

    private static ViewReportBinding report(Fragment fragment) {
        // The binding of the fragment's root view; the reports and activities screens both carry
        // it as ViewReportBinding.
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /**
     * Searches the toolbar menu by title and returns the first match, or fails naming the missing
     * title.
     */
    private static MenuItem menuItem(Host host, CharSequence title) {
        Menu menu = ((Toolbar) host.current().findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle())) return menu.getItem(i);
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void reportsStepDatesSwitchFiltersAndSync() throws Exception {
        // Three entries: today 11:00–13:00, the day before 12:00–13:00, and eight days before
        // 14:00–15:00 (8 × 24 hours back).
        tracked(ada, bridge, 3, 2);
        tracked(ada, bridge, 26, 1);
        tracked(ada, bridge, 8 * 24, 1);
        Host host = drawer(R.id.nav_reports);
        Fragment reports = shownFragment(host);
        ViewReportBinding b = report(reports);
        // The report opens on today, so only the two-hour entry counts, and stepping forward past
        // today is disabled.
        assertTrue(shown(reports.getView()), shown(reports.getView()).contains("Total|2:00|Bridge|2:00|"));
        assertFalse(b.rangeForward.isEnabled());

        // One step back shows the previous day with its single hour, and stepping forward becomes
        // possible again.
        b.rangeBack.performClick();
        host.settle();
        assertEquals("Tue, Dec 15, 2026", b.rangeInfo.getText().toString());
        assertTrue(shown(reports.getView()), shown(reports.getView()).contains("Total|1:00|Bridge|1:00|"));
        assertTrue(b.rangeForward.isEnabled());

        // Tab 1 widens the range to the current week. That week holds today's 2:00 and yesterday's
        // 1:00 but not the entry eight days back, giving 3:00.
        b.filters.getTabAt(1).select();
        host.settle();
        assertTrue(shown(reports.getView()), shown(reports.getView()).contains("Total|3:00|"));

        // tracked elsewhere, then pulled in
        tracked(ada, Server.addProject(org, null, "Canal"), 5, 1);
        // The listener that a pull gesture calls is read from SwipeRefreshLayout's private field
        // and called directly. After settling, the Canal hour added on the server raises the week
        // to 4:00, and the spinner is off.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(b.reportRefresh, "mListener");
        pull.onRefresh();
        host.settle();
        assertTrue(shown(reports.getView()), shown(reports.getView()).contains("Total|4:00|"));
        assertTrue(shown(reports.getView()), shown(reports.getView()).contains("Canal|1:00|"));
        host.screenshot("reports");
        assertFalse(b.reportRefresh.isRefreshing());

        // the date-range calendar opens on the report's week
        ((MenuItemImpl) menuItem(host, "Calendar")).invoke();
        // MenuItemImpl.invoke runs the item's click handling without a toolbar tap; settling lets
        // the fragment change complete.
        host.settle();
        Fragment calendar = shownFragment(host);
        assertTrue(calendar instanceof CalendarFragment);
        host.screenshot("calendar");
        assertEquals(CalendarFragment.MODE_WEEK, ((CalendarFragment) calendar).getMode());
        // last week picked, done: the report shows that week
        ((MenuItemImpl) menuItem(host, "Today")).invoke();
        // "Last week" is tapped by its text after Today resets the calendar, and Done hands the
        // picked range back.
        host.clickText("Last week");
        ((MenuItemImpl) menuItem(host, "Done")).invoke();
        host.settle();
        // Done returns to the same report fragment instance. Only the entry eight days back falls
        // in last week, so the total is 1:00.
        assertEquals(reports, shownFragment(host));
        assertEquals("Dec 6 – Sat, Dec 12, 2026", report(reports).rangeInfo.getText().toString());
        assertTrue(shown(reports.getView()), shown(reports.getView()).contains("Total|1:00|Bridge|1:00|"));
    }

    @Test
    public void calendarTapOnAnEmptyCellPicksNoDay() throws Exception {
        Host host = drawer(R.id.nav_reports);
        Fragment reports = shownFragment(host);
        // The week tab is selected so that the range text recorded next is a week, which a real
        // day tap would replace.
        report(reports).filters.getTabAt(1).select();
        host.settle();
        String week = report(reports).rangeInfo.getText().toString();
        ((MenuItemImpl) menuItem(host, "Calendar")).invoke();
        host.settle();
        // scrolled back to the month before, whose last and first cells are empty
        RecyclerView month = shownFragment(host).getView().findViewById(R.id.calendar);
        // Each pass scrolls up by the height of the first laid-out cell, six rows in all, to bring
        // the earlier month's cells on screen.
        for (int i = 0; i < 6; i++) month.scrollBy(0, -month.getChildAt(0).getHeight());
        host.settle();
        // Every laid-out cell whose text is empty is tapped; these are the padding cells outside
        // the month.
        for (int i = 0; i < month.getChildCount(); i++) {
            View cell = month.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.text)).getText().length() == 0) cell.performClick();
        }
        host.settle();
        ((MenuItemImpl) menuItem(host, "Done")).invoke();
        host.settle();
        // After Done the range text equals the one recorded before, so no empty cell picked a day.
        assertEquals(week, report(reports).rangeInfo.getText().toString());
    }

    @Test
    public void activitiesShowTeamSearchAndToday() throws Exception {
        // A second member joins with a one-hour Canal entry from 10:00 to 11:00. The signed-in
        // member's two-hour Bridge entry carries the note "cables".
        Server.Account grace = Server.signUp("Grace Hopper", "grace@example.com", "cobol59");
        Server.addMember(org, grace, "member");
        tracked(ada, bridge, 3, 2).notes.add("cables");
        tracked(grace, Server.addProject(org, null, "Canal"), 4, 1);
        Host host = drawer(R.id.nav_activities);
        Fragment activities = shownFragment(host);
        ViewReportBinding b = report(activities);
        String mine = shown(activities.getView());
        // The first segment lists only the signed-in member's own entries (project, duration, span
        // and note in that order) and nothing of Canal.
        assertTrue(mine, mine.contains("Bridge|2:00|11:00 – 13:00|cables|"));
        assertFalse(mine, mine.contains("Canal"));
        // an entry's row leads nowhere here (only the timesheets edit entries)
        tapRow(host, activities, 0);
        assertEquals("MainActivity", host.screen());
        assertEquals(activities, shownFragment(host));

        // Segment 1 is the team view, with both members' entries: two of them, 3:00 in all.
        b.segments.getTabAt(1).select();
        host.settle();
        String team = shown(activities.getView());
        assertTrue(team, team.contains("Canal|") && team.contains("Grace Hopper|") && team.contains("2 entries|3:00|"));
        host.screenshot("activities");

        ((SearchView) menuItem(host, "Search").getActionView()).setQuery("canal", true);
        // The search, submitted with "canal", keeps the Canal rows and drops Bridge.
        host.settle();
        team = shown(activities.getView());
        assertTrue(team, team.contains("Canal|") && !team.contains("Bridge|"));

        // The previous day has no entries, so the count and the time drop to zero.
        b.rangeBack.performClick();
        host.settle();
        assertTrue(shown(activities.getView()).contains("0 entries|0:00|"));
        ((MenuItemImpl) menuItem(host, "Today")).invoke();
        // Today moves the range back to the current day while the search stays applied, so only
        // the Canal entry counts: 1 entry, 1:00.
        host.settle();
        assertEquals("Today", b.rangeInfo.getText().toString());
        assertTrue(shown(activities.getView()).contains("1 entry|1:00|"));
    }

    /** Today at the hour. */
    private static long at(int hour) {
        // Epoch milliseconds of the pinned day at the given hour in the system zone, matching the
        // clock from the setup: at(14) is now, and at(8) is six hours earlier.
        return LocalDateTime.of(2026, 12, 16, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static Host link(String url) {
        // Starts the app at SplashActivity with the URL in the "hs_action" extra, the way a link
        // reaches it.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("hs_action", url));
    }

    /** Taps the report's row (its view, as a finger does) and settles. */
    private static void tapRow(Host host, Fragment fragment, int index) {
        // index counts the list's laid-out children, not adapter positions. performClick returns
        // false when the row has no click listener, which fails the assertion.
        RecyclerView list = fragment.getView().findViewById(R.id.report_listview);
        assertTrue("row " + index + " takes no tap", list.getChildAt(index).performClick());
        host.settle();
    }

    private static Server.Site site(Server.Organization o, String name, String address, double latitude, double longitude, float radius) {
        // Builds a site directly in the store with a fresh id. Its position and radius feed the
        // map markers, the site circle and the directions URI.
        Server.Site s = new Server.Site();
        s.id = Server.nextId();
        s.organizationId = o.id;
        s.name = name;
        s.address = address;
        s.latitude = latitude;
        s.longitude = longitude;
        s.radius = radius;
        Server.sites.add(s);
        return s;
    }

    /**
     * The task made by scheduledJob, read by the link tests to build the task URL.
     */
    private Server.Task job;
    /** The colours of the job's two photos. */
    private static final int BEFORE = 0xFFC0392B, AFTER = 0xFF2980B9;

    /** A 40x30 photo of one colour, stored in the app's files as the task-note screen stores them. */
    private static String photo(String name, int color) throws IOException {
        // A single-colour bitmap written as PNG, which is lossless, so a pixel read back from a
        // preview or the gallery equals the colour given. The returned path is what a note
        // attachment holds.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A job with a schedule at a site and a note with two photos. */
    private Server.Site scheduledJob() throws IOException {
        // The site sits at 51.50, -0.09 with a radius of 100. The task gets integration "job", the
        // value that makes the tasks list open the job report.
        Server.Site pier = site(org, "Pier 7", "1 Harbour Road", 51.50, -0.09, 100);
        job = Server.addTask(bridge, "Fix the roof");
        job.integration = "job";
        // Scheduled for the signed-in member from 08:00 to 12:00 on the pinned day.
        Server.addSchedule(job, ada, pier, at(8), at(12));
        Server.TaskNote note = new Server.TaskNote();
        note.id = Server.nextId();
        note.taskId = job.id;
        note.accountId = ada.id;
        note.text = "Tiles replaced";
        note.createdAt = at(11);
        // The photos are attached in order, BEFORE first, so the preview order and the gallery's
        // "1 / 2" can be checked against it.
        note.attachments.add(photo("before.png", BEFORE));
        note.attachments.add(photo("after.png", AFTER));
        Server.taskNotes.add(note);
        return pier;
    }

    @Test
    public void scheduleLinkShowsTheWeeksJobsAndOpensOne() throws Exception {
        // Two jobs at the same site, 08:00–12:00 and 13:00–15:00. The schedule lists them in that
        // order, so row 0 is the roof job.
        Server.Site pier = scheduledJob();
        Server.Task rail = Server.addTask(bridge, "Paint the rail");
        rail.integration = "job";
        Server.addSchedule(rail, ada, pier, at(13), at(15));
        Host host = link("x-norsarix://open/schedule");
        Fragment schedules = shownFragment(host);
        assertTrue(schedules instanceof SchedulesFragment);
        host.screenshot("schedules");
        String text = shown(schedules.getView());
        assertTrue(text, text.contains("Fix the roof|Wed, Dec 16 08:00 – 12:00|Pier 7|"));
        assertTrue(text, text.contains("Paint the rail|Wed, Dec 16 13:00 – 15:00|Pier 7|"));

        tapRow(host, schedules, 0);
        Fragment job = shownFragment(host);
        String details = shown(job.getView());
        // The details show the site with its address and a directions button, followed later by
        // the note text.
        assertTrue(details, details.contains("Pier 7|1 Harbour Road|Get directions|") && details.contains("Tiles replaced|"));
        host.screenshot("job_details");

        // the site has a position: its directions open in the maps app
        Uri directions = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=51.5,-0.09");
        // Registers an activity for the directions VIEW intent so the package manager resolves it.
        // host.external records intents sent out of the app, and the last one carries the
        // directions URI built from the site's coordinates, with 51.50 printed as 51.5.
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps.app";
        maps.activityInfo.name = "maps.app.Directions";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, directions), maps);
        host.clickText("Get directions");
        assertEquals(directions, host.external.get(host.external.size() - 1).getData());

        // the "2 photos" row opens the gallery at the first photo
        RecyclerView rows = job.getView().findViewById(R.id.report_listview);
        // The last laid-out row of the job's list is the photos row.
        tapRow(host, job, rows.getChildCount() - 1);
        Fragment gallery = shownFragment(host);
        assertTrue(gallery instanceof ReportGalleryFragment);
        String header = shown(gallery.getView().findViewById(R.id.header));
        // The gallery header repeats the note text and shows the position, first of two.
        assertTrue(header, header.contains("Tiles replaced|") && header.contains("1 / 2|"));
    }

    @Test
    public void taskLinkShowsJobDetails() throws Exception {
        scheduledJob();
        // The task URL carries the job's id as its id parameter.
        Host host = link("x-norsarix://open/task?id=" + job.id);
        Fragment details = shownFragment(host);
        assertTrue(details instanceof JobDetailsReportFragment);
        String text = shown(details.getView());
        // Title and project, schedule span and assignee, site and address, and the note's line
        // with author, time and photo count each appear as neighbours in screen order.
        assertTrue(text, text.contains("Fix the roof|Bridge|"));
        assertTrue(text, text.contains("Wed, Dec 16 08:00 – 12:00|Ada Lovelace|"));
        assertTrue(text, text.contains("Pier 7|1 Harbour Road|"));
        assertTrue(text, text.contains("Tiles replaced|Ada Lovelace · Wed, Dec 16 11:00|2 photos|"));
    }

    /** The bitmap the image view shows. */
    private static Bitmap image(View view) {
        // Takes the drawable of the avatar ImageView inside the view; a drawable that is not a
        // bitmap there would fail the cast.
        return ((BitmapDrawable) ((ImageView) view.findViewById(R.id.avatar)).getDrawable()).getBitmap();
    }

    /** The job's previews show its photos; the second, tapped, opens the gallery at that photo, loaded with the session. */
    @Test
    public void galleryLoadsSignedPhotos() throws Exception {
        scheduledJob();
        Host host = link("x-norsarix://open/task?id=" + job.id);
        Fragment details = shownFragment(host);
        RecyclerView list = details.getView().findViewById(R.id.report_listview);
        // The previews live in the subviews list of the last row, one child per photo in
        // attachment order.
        RecyclerView previews = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.subviews);
        Bitmap first = image(previews.getChildAt(0)), second = image(previews.getChildAt(1));
        // Sampling the centre pixel of each preview tells the two photos apart by colour.
        assertEquals(BEFORE, first.getPixel(first.getWidth() / 2, first.getHeight() / 2));
        assertEquals(AFTER, second.getPixel(second.getWidth() / 2, second.getHeight() / 2));
        // Tapping the second preview opens the gallery at that photo. Its first laid-out child
        // then shows AFTER at the full 40x30 size, with the centre at (20, 15).
        assertTrue(previews.getChildAt(1).performClick());
        host.settle();

        Fragment gallery = shownFragment(host);
        host.screenshot("gallery");
        View photo = ((RecyclerView) gallery.getView().findViewById(R.id.report_listview)).getChildAt(0);
        Bitmap shown = image(photo);
        assertEquals("40x30", shown.getWidth() + "x" + shown.getHeight());
        assertEquals(AFTER, shown.getPixel(20, 15));

        // the server refuses the photo to a request without the session
        String model = ReflectionHelpers.getField(photo.findViewById(R.id.avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
        // The view's tag holds Glide's request, whose model field is the URL it loaded. With its
        // "+sign" part removed, the same photo is refused with 401, so the successful load above
        // depended on that part.
        HttpURLConnection request = (HttpURLConnection) new URL(model.replace("+sign", "")).openConnection();
        assertEquals(401, request.getResponseCode());
    }

    private static void allowLocation() {
        // Fine and coarse location are granted on the application; background location is added
        // separately where a test needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static GoogleMap map(Fragment host, int id) {
        // Finds the map fragment by id among the given fragment's children and takes the GoogleMap
        // from its shadow, so markers, shapes and camera can be read in the test.
        SupportMapFragment map = (SupportMapFragment) host.getChildFragmentManager().findFragmentById(id);
        return ((ShadowSupportMapFragment) Shadow.extract(map)).getMap();
    }

    @Test
    public void teamMapShowsMembersSitesAndARoute() throws Exception {
        // The organisation gets the "location_tracking" feature before the team map is opened.
        org.features.add("location_tracking");
        Server.Account grace = Server.signUp("Grace Hopper", "grace@example.com", "cobol59");
        Server.addMember(org, grace, "member");
        site(org, "Pier 7", "1 Harbour Road", 51.50, -0.09, 100);
        // The signed-in member has positions at 09:00 and 10:00, and the second member one at
        // 10:00.
        Server.addPosition(ada, at(9), 51.52, -0.11);
        Server.addPosition(ada, at(10), 51.53, -0.12);
        Server.addPosition(grace, at(10), 51.48, -0.05);
        allowLocation();
        Host host = drawer(R.id.nav_map_report);
        Fragment team = shownFragment(host);
        assertTrue(team instanceof MapFragment);
        Fragment members = team.getChildFragmentManager().findFragmentById(R.id.primary_container);
        String list = shown(members.getView());
        assertTrue(list, list.contains("Ada Lovelace|") && list.contains("Grace Hopper|"));
        host.screenshot("team_map");

        Fragment mapReport = team.getChildFragmentManager().findFragmentById(R.id.map_container);
        GoogleMap googleMap = map(mapReport, R.id.report_map);
        ShadowGoogleMap map = Shadow.extract(googleMap);
        // One marker per member and one for the site, plus a single circle for the site's radius.
        assertEquals(1, map.markersTitled("Ada Lovelace").size());
        assertEquals(1, map.markersTitled("Grace Hopper").size());
        assertEquals(1, map.markersTitled("Pier 7").size());
        assertEquals(1, map.circles.size());
        // the camera frames the members
        LatLng target = googleMap.getCameraPosition().target;
        // The camera target sits midway between the members' latest positions: (51.53 + 51.48) / 2
        // = 51.505, checked within 0.01.
        assertEquals((51.53 + 51.48) / 2, target.latitude, 0.01);

        // the map refreshes itself (less often while nothing changes): Grace moved
        Server.addPosition(grace, at(11), 51.47, -0.04);
        // Three minutes of clock is enough for a refresh to pick up the 11:00 position and move
        // the second member's marker, with no tap.
        host.advance(Duration.ofMinutes(3));
        assertEquals(new LatLng(51.47, -0.04), map.markersTitled("Grace Hopper").get(0).getPosition());

        // The map mode button switches the map to satellite.
        mapReport.getView().findViewById(R.id.mapMode).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, googleMap.getMapType());

        // Ada picked in the members list
        tapRow(host, members, 0);
        // Picking the first member hides the other member's marker and shows the picked member's
        // details in the secondary container.
        assertEquals(0, map.markersTitled("Grace Hopper").size());
        Fragment details = team.getChildFragmentManager().findFragmentById(R.id.secondary_container);
        String shown = shown(details.getView());
        assertTrue(shown, shown.contains("Ada Lovelace|") && shown.contains("Show route|"));

        // Show route draws one line through the picked member's positions in time order, 09:00
        // then 10:00.
        host.clickText("Show route");
        assertEquals(1, map.polylines.size());
        assertEquals(Arrays.asList(new LatLng(51.52, -0.11), new LatLng(51.53, -0.12)), map.polylines.get(0).getPoints());

        // back to all members, then the site's marker: its address and directions
        host.clickText("All members");
        // All members brings the hidden marker back. Tapping the site's marker then fills the
        // details with the site's name, address and directions button.
        assertEquals(1, map.markersTitled("Grace Hopper").size());
        map.tap(map.markersTitled("Pier 7").get(0));
        host.settle();
        shown = shown(details.getView());
        assertTrue(shown, shown.contains("Pier 7|1 Harbour Road|Get directions|"));
    }

    @Test
    public void myMapShowsSitesAndTodaysPath() {
        site(org, "Pier 7", "1 Harbour Road", 51.50, -0.09, 100);
        allowLocation();
        // Background location is granted on top of the others, and both the GPS and network
        // providers are enabled, so location fixes can reach the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A Bridge entry started at 13:00 is left without an end, so it is running when the app
        // starts.
        Server.startEntry(ada, bridge, null, at(13));
        Host host = Host.start();
        // Each position is delivered and settled on its own, with accuracy 10, giving two fixes of
        // today's path in order.
        PlayServicesHost.moveTo(RuntimeEnvironment.getApplication(), 51.40, -0.20, 10);
        host.settle();
        PlayServicesHost.moveTo(RuntimeEnvironment.getApplication(), 51.45, -0.15, 10);
        host.settle();
        NavigationView nav = host.current().findViewById(R.id.nav_view);
        // The personal map is opened from the drawer after both fixes have arrived.
        nav.getMenu().performIdentifierAction(R.id.nav_map, 0);
        host.settle();
        Fragment mine = shownFragment(host);
        assertTrue(mine instanceof LocationFragment);
        GoogleMap googleMap = map(mine, R.id.mapwhere);
        ShadowGoogleMap map = Shadow.extract(googleMap);
        Marker pier = map.markersTitled("Pier 7").get(0);
        // The site marker's snippet is the site's address, and the path is one line through the
        // two fixes.
        assertEquals("1 Harbour Road", pier.getSnippet());
        assertEquals(1, map.polylines.size());
        assertEquals(Arrays.asList(new LatLng(51.40, -0.20), new LatLng(51.45, -0.15)), map.polylines.get(0).getPoints());

        // Tapping the site marker draws its circle with the site's radius of 100.
        map.tap(pier);
        assertEquals(1, map.circles.size());
        assertEquals(100, map.circles.get(0).getRadius(), 0.01);
    }
}
