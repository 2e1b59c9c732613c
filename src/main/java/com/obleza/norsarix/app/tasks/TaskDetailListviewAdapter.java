/*
 * List adapter for task detail rows. Each row names its kind in column -1 of the data source, and
 * that name picks one of four registered layouts; columns 0 and 1 then fill the title and detail
 * text. A recycled view is reused only when its cached holder's type matches the row's type.
 */
package com.obleza.norsarix.app.tasks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.DataSource;
import com.obleza.norsarix.view.adapter.DataSourceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskDetailListviewAdapter extends DataSourceAdapter {

    /**
     * One map takes an identifier to a view-type id, and the list takes a view-type id (its index)
     * to a layout resource. Both are filled together.
     */
    private HashMap<String, Integer> itemTypeForColumn = new HashMap<String, Integer>();
    private List<Integer> itemTypes = new ArrayList<Integer>();

    public TaskDetailListviewAdapter(Context context, DataSource dataSrc) {
        super(context, dataSrc);

        register_item_type(":basic", R.layout.task_detail_listview_basic_item);
        register_item_type("summary", R.layout.task_detail_listview_summary);
        register_item_type("project", R.layout.task_detail_listview_project);
        register_item_type("details", R.layout.task_detail_listview_details);
    }

    protected int register_item_type(String identifier, int layout_id) {
        // Ids are handed out in registration order, so ":basic" is 0, "summary" is 1, "project" is
        // 2 and "details" is 3, and getViewTypeCount returns 4.
        int item_type_id = itemTypes.size();

        itemTypes.add(layout_id);
        itemTypeForColumn.put(identifier, item_type_id);

        return item_type_id;
    }

    @Override
    public int getItemViewType(int position) {

        if (mDataSrc != null) {
            String identifier = mDataSrc.valueForColumnAndRow(-1, position);
            if (itemTypeForColumn.containsKey(identifier)) {
                return itemTypeForColumn.get(identifier);
            }
        }

        // An unknown identifier, a null identifier or a missing data source all fall back to type
        // 0, which is the ":basic" layout.
        return 0;
    }

    @Override
    public int getViewTypeCount() {

        return itemTypes.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final int type = getItemViewType(position);

        ViewHolder holder;

        if (convertView == null) {
            holder = null;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (convertView == null || (holder != null && holder.type != type)) {

            holder = new ViewHolder();
            holder.type = type;

            switch (type) {
                default:
                    // Every type goes through this branch and uses the layout registered for its
                    // id. Because no parent is passed to inflate, the root's layout params from
                    // the XML are not applied.
                    convertView = mInflater.inflate(itemTypes.get(type), null);

                    final TextView title = (TextView) convertView.findViewById(R.id.lv_title);
                    final TextView detail = (TextView) convertView.findViewById(R.id.lv_detail);

                    holder.title = title;
                    holder.detail = detail;
                    break;
            }

            convertView.setTag(holder);
        }

        if (mDataSrc != null) {
            mDataSrc.valueForColumnAndRow(0, position);

            if (holder.title != null) {
                // Titles are upper-cased using the default locale, so "Due date" is shown as "DUE
                // DATE".
                holder.title.setText(mDataSrc.valueForColumnAndRow(0, position).toUpperCase());
            }
            if (holder.detail != null) {
                holder.detail.setText(mDataSrc.valueForColumnAndRow(1, position));
            }
        }

        return convertView;
    }

    protected void configure(final int position, final View v, ViewHolder holder) {

    }

    public static class ViewHolder {
        int type;
        public TextView title;
        public TextView detail;
    }

}
