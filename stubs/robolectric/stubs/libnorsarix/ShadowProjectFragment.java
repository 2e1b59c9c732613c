/*
 * Builds the new-project form in Java: initForCreate, which needs the form that nativeCreate sets
 * up, fills a group spinner with the organisation's groups, and save checks Timer.canManage before
 * calling Server.addProject.
 */
package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for libnorsarix's native side of project/ProjectFragment: the new-project form of an
 * organisation (name, required, and the project group to file it under), saved on the
 * {@link Server} store.
 */
@Implements(className = "com.obleza.norsarix.app.project.ProjectFragment", isInAndroidSdk = false)
public class ShadowProjectFragment extends ShadowBaseFieldFragment {
    private int organizationId;

    @Implementation
    protected void nativeCreate() {
        form = new Form() {
            @Override
            public String save() {
                Server.Organization o = Timer.organization(organizationId);
                if (o == null || !Timer.canManage(o)) return "You may not add projects to this organisation.";
                Server.Group group = null;
                for (Server.Group g : Server.groups) {
                    if (String.valueOf(g.id).equals(value("group"))) group = g;
                }
                Server.addProject(o, group, value("name"));
                return null;
            }
        };
        form.add("name", Form.TEXT, "Name", true).placeholder = "Project name";
    }

    @Implementation
    protected boolean initForCreate(int organization_id) {
        Server.Organization o = Timer.organization(organization_id);
        if (o == null) return false;
        organizationId = organization_id;
        form.title = "New project";
        Form.Field group = form.add("group", Form.SPINNER, "Group", false);
        group.placeholder = "No group";
        for (Server.Group g : Server.groups) {
            if (g.organizationId == o.id) group.options.put(String.valueOf(g.id), g.name);
        }
        formChanged();
        return true;
    }
}
