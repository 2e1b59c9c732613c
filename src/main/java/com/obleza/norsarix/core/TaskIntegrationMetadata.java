package com.obleza.norsarix.core;

import java.util.HashMap;

/** TaskIntegrationMetadata provides integration metadata for a task.
 *  Beware that some values may not be present in the metadata.
 */


public class TaskIntegrationMetadata {
    // Keys in the attributes map.
    public static final java.lang.String SUMMARY_FIELD = "summary";
    /**
     * Keys into the attributes map. A metadata object may lack any of them, so a lookup can return
     * null.
     */
    public static final java.lang.String DETAILS_FIELD = "details";
    public static final java.lang.String UPDATED_AT_FIELD = "updated_at";
    public static final java.lang.String DUE_AT_FIELD = "due_at";
    public static final java.lang.String CREATED_AT_FIELD = "created_at";
    public static final java.lang.String COMPLETED_AT_FIELD = "completed_at";

    /**
     * The attributes map is stored by reference, not copied. Later changes made by the caller show
     * through getAttributes.
     */
    public TaskIntegrationMetadata(
        String name,
        boolean supportsOpen,
        boolean supportsNotes,
        boolean supportsCompletion,
        boolean supportsAdd,
        boolean supportsEdit,
        boolean supportsDelete,
        HashMap<String, Attribute> attributes) {
        this.name = name;
        this.supportsOpen = supportsOpen;
        this.supportsNotes = supportsNotes;
        this.supportsCompletion = supportsCompletion;
        this.supportsAdd = supportsAdd;
        this.supportsEdit = supportsEdit;
        this.supportsDelete = supportsDelete;
        this.attributes = attributes;
    }
    /** Fetch the internal name of the integration */
    public String getName() {
        return name;
    }
    /** Fetch whether this integration supports opening a task */
    public boolean getSupportsOpen() {
        // The six support flags are independent. Nothing here makes one imply another, so check
        // each capability separately.
        return supportsOpen;
    }
    /** Fetch whether this integration supports associating notes */
    public boolean getSupportsNotes() {
        return supportsNotes;
    }
    /** Fetch whether this integration supports completing tasks */
    public boolean getSupportsCompletion() {
        return supportsCompletion;
    }
    /** Fetch whether this integration supports adding tasks */
    public boolean getSupportsAdd() {
        return supportsAdd;
    }
    /** Fetch whether this integration supports editing tasks */
    public boolean getSupportsEdit() {
        return supportsEdit;
    }
    /** Fetch whether this integration support deleting tasks */
    public boolean getSupportsDelete() {
        return supportsDelete;
    }
    /** Fetch the attributes for the integration */
    public HashMap<String, Attribute> getAttributes() {
        // Returns the stored map itself, so changes made through it alter this supposedly
        // immutable record.
        return attributes;
    }

    @Override
    public String toString() {
        // Prints every attribute, so output grows with the size of the map.
        return "TaskIntegrationMetadata{" +
                "name=" + name + "," +
                "supportsOpen=" + supportsOpen + "," +
                "supportsNotes=" + supportsNotes + "," +
                "supportsCompletion=" + supportsCompletion + "," +
                "supportsAdd=" + supportsAdd + "," +
                "supportsEdit=" + supportsEdit + "," +
                "supportsDelete=" + supportsDelete + "," +
                "attributes=" + attributes +
                "}";
    }

    final String name;
    final boolean supportsOpen;
    final boolean supportsNotes;
    final boolean supportsCompletion;
    final boolean supportsAdd;
    final boolean supportsEdit;
    final boolean supportsDelete;
    final HashMap<String, Attribute> attributes;
}
