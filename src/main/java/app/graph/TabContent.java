/*
 * Value holder that pairs a DataStatus2 with an ArrayList of content, with equality, hashing and
 * text all built from both.
 */
package app.graph;

import app.reports2.DataStatus2;

import java.util.ArrayList;

public final class TabContent {
    public final ArrayList content;
    public final DataStatus2 dataStatus;

    public TabContent(DataStatus2 dataStatus2, ArrayList arrayList) {
        this.dataStatus = dataStatus2;
        this.content = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabContent)) {
            return false;
        }
        TabContent tabContent = (TabContent) obj;
        // Both fields are dereferenced, so a null field makes equals throw; the lists compare
        // element by element, in order.
        return this.dataStatus.equals(tabContent.dataStatus) && this.content.equals(tabContent.content);
    }

    public final int hashCode() {
        // Computed as the content hash plus 31 times the status hash, so hashes 5 and 2 give 67.
        return this.content.hashCode() + (this.dataStatus.hashCode() * 31);
    }

    public final String toString() {
        return "TabContent(dataStatus=" + this.dataStatus + ", content=" + this.content + ")";
    }
}
