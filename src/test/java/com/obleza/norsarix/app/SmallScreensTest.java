/*
 * Robolectric tests of the smaller screens: the worklog and weekly report web pages, help, sending
 * an error report, making this device the primary one, and about. The setup writes a confirmed,
 * signed-in account with a session token and an organisation into Server's store, marks onboarding
 * as seen and starts the host on MainActivity, so each test begins at the drawer. open() asserts
 * that a drawer item is visible, fires it and returns the fragment now in the main container.
 * loaded() reads the URL that the page's WebView last loaded.
 */
package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.libnorsarix.Server;
import stubs.libnorsarix.ShadowNorsarixService;

/**
 * The smaller screens, each from the start signed in: the worklog and weekly report web
 * pages, help, reporting an error, settings (primary device) and about.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    private Server.Account ada;
    private Host host;

    @Before
    public void signedIn() {
        ada = Server.signUp("Ada Lovelace", "ada@example.com", "secret1");
        ada.confirmed = true;
        Server.signedIn = ada;
        // The token "session-1" is what the web pages carry as their session parameter.
        Server.sessionToken = "session-1";
        Server.createOrganization(ada, "Acme", "Construction", "1-10");
        RuntimeEnvironment.getApplication().getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .edit().putBoolean("hasSeenOnboarding", true).commit();
        // The host starts only after the store and the preference are written, so the start lands
        // on MainActivity as asserted.
        host = Host.start();
        assertEquals("MainActivity", host.screen());
    }

    private Menu drawer() {
        // The menu is read from whichever activity is current, so it is the drawer only while
        // MainActivity is in front.
        return ((NavigationView) host.current().findViewById(R.id.nav_view)).getMenu();
    }

    private Fragment open(int item) {
        // Checking visibility first makes a test fail on an item the drawer hides, instead of
        // firing it.
        assertTrue(drawer().findItem(item).isVisible());
        drawer().performIdentifierAction(item, 0);
        host.settle();
        return shown();
    }

    private Fragment shown() {
        return ((AppCompatActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String loaded(Fragment page) {
        // The URL that Robolectric's WebView shadow recorded as last loaded into the page's
        // webview_web view.
        return shadowOf((WebView) page.getView().findViewById(R.id.webview_web)).getLastLoadedUrl();
    }

    @Test
    public void worklogAndWeeklyReportLoadTheirSignedInPages() {
        // The timesheets item is hidden for this account. The worklog page loads with the session
        // token as a query parameter.
        assertFalse(drawer().findItem(R.id.nav_timesheets).isVisible());
        Fragment worklog = open(R.id.nav_worklog);
        assertTrue(worklog instanceof WorklogFragment);
        assertEquals(Server.BASE_URL + "worklog?session=session-1", loaded(worklog));

        // no drawer item leads to the weekly report: it opens as any fragment intent does
        Context app = RuntimeEnvironment.getApplication();
        // The fragment class goes in an inner intent that FragmentActivity.createIntent wraps. The
        // fragment then shows in FragmentActivity's main container, which shown() reads.
        host.open(FragmentActivity.createIntent(app, new Intent(app, WeeklyReportFragment.class)));
        assertEquals("FragmentActivity", host.screen());
        assertEquals(Server.BASE_URL + "reports/weekly?session=session-1", loaded(shown()));
    }

    @Test
    public void helpShowsTheHelpPage() {
        Fragment help = open(R.id.nav_help);
        assertTrue(help instanceof HelpFragment);
        assertEquals("https://support.example/category/help/mobile-apps/", loaded(help));
    }

    @Test
    public void errorReportIsSentOnlyWithANote() {
        drawer().performIdentifierAction(R.id.nav_report_error, 0);
        host.settle();
        assertEquals("ErrorActivity", host.screen());
        Menu menu = ((Toolbar) host.current().findViewById(R.id.toolbar)).getMenu();
        // With the note empty, send is disabled, and the menu reports the action as not handled.
        assertFalse(menu.findItem(R.id.action_send).isEnabled());
        assertFalse(menu.performIdentifierAction(R.id.action_send, 0));

        ((TextView) host.current().findViewById(R.id.report_text)).setText("The timer stops by itself");
        // Typing a note enables send. After sending, the server's reports, joined, equal that note
        // alone, and the screen returns to MainActivity.
        assertTrue(menu.findItem(R.id.action_send).isEnabled());
        menu.performIdentifierAction(R.id.action_send, 0);
        host.settle();
        assertEquals("The timer stops by itself", String.join("", Server.errorReports));
        assertEquals("MainActivity", host.screen());
    }

    @Test
    public void settingsMakeThisDeviceThePrimaryOne() {
        Fragment settings = open(R.id.nav_settings);
        assertTrue(settings instanceof SettingsFragment);
        View list = settings.getView();
        // The preference row is the title's grandparent, and it is that row that takes the click.
        assertTrue(Host.find(list, "Track time from this device") != null);
        ((View) Host.find(list, "Track time from this device").getParent().getParent()).performClick();
        host.settle();

        // The running service's client id, fetched by reflection, must be the id the server
        // records as this member's primary device. The "primary_device" preference must become
        // true, and the row's text must change to say so.
        Object clientId = ReflectionHelpers.callInstanceMethod(ShadowNorsarixService.service, "getClientId");
        assertEquals(clientId, Server.primaryDevices.get(ada.id));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host.current()).getBoolean("primary_device", false));
        assertNotNull(Host.find(list, "This is your primary device"));
        assertEquals(null, Host.find(list, "Track time from this device"));
    }

    @Test
    public void aboutShowsTheVersion() {
        Fragment about = open(R.id.nav_about);
        assertTrue(about instanceof AboutFragment);
        // The version text must start with the build's version name, followed by the Android
        // release.
        String version = ((TextView) about.getView().findViewById(R.id.app_version)).getText().toString();
        assertTrue(version, version.startsWith("1.4.24-02d1069d (Android "));
    }
}
