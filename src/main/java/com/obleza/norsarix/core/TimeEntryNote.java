/*
 * Holds a note's text and the Date it was recorded, both final and stored as passed; the Date
 * reference is shared with the caller, not copied.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class TimeEntryNote {
    final String noteText;
    final Date recordedAt;

    public TimeEntryNote(String noteText, Date recordedAt) {
        this.noteText = noteText;
        this.recordedAt = recordedAt;
    }

    public String getNoteText() {
        return this.noteText;
    }

    public Date getRecordedAt() {
        return this.recordedAt;
    }

    public String toString() {
        return "TimeEntryNote{noteText=" + this.noteText + ",recordedAt=" + this.recordedAt + "}";
    }
}
