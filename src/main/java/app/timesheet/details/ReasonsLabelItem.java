/*
 * A label entry that pairs a list of reasons with the plural reason label resource.
 */
package app.timesheet.details;

import com.obleza.Norsarix.R;

import java.util.ArrayList;

public final class ReasonsLabelItem extends LabelItem {
    public final ArrayList reasons;

    public ReasonsLabelItem(ArrayList arrayList) {
        super(R.plurals.timesheets_details_reason_label);
        this.reasons = arrayList;
    }
}
