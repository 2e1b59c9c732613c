/*
 * Builds alert dialogs with a custom header for the title and message and a list whose rows are
 * data-bound layouts. Callers add CellLayout entries, set an item listener and then call create.
 * create builds the header and attaches the adapter when there is at least one cell. The adapter
 * inflates each row's layout with data binding and sets BR.model to that row's model. A recycled
 * row view is reused when its layout id is the same as the new row's.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

import java.util.ArrayList;

public class ListAlertDialogBuilder extends AlertDialog.Builder {

    public ListAlertDialogBuilder(Context uiContext, String title, String message) {
        super(uiContext);
        this.title = title;
        this.message = message;
    }

    public void addCellLayout(CellLayout cellLayout) {
        layout.add(cellLayout);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private String title;
    private String message;

    /**
     * One list row. id is both the layout resource to inflate and the item id, model is bound to
     * BR.model, and the two-argument constructor leaves enabled false, so that row cannot be
     * tapped.
     */
    public static class CellLayout {
        public CellLayout(int id, Object model) {
            this.id = id;
            this.model = model;
        }

        public CellLayout(int id, Object model, boolean enabled) {
            this.id = id;
            this.model = model;
            this.enabled = enabled;
        }

        public boolean enabled = false;
        public int id;
        public Object model;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Cells in the order they were added; position n is the nth cell.
     */
    private ArrayList<CellLayout> layout = new ArrayList<>();
    public BaseAdapter listAdapter = new BaseAdapter() {

        @Override
        public boolean isEnabled(int position) {
            return layout.get(position).enabled;
        }

        @Override
        public int getCount() {
            return layout.size();
        }

        @Override
        public Object getItem(int position) {
            return layout.get(position).model;
        }

        @Override
        public long getItemId(int position) {
            return layout.get(position).id;
        }

        @SuppressWarnings("RestrictTo")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // only reinflate cells if the layout type changed
            final int id = (int)getItemId(position);
            // A recycled view carries Pair(layout id, binding), set when it was inflated.
            final Pair<Integer, ViewDataBinding> oldViewTag = convertView == null ? null : (Pair)convertView.getTag();
            ViewDataBinding binding = oldViewTag == null ? null :  oldViewTag.second;
            // Inflates when there is no recycled view or when its layout id differs. For example,
            // a view from layout A offered for a row of layout B is replaced.
            if(convertView == null || (binding != null && oldViewTag.first != id))  {
                // new cell needed
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = DataBindingUtil.inflate(inflater, id, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(new Pair(id, binding));
            }
            // apply the changes
            convertView.setTag(new Pair(id, binding));
            // Exceptions from binding are swallowed, so the row view is still returned even if
            // binding fails.
            try {
                binding.setVariable(BR.model, getItem(position));
                binding.executePendingBindings();
            } catch (Exception x) {

            }
            return convertView;
        }

    };

    @Override
    public AlertDialog create() {
        buildCustomHeaderView();
        // Adapter and click handling are added only when cells exist. The listener is called
        // without a null check, so it must be set before a row can be tapped.
        if(!layout.isEmpty()) {
            setAdapter(listAdapter, (dialog, position) -> {
                onItemSelectedListener.onItemSelected(position);
            });
        }
        return super.create();
    }

    private void buildCustomHeaderView() {

        final LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels: 30 on the left and right, 25 on top and 0 below, shared by both
        // header texts.
        llp.setMargins(30, 25, 30, 0); // left, top, right, bottom

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Title and message are each optional, each limited to 3 lines, and styled by a span
        // across their full length.
        if(title != null && !title.isEmpty()) {
            final SpannableStringBuilder sb = new SpannableStringBuilder(title);
            sb.setSpan(new TextAppearanceSpan(getContext(), R.style.AppTheme_LargeSemiBoldText), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView title_view = new TextView(getContext());
            title_view.setMaxLines(3);
            title_view.setText(sb);
            title_view.setLayoutParams(llp);
            content.addView(title_view);
        }
        if(message != null && !message.isEmpty()) {
            final SpannableStringBuilder sb = new SpannableStringBuilder(message);
            sb.setSpan(new TextAppearanceSpan(getContext(), R.style.AppTheme_Text), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView message_view = new TextView(getContext());
            message_view.setMaxLines(3);
            message_view.setText(sb);
            message_view.setLayoutParams(llp);
            content.addView(message_view);
        }
        // The header replaces the dialog's standard title area, so the title and message sit above
        // the list.
        setCustomTitle(content);
    }

}
