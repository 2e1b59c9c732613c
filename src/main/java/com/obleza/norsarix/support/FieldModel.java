/*
 * Observable model of one form field for data binding, holding a label, a string value, a
 * placeholder, state flags, an icon and a map of keyed options. The string value is the single
 * stored state. The numeric, date and selected-index views all read it and write it through
 * setValue, which notifies bound views only when the value actually changes. Dates are kept as UTC
 * strings in the pattern yyyy-MM-dd'T'HH:mm:ss'Z'. prompt edits a copy in a dialog and writes back
 * only on OK, and index mapping works only after setAdapter has been called.
 */
package com.obleza.norsarix.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obleza.BaseApplication;
import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class FieldModel extends BaseObservable {
    /**
     * Shared empty spinner adapter built from the application context, with no rows and no from/to
     * column mapping.
     */
    public static Adapter EMPTY_ADAPTER = new SimpleAdapter(BaseApplication.getContext(), new LinkedList<Map<String, String>>(), android.R.layout.simple_spinner_item, null, null);

    private int preferredLabelWidth;

    public static class Option {
        private final String value;
        private final String label;

        public Option(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        @Override
        public String toString() {
            return getLabel();
        }
    }

    private String label;
    private String value;
    private String placeholder;
    private boolean valid;
    private boolean enabled;
    private boolean updating;
    private boolean required;
    /**
     * Stays -1 unless the params constructor parses an icon.
     */
    private int icon = -1;
    private Map<String, Option> options;
    private Adapter adapter;

    private boolean alignToStart = false;

    /**
     * Static and reassigned by every constructor, so all instances share whichever formatter was
     * built last.
     */
    static DateFormat RFC3339;

    protected FieldModel() {
        RFC3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        RFC3339.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Copies the text and flags and shares the same options map instance. Icon, adapter, label
     * width and alignment are not copied, so they keep their defaults of -1, null, 0 and false.
     */
    protected FieldModel(FieldModel copy) {
        RFC3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        RFC3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.label = copy.label;
        this.value = copy.value;
        this.placeholder = copy.placeholder;
        this.enabled = copy.enabled;
        this.updating = copy.updating;
        this.valid = copy.valid;
        this.required = copy.required;
        this.options = copy.options;
    }

    /**
     * Flags use Boolean.parseBoolean, so anything other than a case-insensitive "true" is false.
     * icon must hold an integer, since a missing or non-numeric icon makes Integer.parseInt throw
     * NumberFormatException. options is copied into a LinkedHashMap that keeps its order.
     */
    public FieldModel(Map<String, String> params, Map<String, Option> options) {
        RFC3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        RFC3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.label = params.get("label");
        this.value = params.get("value");
        this.placeholder = params.get("placeholder");
        this.enabled = Boolean.parseBoolean(params.get("enabled"));
        this.updating = Boolean.parseBoolean(params.get("updating"));
        this.valid = Boolean.parseBoolean(params.get("valid"));
        this.required = Boolean.parseBoolean(params.get("required"));
        this.icon = Integer.parseInt(params.get("icon"));
        this.options = new LinkedHashMap<>(options);
    }

    @Bindable
    public boolean getAlignToStart() {
        return alignToStart;
    }

    /**
     * Notifies bindings, then returns the value just stored.
     */
    public boolean setAlignToStart(boolean alignToStart) {
        this.alignToStart = alignToStart;
        notifyPropertyChanged(BR.alignToStart);
        return this.alignToStart;
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public int getPreferredLabelWidth() {
        return preferredLabelWidth;
    }

    @Bindable
    public String getValue() {
        return value;
    }

    @Bindable
    public String getPlaceholder() {
        return placeholder;
    }

    @Bindable
    public boolean isValid() {
        return valid;
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    @Bindable
    public boolean isUpdating() {
        return updating;
    }

    @Bindable
    public boolean isRequired() {
        return required;
    }

    @Bindable
    public int getIcon() {
        return icon;
    }

    @Bindable
    public Map<String, Option> getOptions() {
        return options;
    }

    /**
     * Binds a copy of this field to the inflated layout's model variable, so edits in the dialog
     * touch only the copy. OK writes the copy's value back through setValue, and Cancel discards
     * it. The layout must be a data-binding layout, because the returned binding is used without a
     * check.
     */
    public void prompt(Context context, int layout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(layout, null);

        ViewDataBinding binding = DataBindingUtil.bind(content);

        final FieldModel model = new FieldModel(this);
        binding.setVariable(BR.model, model);

        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> setValue(model.getValue()))
                .create()
                .show();
    }

    /**
     * Null is stored as "", so a value set through here is never null. An equal value is ignored,
     * so bound views are not notified for no change.
     */
    public void setValue(String value) {
        if (value == null) {
            value = "";
        }
        if (!value.equals(this.value)) {
            this.value = value;
            notifyPropertyChanged(BR.value);
        }
    }

    public void setPreferredLabelWidth(int width) {
        preferredLabelWidth = width;
        notifyPropertyChanged(BR.preferredLabelWidth);
    }

    /**
     * Recomputed whenever value changes. Null, empty or non-numeric text reads as 0: for example,
     * "42" gives 42 and "4.2" gives 0.
     */
    @Bindable({"value"})
    public long getNumericValue() {
        try {
            return Long.valueOf(getValue());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setNumericValue(long value) {
        setValue(Long.toString(value));
    }

    /**
     * Text that does not match the UTC pattern, including the "" left by setValue(null), yields
     * null.
     */
    @Bindable({"value"})
    public Date getDateValue() {
        if (getValue() == null) {
            return null;
        }
        try {
            return RFC3339.parse(getValue());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats the Date as UTC wall-clock time. Null clears the value to "".
     */
    public void setDateValue(Date date) {
        if (date == null) {
            setValue(null);
        } else {
            setValue(RFC3339.format(date));
        }
    }

    /**
     * Looks up the Option for the current value, then scans the adapter from the end for that same
     * instance by reference. The adapter must therefore hold the Option objects from options. -1
     * means there is no adapter, no option for the value, or no matching item.
     */
    @Bindable({"value"})
    public int getSelectedIndex() {
        if (adapter == null) {
            return -1;
        }
        final Option selectedOption = options.get(value);
        for (int position = adapter.getCount() - 1; position >= 0; position--) {
            if (selectedOption == adapter.getItem(position)) {
                return position;
            }
        }
        return -1;
    }

    /**
     * A missing adapter, -1, an out-of-range position or a null item clears the value to "", while
     * a non-Option item throws. For example, position 2 in an adapter holding options keyed "a",
     * "b" and "c" stores "c".
     */
    public void setSelectedIndex(int position) {
        if (adapter == null || position == -1) {
            setValue(null);
        } else {
            if (position < 0 || position >= adapter.getCount()) {
                setValue(null);
            } else {
                Object option = adapter.getItem(position);
                if (option == null) {
                    setValue(null);
                } else if (option instanceof Option) {
                    Option field = (Option) option;
                    setValue(field.value);
                } else {
                    throw new IndexOutOfBoundsException("Could not map adapter index back to option");
                }
            }
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each key becomes both the map key and the option's value, and each map value becomes its
     * label. The LinkedHashMap keeps the entries' iteration order.
     */
    public static Map<String, Option> createOptions(Map<String, String> entries) {
        Map<String, Option> options = new LinkedHashMap<>(entries.size());
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            options.put(entry.getKey(), new Option(entry.getKey(), entry.getValue()));
        }
        return options;
    }
}
