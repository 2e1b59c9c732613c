/*
 * Immutable note holding a text and a list of attachment strings; its toString uses a
 * StringBuilder to print both fields.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;

public class TaskNote {
    /** Creates a new task note */
    public TaskNote(String text, ArrayList<String> attachments) {
        this.text = text;
        // The caller's list is stored by reference, so later changes to it show up through
        // getAttachments.
        this.attachments = attachments;
    }
    /** Fetches its text */
    public String getText() {
        return text;
    }
    /** Fetches its attachments */
    public ArrayList<String> getAttachments() {
        return attachments;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TaskNote{");
        sb.append("text=").append(text).append(',');
        // A null list is appended as "null".
        sb.append("attachments=").append(attachments);
        sb.append("}");
        return sb.toString();
    }

    final String text;
    final ArrayList<String> attachments;
}
