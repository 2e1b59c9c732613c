/*
 * Immutable holder for one tab: its data status, its card list and its ContentState. It provides
 * equals, hashCode and toString over all three fields.
 */
package app.calendar;

import java.util.ArrayList;

import app.reports2.DataStatus2;

public final class TabContent {
    public final DataStatus2 dataStatus;
    public final ArrayList cards;
    public final ContentState content;

    public TabContent(DataStatus2 dataStatus, ArrayList cards, ContentState content) {
        this.dataStatus = dataStatus;
        this.cards = cards;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise each field is compared with equals in
        // declaration order. A null field on this side throws instead of returning false.
        if (this != other) {
            if (other instanceof TabContent) {
                TabContent that = (TabContent) other;
                if (this.dataStatus.equals(that.dataStatus) && this.cards.equals(that.cards) && this.content.equals(that.content)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        int result = this.dataStatus.hashCode();
        result = 31 * result + this.cards.hashCode();
        result = 31 * result + this.content.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TabContent(dataStatus=" + this.dataStatus + ", cards=" + this.cards + ", content=" + this.content + ")";
    }
}
