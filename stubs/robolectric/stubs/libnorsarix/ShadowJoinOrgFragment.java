package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for libnorsarix's native side of org/JoinOrgFragment: the email of the administrator
 * whose organisation the signed-in user asks to join (the one asked last, if a request waits), and
 * the request itself, sent to the {@link Server} store. A request needs an account with that
 * email that owns or manages an organisation; anything else gets an error alert.
 */
@Implements(className = "com.obleza.norsarix.app.org.JoinOrgFragment", isInAndroidSdk = false)
public class ShadowJoinOrgFragment extends ShadowSharedFragment {
    private String email = "";

    @Implementation
    protected void nativeCreate() {
        Server.Account me = Server.signedIn;
        for (Server.JoinRequest r : Server.joinRequests) {
            if (me != null && r.accountId == me.id) email = r.email;
        }
    }

    @Implementation
    protected String getEmail() {
        return email;
    }

    @Implementation
    protected void setEmail(String email) {
        String value = email == null ? "" : email.trim();
        if (value.equals(this.email)) return;
        this.email = value;
        UpCall.call(realFragment, "modified", "email", value);
    }

    /** Sends the request (off the main thread, as the app calls it); false, with an alert, when refused. */
    @Implementation
    protected boolean joinOrg() {
        Server.Account me = Server.signedIn;
        Server.Account admin = email.isEmpty() ? null : Server.accountByEmail(email);
        boolean manages = false;
        for (Server.Membership m : Server.memberships) {
            if (admin != null && m.accountId == admin.id && ("owner".equals(m.role) || "admin".equals(m.role))) manages = true;
        }
        if (me == null || !manages) {
            UpCall.call(realFragment, "error", "Join an organization",
                    "No organization administrator has the email " + email + ".", null, false);
            return false;
        }
        Server.joinRequests.removeIf(r -> r.accountId == me.id);
        Server.JoinRequest request = new Server.JoinRequest();
        request.accountId = me.id;
        request.email = admin.email;
        Server.joinRequests.add(request);
        return true;
    }
}
