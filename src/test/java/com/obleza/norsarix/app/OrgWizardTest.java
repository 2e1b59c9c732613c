/*
 * Drives the app through Host against the stub Server. Before each test, one account is given an
 * organisation with one project, and a second confirmed account with no organisation is signed in.
 * Onboarding is marked as seen, and the app launch is expected to land on ZenviLioActivity showing
 * ZenviLioFragment. Each test then works the fragment in fragment_container to switch account,
 * send a join request, or fill and submit the create form. It checks the Server's recorded state
 * and then the resulting screen. The click and choose helpers settle the host after acting, so
 * assertions see the app once its looper and background work have gone quiet.
 */
package com.obleza.norsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.org.CreateOrgFragment;
import com.obleza.norsarix.app.org.JoinOrgFragment;
import com.obleza.norsarix.app.org.ZenviLioFragment;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.libnorsarix.Server;
import stubs.playservices.PlayServicesHost;

/**
 * The organisation wizard: signed in to an account of no organisation, the start leads to
 * the wizard, which switches account, joins an administrator's organisation or creates one.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgWizardTest {
    /**
     * Set anew before each test: ada is the signed-in user with no organisation, harbour the
     * organisation ada asks to join, and host the running app.
     */
    private Server.Account ada;
    private Server.Organization harbour;
    private Host host;

    @Before
    public void signedInWithoutOrganisation() {
        Server.Account grace = Server.signUp("Grace Hopper", "grace@example.com", "secret1");
        grace.confirmed = true;
        harbour = Server.createOrganization(grace, "Harbour Works", "Construction", "11-50");
        Server.addProject(harbour, null, "Pier 7");
        ada = Server.signUp("Ada Lovelace", "ada@example.com", "secret1");
        ada.confirmed = true;
        // The signed-in account and the onboarding flag are in place before Host.start, so the app
        // reads them on launch; the assertions below confirm it lands on the wizard.
        Server.signedIn = ada;
        RuntimeEnvironment.getApplication().getSharedPreferences("Norsarix", Context.MODE_PRIVATE)
                .edit().putBoolean("hasSeenOnboarding", true).commit();
        host = Host.start();
        assertEquals("ZenviLioActivity", host.screen());
        assertTrue(shown() instanceof ZenviLioFragment);
    }

    /**
     * The wizard swaps fragments in fragment_container as it moves between steps, so callers look
     * the fragment up again after each step rather than keeping it.
     */
    private Fragment shown() {
        return ((AppCompatActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Looks the view up in the shown fragment only, and fails unless the view is enabled and its
     * click was handled; the host then settles.
     */
    private void click(int id) {
        View v = shown().getView().findViewById(id);
        assertTrue(v.isEnabled() && v.performClick());
        host.settle();
    }

    /** The timer home's project rows, once the wizard is gone. */
    private ListAdapter projects() {
        assertEquals("MainActivity", host.screen());
        assertTrue(shown() instanceof TimerFragment);
        return ((ListView) host.current().findViewById(R.id.main_listview)).getAdapter();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchAccountSignsOut() throws Exception {
        // The screenshot is taken while the wizard start is on top; NATIVE graphics mode makes the
        // draw produce real pixels.
        host.screenshot("org_wizard");
        click(R.id.switchAccount);
        assertNull(Server.signedIn);
        assertEquals("LoginActivity", host.screen());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void joinAsksTheAdministratorWhoseOrganisationThenShows() throws Exception {
        click(R.id.joinOrg);
        assertTrue(shown() instanceof JoinOrgFragment);
        EditText email = shown().getView().findViewById(R.id.email);
        // No administrator has this address, so sending must show the error dialog and record no
        // join request.
        email.setText("nobody@example.com");
        // Settling after each edit lets the screen react to the typed address before click
        // requires the send button to be enabled.
        host.settle();
        host.screenshot("org_join");
        click(R.id.send);
        assertEquals("No organization administrator has the email nobody@example.com.", Host.text(Host.dialog(), android.R.id.message));
        Host.dialog().dismiss();
        assertTrue(Server.joinRequests.isEmpty());

        // Grace's address matches, so the request is recorded with Ada's account id and the
        // screen's text confirms it was sent.
        email.setText("grace@example.com");
        host.settle();
        click(R.id.send);
        assertEquals(ada.id, Server.joinRequests.get(0).accountId);
        assertEquals("A request to join was sent to grace@example.com.",
                ((TextView) shown().getView().findViewById(R.id.textView6)).getText().toString());

        // the administrator takes the request on the server, which tells the device
        Server.addMember(harbour, ada, "member");
        Server.joinRequests.clear();
        // The data map with clientMessage organization-status-changed reaches the app as a push
        // message through the Play services stub; after settling, the close and back steps leave
        // the wizard.
        PlayServicesHost.receiveMessage(RuntimeEnvironment.getApplication(),
                Collections.singletonMap("clientMessage", "organization-status-changed"), null, null);
        host.settle();
        click(R.id.close);
        host.current().onBackPressed();
        host.settle();
        // Position 1 holds Harbour Works' only project, so the join ended on the timer home with
        // the organisation's projects loaded.
        assertEquals("Pier 7", projects().getItem(1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createdOrganisationHasTheUserAsOwner() throws Exception {
        click(R.id.createOrg);
        assertTrue(shown() instanceof CreateOrgFragment);
        RecyclerView fields = shown().getView().findViewById(R.id.recycler_view);
        // Create starts disabled while the form is empty. The three fields are rows of the
        // recycler view at adapter positions 0 to 2, and each is found by type within its row's
        // item view.
        assertFalse(shown().getView().findViewById(R.id.create).isEnabled());
        ((EditText) Host.find(fields.findViewHolderForAdapterPosition(0).itemView, EditText.class)).setText("Bridgeworks");
        choose((Spinner) Host.find(fields.findViewHolderForAdapterPosition(1).itemView, Spinner.class), "Construction");
        // The spinner's label is 11-50 people, while the organisation stores 11-50, as asserted
        // below.
        choose((Spinner) Host.find(fields.findViewHolderForAdapterPosition(2).itemView, Spinner.class), "11-50 people");
        host.screenshot("org_create");
        click(R.id.create);

        // Ada had no organisation before, so index 0 is the one just created; the last membership
        // recorded must carry the owner role.
        Server.Organization created = Server.organizationsOf(ada).get(0);
        assertEquals("Bridgeworks", created.name);
        assertEquals("Construction", created.industry);
        assertEquals("11-50", created.teamSize);
        assertEquals("owner", Server.memberships.get(Server.memberships.size() - 1).role);
        // A new organisation has no projects, so the timer list is empty.
        assertEquals(0, projects().getCount());
    }

    /**
     * Selects the first adapter position whose non-null item's text equals the label, then settles
     * so the app handles the selection; an absent label fails the test.
     */
    private void choose(Spinner spinner, String label) {
        SpinnerAdapter a = spinner.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItem(i) != null && label.equals(a.getItem(i).toString())) {
                spinner.setSelection(i);
                host.settle();
                return;
            }
        }
        throw new AssertionError("no choice " + label);
    }
}
