/*
 * List adapter for the task list, with three row kinds: 0 is a task, 1 is a section header and 2
 * is a selected task. The kind for each position comes from the base class's getItemViewType.
 * getView inflates the layout for that kind, caches its views in a TaskViewHolder tag and fills
 * the text from column 0. For task rows and selected rows it then calls the configure hook, so
 * subclasses can set the image and disclosure views.
 */
package com.obleza.norsarix.app.tasks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.DataSource;
import com.obleza.norsarix.view.adapter.DataSourceAdapter;

public class TasksListviewAdapter extends DataSourceAdapter {

    /**
     * This value must stay inside the range reported by getViewTypeCount, which is 0 to 2.
     */
    protected static final int TYPE_SELECTED_ITEM = 2;

    public TasksListviewAdapter(Context context, DataSource dataSrc) {
        super(context, dataSrc);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        TaskViewHolder holder;
        if (convertView == null) {
            holder = null;
        } else {
            holder = (TaskViewHolder) convertView.getTag();
        }

        // A recycled view is rebuilt when its holder was made for a different kind, for example
        // when a header view is handed back for a task row.
        if (convertView == null || (holder != null && holder.type != type)) {

            holder = new TaskViewHolder();
            holder.type = type;

            final ImageView image;
            final TextView text;
            final ImageView disclosure;
            switch (type) {
                case 0: // item
                    convertView = mInflater.inflate(R.layout.tasks_listview_item, null);

                    image = (ImageView) convertView.findViewById(R.id.lv_task_toggle_image);
                    text = (TextView) convertView.findViewById(R.id.lv_task_summary);
                    disclosure = (ImageView) convertView.findViewById(R.id.lv_disclosure);

                    holder.image = image;
                    holder.text = text;
                    holder.disclosure = disclosure;
                    break;

                // Uses the same view ids as a normal item with a different layout, so configure
                // works for both kinds.
                case TYPE_SELECTED_ITEM:
                    convertView = mInflater.inflate(R.layout.tasks_listview_selected_item, null);

                    image = (ImageView) convertView.findViewById(R.id.lv_task_toggle_image);
                    text = (TextView) convertView.findViewById(R.id.lv_task_summary);
                    disclosure = (ImageView) convertView.findViewById(R.id.lv_disclosure);

                    holder.image = image;
                    holder.text = text;
                    holder.disclosure = disclosure;
                    break;

                case 1: // header
                    convertView = mInflater.inflate(R.layout.tasks_listview_header, null);
                    // Header holders set only text, so image and disclosure stay null, and
                    // configure is not called for headers.
                    holder.text = (TextView) convertView.findViewById(R.id.lv_tasks_header);
                    break;

            }

            convertView.setTag(holder);
        }

        if (mDataSrc != null) {
            switch (type) {
                case 0: // item
                    holder.text.setText(mDataSrc.valueForColumnAndRow(0, position));
                    configure(position, convertView, holder);
                    break;

                case TYPE_SELECTED_ITEM:
                    holder.text.setText(mDataSrc.valueForColumnAndRow(0, position));
                    configure(position, convertView, holder);
                    break;

                case 1: // header

                    holder.text.setText(mDataSrc.valueForColumnAndRow(0, position));
                    break;

            }
        }

        convertView.invalidate();
        return convertView;
    }

    @Override
    public int getViewTypeCount() {

        // Must match the three kinds handled in getView, because the list keeps a separate recycle
        // pool for each kind.
        return 3;
    }

    /**
     * Empty hook for subclasses, called after the summary text has been set on task rows and
     * selected rows.
     */
    protected void configure(final int position, final View v, TaskViewHolder holder) {

    }

    public static class TaskViewHolder {
        public ImageView image;
        public TextView text;
        public View disclosure;
        public int type;
    }
}
