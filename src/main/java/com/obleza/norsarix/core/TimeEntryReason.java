/*
 * Holds a reason text, the Date it was recorded and its TimeEntryAction. Fields are declared with
 * action first, but the constructor and toString use the order reasonText, recordedAt, action;
 * arguments are stored without checks.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class TimeEntryReason {
    final TimeEntryAction action;
    final String reasonText;
    final Date recordedAt;

    public TimeEntryReason(String reasonText, Date recordedAt, TimeEntryAction action) {
        this.reasonText = reasonText;
        this.recordedAt = recordedAt;
        this.action = action;
    }

    public TimeEntryAction getAction() {
        return this.action;
    }

    public String getReasonText() {
        return this.reasonText;
    }

    public Date getRecordedAt() {
        return this.recordedAt;
    }

    public String toString() {
        return "TimeEntryReason{reasonText=" + this.reasonText + ",recordedAt=" + this.recordedAt + ",action=" + this.action + "}";
    }
}
