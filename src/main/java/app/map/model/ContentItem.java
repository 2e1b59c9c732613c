/*
 * Wraps one ReportMember as a map item that also implements NavArgsProvider.
 */
package app.map.model;

import app.navigation4.NavArgsProvider;
import app.reports2.ReportMember;

public final class ContentItem implements NavArgsProvider, MapItem {
    public final ReportMember item;

    public ContentItem(ReportMember item) {
        this.item = item;
    }
}
