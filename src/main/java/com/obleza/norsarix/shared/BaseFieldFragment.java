/*
 * Hosts an editable form whose field count, types, data, options, save and delete all come from
 * native methods, shown through a RecyclerView adapter that builds a new FieldModel for each row
 * it binds and sends value edits back with setFieldValueAt. Observable flags shared with the bound
 * layout drive the screen: title sets the screen title, isUpdating shows a blocking dialog, and
 * isValid enables the save item. Subclasses may swap layouts and label icons, but only before the
 * views or rows that use them are created. Label width grows to the widest measured label, kept
 * between a min and a max, unless a fixed width is set.
 */
package com.obleza.norsarix.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.FieldInputType;
import com.obleza.norsarix.support.FieldModel;
import com.obleza.norsarix.support.FieldViewHolder;
import com.obleza.support.DialogBuilder;
import com.obleza.view.ViewFactory;
import com.obleza.view.adapter.NoSelectionAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFieldFragment extends SharedFragment {
    /**
     * Layout ids that also act as keys for registerLayout; FIELD_DECORATOR is never inflated by
     * itself, and registering a replacement for it wraps every field row in that layout.
     */
    public static final int VIEW_BASE_FIELD = R.layout.view_base_field;
    public static final int FIELD_TEXT = R.layout.field_text;
    public static final int FIELD_DATETIME = R.layout.field_datetime;
    public static final int FIELD_SPINNER = R.layout.field_spinner;
    public static final int FIELD_TEXT_MULTI = R.layout.field_text_multi;
    public static final int FIELD_DURATION = R.layout.field_duration;
    public static final int FIELD_DECORATOR = R.layout.field_decorator;

    /**
     * While true, a working dialog that cannot be cancelled stays on screen (see setupBehaviour).
     */
    public final ObservableBoolean isUpdating = new ObservableBoolean(false);
    public final ObservableBoolean isValid = new ObservableBoolean(false);
    /**
     * These two are reachable only by the bound layout through the model variable; the Java code
     * here never reads them.
     */
    public final ObservableBoolean deletable = new ObservableBoolean(false);
    public final ObservableBoolean modifiable = new ObservableBoolean(false);
    /**
     * Copied into the screen title by the callback set up in onViewCreated.
     */
    public final ObservableField<String> title = new ObservableField<>("");

    protected RecyclerView.Adapter<FieldViewHolder> fieldsAdapter = new FieldsAdapter();

    /**
     * Maps a default layout id to the replacement a subclass registered for it.
     */
    private Map<Integer, Integer> layoutMapings = new HashMap<>();
    private Map<String, Integer> labelIconMappings = new HashMap<>();
    /**
     * Zero means label width is measured per label; any other value is used as is.
     */
    private int fixedLabelWidth = 0;
    /**
     * Only grows while labels are measured, so a row's label is never narrower than one bound
     * earlier.
     */
    private int effectiveLabelWidth = 0;
    private int minLabelWidth;
    private int maxLabelWidth;
    private Observable.OnPropertyChangedCallback saveEnabledCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label bounds come from dimension resources; a subclass can override them later with
        // the setters.
        this.minLabelWidth = getResources().getDimensionPixelSize(R.dimen.standard_label_width);
        this.maxLabelWidth = getResources().getDimensionPixelSize(R.dimen.standard_max_label_width);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A replacement for VIEW_BASE_FIELD counts only if it was registered before this point,
        // such as in a subclass onCreate after calling super.
        int layout = resolveLayout(VIEW_BASE_FIELD);
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewDataBinding binding = DataBindingUtil.bind(view);
        // Layout expressions reach this fragment's observables and methods through the model
        // variable.
        binding.setVariable(BR.model, this);

        // The helper registers the callback and also runs it once, so the current title is applied
        // at once.
        onPropertyChanged(title, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setTitle(title.get());
            }
        });

        setHasOptionsMenu(true);
        // Runs after binding, so the flags it observes are already tied to the layout.
        setupBehaviour();
    }

    /**
     * The dialog is created lazily on the first true value and kept in the callback, so toggling
     * isUpdating reuses one dialog; on false it is dismissed and dropped, so the next true builds
     * a new one.
     */
    protected void setupBehaviour() {
        onPropertyChanged(isUpdating, new Observable.OnPropertyChangedCallback() {
            private AlertDialog updating = null;

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(!isUpdating.get()) {
                    if(null != updating) {
                        updating.dismiss();
                        updating = null;
                    }

                    return;
                }

                if(null == updating) {
                    updating = new DialogBuilder(getContext(), R.style.ThemeOverlay_AppTheme_Dialog_Transparent)
                            .setView(R.layout.dialog_working)
                            .setCancelable(false).create();
                }

                updating.show();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.base_field_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The inflated menu may not contain a save item, and then nothing is wired.
        final MenuItem save = menu.findItem(R.id.action_save);

        if(null == save) {
            return;
        }

        save.setOnMenuItemClickListener(menuItem -> {
            doSave();
            return true;
        });

        // This method can run each time the menu is prepared; dropping the old callback keeps
        // earlier menu items from still reacting to isValid.
        if(null != saveEnabledCallback) {
            isValid.removeOnPropertyChangedCallback(saveEnabledCallback);
        }

        saveEnabledCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                save.setEnabled(isValid.get());
            }
        };
        // Running the callback at once sets the item's enabled state to match isValid without
        // waiting for a change.
        onPropertyChanged(isValid, saveEnabledCallback);
    }

    protected void commitSuccess() {
        finish();
    }

    protected void deleteSuccess() {
        finish();
    }

    /**
     * The replacement comes first: registerLayout(R.layout.my_text, FIELD_TEXT) makes text rows
     * inflate my_text.
     */
    protected void registerLayout(int layout, int originalLayout) {
        layoutMapings.put(originalLayout, layout);
    }

    protected void registerLabelIcon(@DrawableRes int icon, @NonNull String label) {
        labelIconMappings.put(label, icon);
    }

    /**
     * Returns 0 if no icon was ever registered, the mapped icon for a known label, and icon_globe
     * for any other label once at least one mapping exists; with only "Email" registered, "Phone"
     * gets icon_globe.
     */
    @DrawableRes
    protected int getFieldIcon(String label) {
        if(labelIconMappings.isEmpty()) return 0;
        if(labelIconMappings.containsKey(label)) return labelIconMappings.get(label);
        return R.drawable.icon_globe;
    }

    private int resolveLayout(int defaultLayout) {
        if(layoutMapings.containsKey(defaultLayout)) return layoutMapings.get(defaultLayout);
        return defaultLayout;
    }

    protected void fieldChanged(int position) {
        this.fieldsAdapter.notifyItemChanged(position);
    }

    protected void fieldsChanged() {
        this.fieldsAdapter.notifyDataSetChanged();
    }

    /**
     * Does the same as fieldChanged: the row is bound again, which reads its data anew from native
     * code.
     */
    protected void fieldInvalid(int position) {
        this.fieldsAdapter.notifyItemChanged(position);
    }

    public RecyclerView.Adapter<FieldViewHolder> getFieldsAdapter() {
        return fieldsAdapter;
    }

    protected int getMinLabelWidth() {
        return minLabelWidth;
    }

    protected void setMinLabelWidth(int minLabelWidth) {
        this.minLabelWidth = minLabelWidth;
    }

    protected int getMaxLabelWidth() {
        return maxLabelWidth;
    }

    protected void setMaxLabelWidth(int maxLabelWidth) {
        this.maxLabelWidth = maxLabelWidth;
    }

    protected int getFixedLabelWidth() {
        return fixedLabelWidth;
    }

    /**
     * Setting a non-zero width also fixes the effective width and turns off measuring in
     * updateDynamicLabelWidth.
     */
    protected void setFixedLabelWidth(int fixedLabelWidth) {
        this.fixedLabelWidth = fixedLabelWidth;
        this.effectiveLabelWidth = fixedLabelWidth;
    }

    protected int getEffectiveLabelWidth() {
        return effectiveLabelWidth;
    }

    /**
     * Clamps the measured width into [min, max] and keeps the largest seen; with min 80 and max
     * 200, a label measured at 50 counts as 80 and one at 250 as 200. Rows bound earlier keep the
     * width they got then until they are bound again.
     */
    protected void updateDynamicLabelWidth(FieldViewHolder holder, String text) {
        if(0 != fixedLabelWidth) return;

        int measured = holder.measuredLabelWidth(text, maxLabelWidth);

        if(measured < minLabelWidth) measured = minLabelWidth;
        if(measured > maxLabelWidth) measured = maxLabelWidth;
        if(effectiveLabelWidth < measured) effectiveLabelWidth = measured;
    }

    /**
     * Implemented in the native peer; getFieldData and getFieldOptions read row i, and
     * setFieldValueAt writes to the row at the given index.
     */
    public native void doDelete();
    public native void doSave();

    public native int getFieldCount();
    public native int getFieldType(int i);
    private native Map<String, String> getFieldData(int i);
    private native LinkedHashMap<String, String> getFieldOptions(int i);
    public native void setFieldValueAt(String value, int index);

    /**
     * Keeps no list of its own; count, type and content are read from the native methods on every
     * call.
     */
    private class FieldsAdapter extends RecyclerView.Adapter<FieldViewHolder> {
        @Override
        public int getItemCount() {
            return getFieldCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The field type is the view type, which onCreateViewHolder turns into a layout.
            return getFieldType(position);
        }

        @Override
        public void onBindViewHolder (final FieldViewHolder holder, final int position) {
            final FieldModel model = modelAt(position);

            // Rows with options get a spinner adapter; rows without them get only a placeholder
            // adapter, or null when there is no placeholder text.
            if(!model.getOptions().isEmpty()) {
                model.setAdapter(getOptionsAdapter(model));
            } else {
                model.setAdapter(getNoOptionsAdapter(model));
            }

            // Only changes to the value property are sent back, using the position this row was
            // bound at.
            model.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    if(BR.value == propertyId) {
                        setFieldValueAt(model.getValue(), position);
                    }
                }
            });

            holder.bind(model);
            // Measuring after binding lets the holder measure the label; the row then gets the
            // widest width found so far.
            updateDynamicLabelWidth(holder, model.getLabel());
            model.setPreferredLabelWidth(getEffectiveLabelWidth());
        }

        @Override
        public FieldViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
            int layout;

            // Any type not listed falls back to the single-line text layout.
            switch (viewType) {
                case FieldInputType.fitDateTime: layout = FIELD_DATETIME; break;
                case FieldInputType.fitMultiLine: layout = FIELD_TEXT_MULTI; break;
                case FieldInputType.fitList: layout = FIELD_SPINNER; break;
                case FieldInputType.fitDuration: layout = FIELD_DURATION; break;
                case FieldInputType.fitText:
                default: layout = FIELD_TEXT; break;
            }

            // A registered replacement is chosen after the default layout is picked, so each field
            // type can be swapped on its own.
            int fieldLayout = resolveLayout(layout);

            if(layoutMapings.containsKey(FIELD_DECORATOR)) {
                int decorator = layoutMapings.get(FIELD_DECORATOR);
                return new FieldViewHolder.DynamicDecorated(decorator, fieldLayout, parent);
            }

            return new FieldViewHolder.Decorated(fieldLayout, parent);
        }

        private Adapter getOptionsAdapter(final FieldModel model) {
            // A raw ArrayAdapter that shows the option values, not their keys, using the platform
            // spinner item layouts.
            ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapter.addAll(model.getOptions().values());
            return getNoSelectionAdapter(model, adapter);
        }

        private Adapter getNoOptionsAdapter(FieldModel model) {
            // Both null and empty placeholders return null, so the model gets no adapter.
            if(null == model.getPlaceholder()) return null;
            if(model.getPlaceholder().isEmpty()) return null;
            return getNoSelectionAdapter(model, FieldModel.EMPTY_ADAPTER);
        }

        /**
         * Wraps the given adapter so the model's placeholder is shown, passes whether the field is
         * optional as the flag, and uses themed platform spinner layouts for the closed and
         * dropped-down views.
         */
        private NoSelectionAdapter getNoSelectionAdapter(FieldModel model, Adapter decorated) {
            return new NoSelectionAdapter(
                    decorated,
                    model.getPlaceholder(),
                    !model.isRequired(),
                    new ViewFactory.Builder(getContext(), android.R.layout.simple_spinner_item)
                            .setTheme(R.style.Widget_App_NoSelection_Spinner)
                            .setTextView(android.R.id.text1).create(),
                    new ViewFactory.Builder(getContext(), android.R.layout.simple_spinner_dropdown_item)
                            .setTheme(R.style.Widget_App_NoSelection_Spinner)
                            .setTextView(android.R.id.text1).create()
            );
        }

        public FieldModel modelAt(int i) {
            Map<String, String> data = getFieldData(i);
            LinkedHashMap<String, String> options = getFieldOptions(i);
            // Adds the label icon to the native data as a decimal string under "icon", using the
            // "name" entry as the label; it is "0" when no icons are registered.
            data.put("icon", Integer.toString(getFieldIcon(data.get("name"))));
            return new FieldModel(data, FieldModel.createOptions(options));
        }
    }
}
