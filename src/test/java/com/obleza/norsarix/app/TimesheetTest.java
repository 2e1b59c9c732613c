/*
 * Drives the timesheet screens end to end under Robolectric. Setup creates a signed-in account
 * with the timesheet feature, two projects and one finished entry, then starts the host on the
 * main screen. Each test opens the report from the drawer and works the UI through helpers that
 * lay the window out, read visible texts, tap rows and toolbar items, pick spinner choices and
 * turn time wheels. After each action the helpers call host.settle so posted work runs. Assertions
 * then read the stub server's stored entries to check what the screens sent.
 */
package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.singledateandtimepicker.widget.WheelPicker;
import com.google.android.material.navigation.NavigationView;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.timesheet.TimeEntryFragment;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import stubs.libnorsarix.Server;

/**
 * Timesheets: from the start, signed in to an account whose plan has timesheets, the
 * drawer's Timesheets report lists the day's entries; an entry is created, edited and deleted with
 * a reason on the time entry screen, and the server's checks come back as the validation dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimesheetTest {
    /**
     * Adapter positions of the time entry form's fields, as passed to field, choose and setTime.
     */
    private static final int PROJECT = 0, TASK = 1, START = 2, END = 3, NOTES = 4;
    private Server.Account ada;
    private Server.Project office, dock;
    private Server.TimeEntry filing;
    private Host host;

    /**
     * Returns epoch milliseconds for hour:minute on the current day of the server clock, in the
     * default zone. For example, today(8, 0) is 08:00 of that day, so entries and assertions agree
     * whatever zone the run uses.
     */
    private static long today(int hour, int minute) {
        LocalDate day = Instant.ofEpochMilli(Server.now()).atZone(ZoneId.systemDefault()).toLocalDate();
        return day.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Before
    public void signedInWithTimesheets() {
        // The host's clock: Wednesday 16 December 2026, 14:00.
        SystemClock.setCurrentTimeMillis(LocalDateTime.of(2026, 12, 16, 14, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        ada = Server.signUp("Ada Lovelace", "ada@example.com", "secret1");
        // Confirmed and given the time_entries_for_user feature, so openTimesheets expects the
        // drawer to show Timesheets and hide the work log.
        ada.confirmed = true;
        ada.features.add("time_entries_for_user");
        Server.signedIn = ada;
        Server.Organization acme = Server.createOrganization(ada, "Acme", "Construction", "1-10");
        office = Server.addProject(acme, null, "Office");
        dock = Server.addProject(acme, null, "Dock repair");
        // Only the dock project has a task, and the create test picks it after choosing that
        // project.
        Server.addTask(dock, "Replace planks");
        // One finished entry from 08:00 to 09:00 on the office project, which the report shows
        // with a 1:00 duration. Tests find its row by the text Office.
        filing = Server.startEntry(ada, office, null, today(8, 0));
        filing.end = today(9, 0);
        filing.notes.add("Filing");
        // Marks onboarding as seen before the host starts, because the next assertion expects to
        // land straight on MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .edit().putBoolean("hasSeenOnboarding", true).commit();
        host = Host.start();
        assertEquals("MainActivity", host.screen());
    }

    private Fragment shown() {
        return ((AppCompatActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View laidOut() {
        View root = host.current().getWindow().getDecorView();
        // Measures and lays out the window at a fixed 480 by 4000 pixels so the RecyclerViews bind
        // and place their children. Without this the lists have no child views to search, and
        // findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return shown().getView();
    }

    /**
     * Collects the non-empty text of each visible TextView under v, depth-first in child order,
     * with EditTexts included. A view that is not VISIBLE is skipped together with its whole
     * subtree.
     */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts the screen's fragment shows. */
    private List<String> shownTexts() {
        List<String> out = new ArrayList<>();
        texts(laidOut(), out);
        return out;
    }

    private void openTimesheets() {
        // The drawer must show Timesheets and hide the work log for this account.
        // performIdentifierAction then runs the item as a tap would.
        Menu drawer = ((NavigationView) host.current().findViewById(R.id.nav_view)).getMenu();
        assertFalse(drawer.findItem(R.id.nav_worklog).isVisible());
        assertTrue(drawer.findItem(R.id.nav_timesheets).isVisible());
        drawer.performIdentifierAction(R.id.nav_timesheets, 0);
        host.settle();
        assertTrue(shown() instanceof TimesheetReportFragment);
    }

    private MenuItem toolbarItem(String title) {
        Menu menu = ((Toolbar) host.current().findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Titles are CharSequences, so contentEquals compares their characters.
            if (title.contentEquals(menu.getItem(i).getTitle())) return menu.getItem(i);
        }
        throw new AssertionError("no menu item " + title);
    }

    private void clickMenu(String title) {
        MenuItem item = toolbarItem(title);
        // Asserting enabled first makes a disabled item fail with its title, instead of the invoke
        // silently doing nothing.
        assertTrue(title + " is disabled", item.isEnabled());
        ((MenuItemImpl) item).invoke();
        host.settle();
    }

    /** Taps the report's row that shows the text (its view, as a finger does). */
    private void tapRow(String text) {
        RecyclerView list = laidOut().findViewById(R.id.report_listview);
        // Only rows the layout produced are children, so a row placed beyond the 4000-pixel height
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            texts(list.getChildAt(i), row);
            if (row.contains(text)) {
                assertTrue("the row takes no tap", list.getChildAt(i).performClick());
                host.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + shownTexts());
    }

    private View field(int position) {
        RecyclerView rv = laidOut().findViewById(R.id.recycler_view);
        // The holder is null for a position that is not bound, which is why a fresh layout is done
        // first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void choose(int position, String label) {
        Spinner spinner = (Spinner) Host.find(field(position), Spinner.class);
        SpinnerAdapter a = spinner.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Items are matched by their toString, and null items are skipped.
            if (a.getItem(i) != null && label.equals(a.getItem(i).toString())) {
                spinner.setSelection(i);
                // The settle, the second layout and the second settle let the selection reach the
                // form and rebind the fields that follow it, such as the task list after a
                // project.
                host.settle();
                laidOut();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no choice " + label);
    }

    /** Sets the time of a date-and-time field on its dialog's wheels (12-hour wheels keep their AM/PM). */
    private void setTime(int position, int hour24, int minute) {
        assertTrue(field(position).findViewById(R.id.control).performClick());
        host.settle();
        Dialog dialog = Host.dialog();
        WheelPicker<String> hours = dialog.findViewById(R.id.hoursPicker);
        // A wheel that lists 13 is a 24-hour wheel and takes hour24 as it is. Otherwise (hour24 +
        // 11) % 12 + 1 maps to 12-hour form: 16 gives 27 % 12 + 1 = 4 and 0 gives 12, padded to 04
        // and 12.
        String hour = String.format(Locale.US, "%02d", hours.getData().contains("13") ? hour24 : (hour24 + 11) % 12 + 1);
        hours.setSelectedItemPosition(hours.getData().indexOf(hour));
        WheelPicker<?> minutes = dialog.findViewById(R.id.minutesPicker);
        // Selects by position, so minute 30 picks the wheel's 31st item.
        minutes.setSelectedItemPosition(minute);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    @Test
    public void timesheetListsEntriesAndCreatesOne() throws Exception {
        openTimesheets();
        // Filing's 08:00 to 09:00 entry shows as its project and a 1:00 duration.
        assertTrue(shownTexts().toString(), shownTexts().contains("Office"));
        assertTrue(shownTexts().contains("1:00"));

        clickMenu("Add");
        assertTrue(shown() instanceof TimeEntryFragment);
        choose(PROJECT, "Dock repair");
        choose(TASK, "Replace planks");
        // The start is never set, so the saved start of 14:00 checked below is the form's default,
        // taken from the host clock.
        setTime(END, 16, 30);
        clickMenu("Save");

        // The new entry is appended after filing, at index 1.
        assertEquals(2, Server.entriesOf(ada).size());
        Server.TimeEntry created = Server.entriesOf(ada).get(1);
        assertEquals(dock.id, created.projectId);
        assertEquals(today(14, 0), created.start);
        assertEquals(today(16, 30), created.end);
        assertTrue(shown() instanceof TimesheetReportFragment);
        host.screenshot("timesheets");
        // The report row joins project and task with a middle dot.
        assertTrue(shownTexts().toString(), shownTexts().contains("Dock repair · Replace planks"));
    }

    @Test
    public void entryIsEditedThenDeletedWithReason() {
        openTimesheets();
        // Tapping a row opens that entry in the form, prefilled from the stored entry.
        tapRow("Office");
        assertTrue(shown() instanceof TimeEntryFragment);
        assertEquals("Office", ((Spinner) Host.find(field(PROJECT), Spinner.class)).getSelectedItem().toString());
        EditText notes = (EditText) Host.find(field(NOTES), EditText.class);
        assertEquals("Filing", notes.getText().toString());
        notes.setText("Filing invoices");
        setTime(END, 9, 45);
        clickMenu("Save");
        // The assertions read the same filing object, so the save shows up in its end and notes.
        assertEquals(today(9, 45), filing.end);
        assertEquals("Filing invoices", String.join("", filing.notes));

        openTimesheets();
        tapRow("Office");
        // Deleting asks for a reason, and the entry is gone only after the dialog's positive
        // button.
        assertTrue(shown().getView().findViewById(R.id.delete_item).performClick());
        host.settle();
        AlertDialog why = (AlertDialog) Host.dialog();
        assertEquals("Why do you want to delete this time entry?", Host.text(why, android.R.id.message));
        ((EditText) Host.find(why.getWindow().getDecorView(), EditText.class)).setText("Booked twice");
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(Server.entriesOf(ada).isEmpty());
        // The stub server keeps each deleted entry's reason under its id.
        assertEquals("Booked twice", Server.deletedEntries.get(filing.id));
    }

    @Test
    public void serverChecksComeBackAsValidationDialog() {
        openTimesheets();
        tapRow("Office");
        // A start of 10:00 against the stored end of 09:00 makes the server reject the save.
        setTime(START, 10, 0);
        clickMenu("Save");
        AlertDialog refused = (AlertDialog) Host.dialog();
        assertEquals("The time entry ends before it starts.", Host.text(refused, android.R.id.message));
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // Dismissing the refusal leaves the stored start at 08:00 and the form open for another
        // try.
        assertEquals(today(8, 0), filing.start);
        assertTrue(shown() instanceof TimeEntryFragment);

        // Back returns to the report, whose toolbar has Add.
        host.current().onBackPressed();
        host.settle();
        // tracked meanwhile on another device
        Server.TimeEntry meeting = Server.startEntry(ada, office, null, today(13, 0));
        // 13:00 to 14:30 covers 14:00, where the new entry starts by default, so the next save
        // overlaps it.
        meeting.end = today(14, 30);
        clickMenu("Add");
        choose(PROJECT, "Dock repair");
        clickMenu("Save");
        AlertDialog overlap = (AlertDialog) Host.dialog();
        assertEquals("This time entry overlaps another one.", Host.text(overlap, android.R.id.message));
        List<String> rows = new ArrayList<>();
        texts(overlap.getWindow().getDecorView(), rows);
        // The dialog lists the clashing entry with its span and its 1:30 duration, which is 14:30
        // minus 13:00.
        assertTrue(rows.toString(), rows.contains("Office 13:00 – 14:30") && rows.contains("1:30"));
        // Nothing is stored while the dialog is open. Its positive button saves anyway, adding the
        // third entry.
        assertEquals(2, Server.entriesOf(ada).size());
        overlap.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(3, Server.entriesOf(ada).size());
        assertEquals(dock.id, Server.entriesOf(ada).get(2).projectId);
    }
}
