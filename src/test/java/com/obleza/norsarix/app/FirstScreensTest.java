/*
 * Inflates the splash, sign-in, main and timer layouts with one inflater themed by the app's
 * no-action-bar style, and checks that each holds the views, drawer menu items and header views
 * looked up by id. It then checks that the timer layout yields its generated binding class. A
 * single test does all of this in order and shares the inflater. Each layout is inflated without a
 * parent, and the MainActivity is only built by Robolectric, never taken through onCreate.
 */
package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obleza.norsarix.R;
import com.obleza.norsarix.databinding.ViewTimerBinding;
import com.obleza.norsarix.databinding.ViewTimerBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens the app opens first (splash, sign-in, main with its drawer, timer) inflate in the
 * app's theme with the views their code looks up; the timer goes through the app's data-binding
 * mapper to its generated binding. Activities are not started.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

    @Test
    public void firstScreensInflateWithTheirViews() {
        // the drawer menu names MainActivity's onQuit as a click handler: inflate in its context
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // The ContextThemeWrapper overrides the activity's theme for inflation only, so every
        // layout resolves its theme attributes from AppTheme.NoActionBar.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme_NoActionBar));

        View splash = inflater.inflate(R.layout.view_splash, null);
        assertNotNull(splash.findViewById(R.id.logo));
        assertNotNull(splash.findViewById(R.id.progressBar));

        View login = inflater.inflate(R.layout.view_login, null);
        // Each id's resource entry name is the assertion message, so a failure names the missing
        // view instead of just reporting null.
        for (int id : new int[]{R.id.app_version, R.id.login_button, R.id.login_progress, R.id.logo, R.id.password, R.id.scrollView, R.id.signup_button, R.id.user}) {
            assertNotNull(login.getResources().getResourceEntryName(id), login.findViewById(id));
        }

        View main = inflater.inflate(R.layout.view_main, null);
        assertTrue(main.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertNotNull(main.findViewById(R.id.toolbar));
        assertNotNull(main.findViewById(R.id.fragment_container));
        NavigationView navView = main.findViewById(R.id.nav_view);
        // Menu items are not views, so they are looked up through the NavigationView's menu rather
        // than findViewById; the entry-name message again names any missing item.
        for (int id : new int[]{R.id.nav_timer, R.id.nav_worklog, R.id.nav_dashboard, R.id.nav_activities, R.id.nav_reports, R.id.nav_schedules, R.id.nav_timesheets, R.id.nav_weekly_report, R.id.nav_help, R.id.nav_report_error, R.id.nav_settings, R.id.nav_about, R.id.nav_map, R.id.nav_map_report}) {
            assertNotNull(main.getResources().getResourceEntryName(id), navView.getMenu().findItem(id));
        }
        // Index 0 is the first header attached to the NavigationView, and the sign-out, name and
        // avatar views are searched only inside it.
        View header = navView.getHeaderView(0);
        assertNotNull(header.findViewById(R.id.sign_out));
        assertNotNull(header.findViewById(R.id.user_name));
        assertNotNull(header.findViewById(R.id.avatar));

        // Asserting the exact class checks that the data-binding mapper returned the generated
        // implementation for this layout.
        ViewTimerBinding timer = DataBindingUtil.inflate(inflater, R.layout.view_timer, null, false);
        assertEquals(ViewTimerBindingImpl.class, timer.getClass());
        // A null field here means the binding did not bind that view of the layout.
        for (View view : new View[]{timer.startStop, timer.workBreak, timer.addTaskNote, timer.addTimeNote, timer.mainListview, timer.mainRefresh,
                timer.emptyItems, timer.noItemsText, timer.projectName, timer.taskName, timer.workedProject, timer.workedToday, timer.limitInfo}) {
            assertNotNull(view);
        }
        // Running pending bindings evaluates the layout's binding expressions now, so a failing
        // one shows up in this test; getBinding on the root must then return this same binding
        // object.
        timer.executePendingBindings();
        assertEquals(timer, DataBindingUtil.getBinding(timer.getRoot()));
    }
}
