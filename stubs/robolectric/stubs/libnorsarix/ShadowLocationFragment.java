package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for libnorsarix's side of LocationFragment: addSites calls the fragment back with
 * addSite(latitude, longitude, radius, name, address) for each site of the signed-in account's
 * organisations, from {@link Server}.
 */
@Implements(className = "com.obleza.norsarix.app.LocationFragment")
public class ShadowLocationFragment {
    @RealObject
    private Object real;

    @Implementation
    protected void addSites() {
        if (Server.signedIn == null) return;
        for (Server.Organization o : Server.organizationsOf(Server.signedIn)) {
            for (Server.Site s : Server.sites) {
                if (s.organizationId != o.id) continue;
                ReflectionHelpers.callInstanceMethod(real, "addSite",
                        ClassParameter.from(double.class, s.latitude), ClassParameter.from(double.class, s.longitude),
                        ClassParameter.from(float.class, s.radius), ClassParameter.from(String.class, s.name),
                        ClassParameter.from(String.class, s.address));
            }
        }
    }
}
