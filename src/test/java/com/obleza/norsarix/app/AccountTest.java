/*
 * Robolectric tests that drive the account flows through the real screens while the stub server
 * holds accounts and organisations. They cover sign-up and its checks, confirmation by link or by
 * polling, sign-in and its errors, the drawer, sign-out and onboarding. The helpers build server
 * state (a confirmed member of an organisation) and device state (location providers, the
 * onboarding flag, granted permissions). They also fill in the sign-in and sign-up forms. Each
 * test starts the app through Host, acts on views and dialogs, and checks both the screen shown
 * and the server's records.
 */
package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.material.navigation.NavigationView;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.motion.UserMotionProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowActivity;

import stubs.libnorsarix.Server;
import stubs.playservices.PlayServicesHost;

/** The account jobs, each driven from the start through the screens: sign up, confirm, sign in, the drawer, sign out, onboarding. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by member and the form helpers, so an account made on the server can sign in with the
     * same values.
     */
    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "engine42";

    /**
     * Sets the text directly on the view. Text watchers on it run just as they would for typed
     * text.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A confirmed account of an organisation, as the server holds it. */
    private static Server.Account member() {
        // Sign-up alone leaves the account unconfirmed. Marking it confirmed and giving it an
        // organisation yields an account that, with onboarding seen, reaches the main screen.
        Server.Account a = Server.signUp("Ada Lovelace", EMAIL, PASSWORD);
        a.confirmed = true;
        Server.createOrganization(a, "Analytical Engines", "Engineering", "1-10");
        return a;
    }

    /** The device's location is on, in high accuracy (GPS and network). */
    private static void locationOn() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The system's permission dialog: the user allows what the screen asked for. */
    private static void allow(Host host) {
        ShadowActivity.PermissionsRequest request = shadowOf(host.current()).getLastRequestedPermission();
        // Every requested permission is answered granted and is also granted on the shadow app, so
        // later checks agree with the result.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        host.current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        host.settle();
    }

    private static void onboardingSeen() {
        // commit writes synchronously, so the flag is in place before the next screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .edit().putBoolean("hasSeenOnboarding", true).commit();
    }

    /** From the start, signs in on the sign-in screen. */
    private static Host signIn(String email, String password) {
        // The start screen is the sign-in form. click returns the host after the login tap.
        Host host = Host.start();
        type(host.current(), R.id.user, email);
        type(host.current(), R.id.password, password);
        return host.click(R.id.login_button);
    }

    /** From the start, signs up on the sign-up screen. */
    private static Host signUp(String name, String email, String password) {
        // The start screen's sign-up button must lead to the sign-up form.
        Host host = Host.start().click(R.id.signup_button);
        assertEquals("SignupActivity", host.screen());
        Activity form = host.current();
        type(form, R.id.fullname, name);
        type(form, R.id.email, email);
        type(form, R.id.password, password);
        ((CheckBox) form.findViewById(R.id.terms_and_policy)).setChecked(true);
        // The terms box is checked first, because without it the sign-up button stays disabled.
        return host.click(R.id.signup_button);
    }

    @Test
    public void signUpCreatesAccountWaitingForConfirmation() {
        Host host = signUp("Ada Lovelace", EMAIL, PASSWORD);

        // The account is stored but unconfirmed, and nobody is signed in.
        assertEquals("UserConfirmationActivity", host.screen());
        Server.Account a = Server.accountByEmail(EMAIL);
        assertEquals("Ada Lovelace", a.name);
        assertFalse(a.confirmed);
        assertNull(Server.signedIn);

        // back on the sign-in screen, the email signed up with is filled in
        host.current().onBackPressed();
        host.settle();
        assertEquals("LoginActivity", host.screen());
        // The sign-in field is filled with the email address used for sign-up.
        assertEquals(EMAIL, ((TextView) host.current().findViewById(R.id.user)).getText().toString());
    }

    @Test
    public void signUpAnswersEmptyAndMalformedFields() {
        Host host = Host.start().click(R.id.signup_button);
        Activity form = host.current();
        // With the fields empty, the button starts disabled.
        assertFalse(form.findViewById(R.id.signup_button).isEnabled());

        type(form, R.id.fullname, "Ada Lovelace");
        // The address has no @. It is rejected only after the tap, with a dialog, and not by
        // keeping the button disabled.
        type(form, R.id.email, "ada.example.com");
        type(form, R.id.password, PASSWORD);
        assertFalse(form.findViewById(R.id.signup_button).isEnabled());
        ((CheckBox) form.findViewById(R.id.terms_and_policy)).setChecked(true);
        host.click(R.id.signup_button);

        Dialog error = Host.dialog();
        assertEquals("Please enter a valid email address.", Host.text(error, android.R.id.message));
        assertEquals("SignupActivity", host.screen());
        // No account reaches the server.
        assertTrue(Server.accounts.isEmpty());
    }

    @Test
    public void confirmationLinkSignsInAndOpensOrganisationWizard() {
        Host host = signUp("Ada Lovelace", EMAIL, PASSWORD);
        Server.Account a = Server.accountByEmail(EMAIL);

        // The link opened in this same host confirms the account and signs it in. The account has
        // no organisation yet, and the app goes on to ZenviLioActivity.
        host.open(new Intent(Intent.ACTION_VIEW, Uri.parse(Server.confirmationLink(a))));

        assertTrue(a.confirmed);
        assertEquals(a, Server.signedIn);
        assertEquals("ZenviLioActivity", host.screen());
    }

    @Test
    public void confirmationLinkOnAnotherDeviceAsksToSignIn() {
        Server.Account a = Server.signUp("Ada Lovelace", EMAIL, PASSWORD);

        // Here the link is the first thing the app opens, with no sign-up on this host. It
        // confirms the account but signs nobody in, and asks for sign-in instead.
        Host host = Host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Server.confirmationLink(a))));

        assertTrue(a.confirmed);
        AlertDialog done = (AlertDialog) Host.dialog();
        assertEquals("Account confirmed", Host.text(done, androidx.appcompat.R.id.alertTitle));
        assertEquals("Please login", Host.text(done, android.R.id.message));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals("LoginActivity", host.screen());
        assertNull(Server.signedIn);
    }

    @Test
    public void confirmationPollingNoticesConfirmedAccount() {
        Host host = signUp("Ada Lovelace", EMAIL, PASSWORD);
        Server.Account a = Server.accountByEmail(EMAIL);
        // The account is confirmed and given an organisation on the server without the app taking
        // part, and onboarding is marked seen. The polling screen therefore has to find out on its
        // own.
        Server.confirm(Server.confirmationLink(a));
        Server.createOrganization(a, "Analytical Engines", "Engineering", "1-10");
        onboardingSeen();
        assertEquals("UserConfirmationActivity", host.screen());

        // Ten seconds of looper time give the confirmation screen's polling time to run and move
        // on to the main screen.
        host.advance(Duration.ofSeconds(10));

        assertEquals("MainActivity", host.screen());
        assertEquals(a, Server.signedIn);
    }

    @Test
    public void openMailOffersChooser() {
        // The tap leaves the app through a chooser, which host.external records as the last
        // outside intent.
        Host host = signUp("Ada Lovelace", EMAIL, PASSWORD).clickText("Open mail");

        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Which email app do you want to open?", chooser.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void signInRefusesWrongPasswordAndRemembersEmail() {
        member();
        // A wrong password keeps the sign-in screen and shows an error dialog.
        Host host = signIn(EMAIL, "wrong");

        assertEquals("LoginActivity", host.screen());
        Dialog error = Host.dialog();
        assertEquals("Invalid email or password.", Host.text(error, android.R.id.message));
        assertNull(Server.signedIn);

        // A fresh start shows the email address typed before, so it was stored even though sign-in
        // failed.
        Host again = Host.start();
        assertEquals(EMAIL, ((TextView) again.current().findViewById(R.id.user)).getText().toString());
    }

    @Test
    public void forgotPasswordOpensResetPage() {
        // The link opens outside the app, at the server's password reset path.
        Host host = Host.start().clickText("Forgot password?");

        Intent browse = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Server.BASE_URL + "password/reset", browse.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signInShowsUserAndFeatureItemsInDrawer() throws Exception {
        Server.Account a = member();
        // This user-level feature is what the menu checks below tie to a visible timesheets item,
        // while worklog and map report stay hidden.
        a.features.add("time_entries_for_user");
        Server.Organization org = Server.organizationsOf(a).get(0);
        Server.Site yard = Server.addSite(org, "Yard", 48.2000, 16.3700, 100);
        // Because the feature and the motion permission are already in place, the location request
        // is the only one the test answers.
        org.features.add("motion_tracking");
        onboardingSeen();
        locationOn();
        // physical activity was allowed before signing in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);

        Host host = signIn(EMAIL, PASSWORD);

        assertEquals("MainActivity", host.screen());
        ((DrawerLayout) host.current().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, so the screenshot shows it fully open.
        host.settle().screenshot("drawer");
        NavigationView nav = host.current().findViewById(R.id.nav_view);
        assertEquals("Ada Lovelace", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name)).getText().toString());
        // The avatar only has to have some drawable.
        assertNotNull(((ImageView) nav.getHeaderView(0).findViewById(R.id.avatar)).getDrawable());
        Menu menu = nav.getMenu();
        assertTrue(menu.findItem(R.id.nav_timesheets).isVisible());
        assertFalse(menu.findItem(R.id.nav_worklog).isVisible());
        assertFalse(menu.findItem(R.id.nav_map_report).isVisible());
        // No dialog is showing after sign-in.
        assertNull(Host.dialog());

        // the organisation's site needs the location: the timer asks for it at once, and once allowed the site is watched
        host.clickText(host.current().getString(R.string.locations_alert));
        assertEquals("LocationPermissionsActivity", host.screen());
        host.clickText("Allow");
        // The system request is granted, after which the app is back on the main screen and the
        // site's geofence is registered.
        allow(host);
        assertEquals("MainActivity", host.screen());
        assertTrue(PlayServicesHost.geofenceIds().contains(String.valueOf(yard.id)));

        // the user's motion reaches the core
        PlayServicesHost.activityTransition(RuntimeEnvironment.getApplication(), DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        host.settle();
        assertEquals(Collections.singletonList(UserMotionProvider.WALKING), Server.activityMasks);
    }

    @Test
    public void ratePromptFollowsFinishedEntries() {
        Server.Account a = member();
        Server.Project p = Server.addProject(Server.organizationsOf(a).get(0), null, "Difference engine");
        // Five finished entries, each 500 ms long and starting 1000 ms apart: 0 to 500, 1000 to
        // 1500, and so on.
        for (int i = 0; i < 5; i++) Server.startEntry(a, p, null, 1000L * i).end = 1000L * i + 500;
        onboardingSeen();

        // The rate prompt is expected within three seconds after sign-in.
        Host host = signIn(EMAIL, PASSWORD).advance(Duration.ofSeconds(3));

        Dialog prompt = Host.dialog();
        assertEquals(host.current().getString(R.string.rateapp_dialog_title), Host.text(prompt, androidx.appcompat.R.id.alertTitle));
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        // Even the negative answer is recorded on the server as answered.
        assertTrue(a.ratingAnswered);
        assertFalse(prompt.isShowing());
    }

    @Test
    public void signOutAsksThenReturnsToSignIn() {
        Server.Account a = member();
        Server.Site yard = Server.addSite(Server.organizationsOf(a).get(0), "Yard", 48.2000, 16.3700, 100);
        onboardingSeen();
        locationOn();
        // The location permissions are granted before sign-in, so the site's geofence is
        // registered without any permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Host host = signIn(EMAIL, PASSWORD);
        // Before sign-out, the site is watched and the server holds this device's token.
        assertTrue(PlayServicesHost.geofenceIds().contains(String.valueOf(yard.id)));
        assertEquals(PlayServicesHost.token(), a.pushToken);
        NavigationView nav = host.current().findViewById(R.id.nav_view);
        // The sign-out control sits in the drawer header and is clicked without opening the
        // drawer.
        nav.getHeaderView(0).findViewById(R.id.sign_out).performClick();
        host.settle();

        AlertDialog confirm = (AlertDialog) Host.dialog();
        assertEquals("Sign Out", Host.text(confirm, androidx.appcompat.R.id.alertTitle));
        // The confirmation message names the signed-in email address.
        assertEquals("Do you want to sign out of " + EMAIL + "?", Host.text(confirm, android.R.id.message));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        assertEquals("LoginActivity", host.screen());
        assertNull(Server.signedIn);
        // no site stays watched, and the server holds no push token of this device for the account
        assertTrue(PlayServicesHost.geofenceIds().isEmpty());
        assertNull(a.pushToken);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onboardingShowsFourPagesOnce() throws Exception {
        member();
        Host host = signIn(EMAIL, PASSWORD);
        // A member without the onboarding flag lands on onboarding right after sign-in.
        assertEquals("OnboardingActivity", host.screen());

        // One click here plus the loop's two clicks, for pages 2 and 3, reach the fourth page.
        // There the next button reads GOT IT and skip is gone.
        host.click(R.id.onboard_next_button).screenshot("onboarding");
        for (int page = 2; page < 4; page++) host.click(R.id.onboard_next_button);
        assertEquals("GOT IT", ((TextView) host.current().findViewById(R.id.onboard_next_button)).getText().toString());
        assertEquals(View.GONE, host.current().findViewById(R.id.onboard_skip_button).getVisibility());
        // The last click ends onboarding, stores the flag and opens the main screen.
        host.click(R.id.onboard_next_button);

        assertEquals("MainActivity", host.screen());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .getBoolean("hasSeenOnboarding", false));
        // A new start goes straight to the main screen, so onboarding is shown only once.
        assertEquals("MainActivity", Host.start().screen());
    }
}
