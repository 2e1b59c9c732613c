/*
 * A NavigationAction that only carries one ProjectItem, stored as receiver and never changed after
 * construction.
 */
package fentador;

import app.reports2.ProjectItem;

import app.navigation4.NavigationAction;

public final class ReceiverAdapter implements NavigationAction {
    public final ProjectItem receiver;

    public ReceiverAdapter(ProjectItem projectItem) {
        receiver = projectItem;
    }
}
