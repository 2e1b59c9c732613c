/*
 * Data-free OrgSelectionEvent, always used through the single shared INSTANCE.
 */
package app.zenvilio;

public final class ContinueOrgSelection implements OrgSelectionEvent {
    public static final ContinueOrgSelection INSTANCE = new ContinueOrgSelection();
}
