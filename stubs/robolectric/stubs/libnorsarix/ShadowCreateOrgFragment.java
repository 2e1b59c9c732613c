package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for libnorsarix's native side of org/CreateOrgFragment: the new-organisation form (name,
 * required; industry and expected team size, chosen from the server's lists), saved on the
 * {@link Server} store with the signed-in user as its owner.
 */
@Implements(className = "com.obleza.norsarix.app.org.CreateOrgFragment", isInAndroidSdk = false)
public class ShadowCreateOrgFragment extends ShadowBaseFieldFragment {
    @Implementation
    protected void nativeCreate() {
        form = new Form() {
            @Override
            public String save() {
                if (Server.signedIn == null) return "Please sign in again.";
                Server.createOrganization(Server.signedIn, value("name"), value("industry"), value("expected_team_size"));
                ShadowNorsarixService.notifyEvent("organization-status-changed");
                return null;
            }
        };
        form.title = "Create an organization";
        form.add("name", Form.TEXT, "Name", true).placeholder = "Organization name";
        Form.Field industry = form.add("industry", Form.SPINNER, "Industry", false);
        industry.placeholder = "Industry";
        for (String i : new String[]{"Construction", "Cleaning", "Field services", "Healthcare", "Consulting", "Other"}) {
            industry.options.put(i, i);
        }
        Form.Field size = form.add("expected_team_size", Form.SPINNER, "Team size", false);
        size.placeholder = "Team size";
        for (String s : new String[]{"1-10", "11-50", "51-200", "201+"}) {
            size.options.put(s, s + " people");
        }
    }

    @Override
    protected void didLoad() {
        formChanged();
    }
}
