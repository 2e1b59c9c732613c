/*
 * AuthHandler that also acts as a NavArgsProvider, holding the ProjectItem it was built with in
 * the public delegate field.
 */
package app.auth3;

import app.navigation4.NavArgsProvider;
import app.reports2.ProjectItem;

public final class DelegatingAuthHandler implements AuthHandler, NavArgsProvider {
    public final ProjectItem delegate;

    public DelegatingAuthHandler(ProjectItem projectItem) {
        this.delegate = projectItem;
    }
}
