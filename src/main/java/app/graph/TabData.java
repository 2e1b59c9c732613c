/*
 * Read-only view of a tab: its title, a payload of any type and a Listener status.
 */
package app.graph;

import app.core.Listener;

public interface TabData {
    Object getPayload();

    String getTitle();

    Listener getStatus();
}
