/*
 * Builds ListView rows from a DataSource with three layouts: type 0 for a project row, type 1 for
 * a group header and TYPE_ACTIVE_ITEM for a tracked project row. getView reuses a recycled view
 * only when the holder in its tag was made for the same type, and otherwise inflates and tags a
 * new one. Project rows show column 0 as text and column 1 as time. Headers show the name and its
 * initial. Subclasses fill in the rest through configure and configureGroup.
 */
package com.obleza.norsarix.app.timer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.compat.TintCompat;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.DataSource;
import com.obleza.norsarix.view.adapter.DataSourceAdapter;

public class TimerListviewAdapter extends DataSourceAdapter {

    protected static final int TYPE_ACTIVE_ITEM = 2;

    /**
     * Kept in each row view's tag; header holders leave time, tasks and disclosure null, and
     * project holders leave avatar null.
     */
    public static class ViewHolder {
        public ImageView image;
        public TextView text;
        public TextView avatar;
        public TextView time;
        public TextView tasks;
        /**
         * Records the layout the holder was built for, so a recycled view of another type is
         * detected.
         */
        public int type;
        public ImageView disclosure;
    }

    public TimerListviewAdapter(Context ctx, DataSource data) {
        super(ctx, data);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover types 0, 1 and 2 returned by getItemViewType.
        return 3;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself enabled; the base adapter's own answer is used below only to
        // set click and focus on new views.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        ViewHolder h = (convertView == null) ? null : (ViewHolder) convertView.getTag();
        // A recycled view of a different type is discarded, and a fresh one is inflated in its
        // place.
        boolean different = h != null ? h.type != type : false;
        if (convertView == null || different) {
            h = new ViewHolder();
            h.type = type;
            switch (type) {
                case TYPE_ACTIVE_ITEM:
                    convertView = mInflater.inflate(R.layout.project_tracked_item, null);
                    h.image = (ImageView) convertView.findViewById(R.id.lv_item_image);
                    h.text = (TextView) convertView.findViewById(R.id.lv_item_job);
                    h.time = (TextView) convertView.findViewById(R.id.lv_item_time);
                    h.tasks = (TextView) convertView.findViewById(R.id.lv_item_tasks);
                    h.disclosure = (ImageView) convertView.findViewById(R.id.lv_disclosure);
                    break;
                case 0:
                    convertView = mInflater.inflate(R.layout.project_item, null);
                    h.image = (ImageView) convertView.findViewById(R.id.lv_item_image);
                    h.text = (TextView) convertView.findViewById(R.id.lv_item_job);
                    h.time = (TextView) convertView.findViewById(R.id.lv_item_time);
                    h.tasks = (TextView) convertView.findViewById(R.id.lv_item_tasks);
                    h.disclosure = (ImageView) convertView.findViewById(R.id.lv_disclosure);
                    break;
                case 1:
                    convertView = mInflater.inflate(R.layout.project_header, null);
                    h.avatar = (TextView) convertView.findViewById(R.id.lv_avatar_company);
                    h.text = (TextView) convertView.findViewById(R.id.lv_header_company);
                    h.image = (ImageView) convertView.findViewById(R.id.lv_add_project_button);
                    break;
            }

            // Rows the base adapter treats as disabled are made non-clickable but focusable when
            // their view is first created.
            if (!super.isEnabled(position)) {
                convertView.setClickable(false);
                convertView.setFocusable(true);
            }

            convertView.setTag(h);
        }

        // Without a data source the inflated views are returned with their layout defaults.
        if (mDataSrc != null) {
            switch (type) {
                case TYPE_ACTIVE_ITEM:
                case 0:
                    h.text.setText(mDataSrc.valueForColumnAndRow(0, position));
                    h.time.setText(mDataSrc.valueForColumnAndRow(1, position));
                    configure(position, convertView, h);
                    break;
                case 1:
                    String name = mDataSrc.valueForColumnAndRow(0, position);
                    h.text.setText(name);
                    // Appending a space keeps substring from failing on an empty name: "acme"
                    // gives "A" and "" gives " ".
                    h.avatar.setText(((name + " ").substring(0, 1)).toUpperCase());
                	TintCompat.setBackgroundTint(h.avatar, Color.parseColor("#55a8fd"));
                    configureGroup(position, convertView, h);
                    break;
            }
        }

        return convertView;
    }

    /**
     * Empty hook called after text and time are set on type 0 and TYPE_ACTIVE_ITEM rows.
     */
    protected void configure(int position, View view, ViewHolder holder) {
    }

    /**
     * Empty hook called after a header's name and avatar are set.
     */
    protected void configureGroup(int position, View view, ViewHolder holder) {
    }
}
