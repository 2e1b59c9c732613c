/*
 * Holds note text with its recorded Date; toString prints a null field as null and the date
 * through Date.toString.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class ActivityNote {
    final Date recordedAt;
    final String text;

    public ActivityNote(String text, Date recordedAt) {
        this.text = text;
        this.recordedAt = recordedAt;
    }

    public Date getRecordedAt() {
        return this.recordedAt;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return "ActivityNote{text=" + this.text + ",recordedAt=" + this.recordedAt + "}";
    }
}
