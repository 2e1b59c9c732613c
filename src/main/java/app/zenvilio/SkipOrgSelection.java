/*
 * Data-free OrgSelectionEvent, always used through the single shared INSTANCE.
 */
package app.zenvilio;

public final class SkipOrgSelection implements OrgSelectionEvent {
    public static final SkipOrgSelection INSTANCE = new SkipOrgSelection();
}
