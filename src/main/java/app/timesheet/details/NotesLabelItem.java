/*
 * A label entry that pairs a list of notes with the plural notes label resource.
 */
package app.timesheet.details;

import com.obleza.Norsarix.R;

import java.util.ArrayList;

public final class NotesLabelItem extends LabelItem {
    public final ArrayList notes;

    public NotesLabelItem(ArrayList arrayList) {
        super(R.plurals.timesheets_details_notes_label);
        this.notes = arrayList;
    }
}
