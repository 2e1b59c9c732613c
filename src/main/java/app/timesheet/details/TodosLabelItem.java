package app.timesheet.details;

import com.obleza.Norsarix.R;

import app.reports2.TaskRecord;

public final class TodosLabelItem extends LabelItem {
    public final TaskRecord todos;

    /**
     * Uses a plain string label rather than a plurals resource.
     */
    public TodosLabelItem(TaskRecord taskRecord) {
        super(R.string.timesheets_details_todo_label);
        this.todos = taskRecord;
    }
}
