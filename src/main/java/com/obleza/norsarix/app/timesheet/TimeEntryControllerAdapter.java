/*
 * Wraps a native time-entry controller so Java UI code can drive it. Native methods load an entry
 * (an existing one by id, or a new one for a user and day), expose its fields as indexed items and
 * accept edits, saves and deletes. In the other direction, the controller reports state through
 * modified(), which updates four observable flags, and reports events through private methods that
 * forward to two listeners. Validation problems open a dialog, and the user's choice goes back
 * through confirmValidationResponse.
 */
package com.obleza.norsarix.app.timesheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.databinding.AlertHeaderItemBinding;
import com.obleza.norsarix.jni.NativeObject;
import com.obleza.norsarix.kvo.ObservableBooleanKVO;
import com.obleza.norsarix.support.BindingModels;
import com.obleza.norsarix.support.FieldModel;
import com.obleza.norsarix.support.JController;
import com.obleza.support.DialogBuilder;
import com.obleza.view.adapter.ViewDataBindingArrayAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TimeEntryControllerAdapter extends NativeObject implements JController {
    public final ObservableBooleanKVO isUpdating = new ObservableBooleanKVO(false);
    public final ObservableBooleanKVO isValid = new ObservableBooleanKVO(false);
    public final ObservableBooleanKVO deletable = new ObservableBooleanKVO(false);
    public final ObservableBooleanKVO modifiable = new ObservableBooleanKVO(false);
    private final Context context;
    /**
     * Both listener fields start as, and are reset to, empty implementations whose default methods
     * do nothing, so the forwarding methods below can call them without null checks.
     */
    private OnOperationListener mOnOperationListener = new OnOperationListener() {
    };
    private OnDataChangeListener mOnDataChangeListener = new OnDataChangeListener() {
    };

    public TimeEntryControllerAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Passing null installs a fresh no-op listener instead of storing null.
     */
    void setOnOperationListener(OnOperationListener l) {
        this.mOnOperationListener = (l == null ? new OnOperationListener() {
        } : l);
    }

    void setOnDataChangeListener(OnDataChangeListener l) {
        this.mOnDataChangeListener = (l == null ? new OnDataChangeListener() {
        } : l);
    }

    /**
     * Detaches the caller's listeners so later controller callbacks reach only no-op defaults.
     */
    void resetAllListeners() {
        setOnOperationListener(null);
        setOnDataChangeListener(null);
    }

    public native void initWithUser(int userId, String currentDay);

    public native void initWithItem(String fullLocalId);

    public native void didLoad();

    public native boolean isEditMode();

    public native String getTitle();

    public native int getItemCount();

    public native int getItemType(int itemIndex);

    private native Map<String, String> getItemData(int index);

    private native LinkedHashMap<String, String> getItemOptions(int index);

    public native int valuesCountAtIndex(int index);

    /**
     * Builds one field row from the native data map and its ordered options. The "icon" entry is
     * always overwritten with "0", whatever the controller supplied, so the returned data map must
     * be mutable.
     */
    public FieldModel modelAt(int position) {
        Map<String, String> data = getItemData(position);
        LinkedHashMap<String, String> options = getItemOptions(position);
        data.put("icon", "0");
        return new FieldModel(data, FieldModel.createOptions(options));
    }

    public native void setValueAt(String value, int position);

    @Override
    public void modified(String key, Object val) {
        switch (key) {
            case "updating":
                isUpdating.set((Boolean) val);
                break;
            case "valid":
                isValid.set((Boolean) val);
                break;
            case "deletable":
                deletable.set((Boolean) val);
                break;
            case "modifiable":
                modifiable.set((Boolean) val);
                break;
        }
    }

    private void onItemChanged(int position) {
        mOnDataChangeListener.onItemChanged(position);
    }

    private void onDatasetInitialized() {
        mOnDataChangeListener.onDatasetInitialized();
    }

    private void onItemSaved() {
        mOnOperationListener.onItemSaved();
    }

    private void onItemDeleted() {
        mOnOperationListener.onItemDeleted();
    }

    private void onItemGone() {
        mOnOperationListener.onItemGone();
    }

    @Override
    public void onFatalError() {
        mOnOperationListener.onFatalError();
    }

    public native void trySave();

    /**
     * Each map in meta becomes one validation-error row. If meta is empty, there is no adapter and
     * no header view, so the dialog shows only the topic and message.
     */
    private void onValidationError(String topic, String message, List<Map<String, String>> meta, boolean confirmable) {
        List<BindingModels.Alerts.ValidationError> items = new ArrayList<>();
        for (Map<String, String> map : meta) {
            items.add(new BindingModels.Alerts.ValidationError(map));
        }
        ViewDataBindingArrayAdapter adapter = (items.isEmpty() ? null :
                new ViewDataBindingArrayAdapter(getContext(), R.layout.alert_time_entry_validation_item, BR.model, items));
        View tableHead = null;
        if (adapter != null) {
            AlertHeaderItemBinding binding = AlertHeaderItemBinding
                    .inflate(LayoutInflater.from(getContext()), new LinearLayout(getContext()), false);
            // The header row labels the two columns of the error table.
            binding.setModel(new BindingModels.Simple("Time entry", "Duration"));
            tableHead = binding.getRoot();
        }
        final AlertDialog.Builder builder = new DialogBuilder(getContext())
                .setTitle(topic)
                .setMessage(message)
                .setView(tableHead)
                .setAdapter(adapter, null)
                .setOnCancelListener((dialogInterface) -> confirmValidationResponse(false));

        // The controller's answer is true only when a confirmable dialog's Confirm button is
        // pressed; the single OK button of a non-confirmable dialog reports false.
        if (confirmable) {
            builder
                    .setNegativeButton("Cancel", (dialogInterface, i) -> confirmValidationResponse(false))
                    .setPositiveButton("Confirm", (dialogInterface, i) -> confirmValidationResponse(true));
        } else {
            builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> confirmValidationResponse(false));
        }
        builder.show();
    }

    public native void confirmValidationResponse(boolean confirmed);

    private native void deleteEntry(String notes);

    /**
     * Asks for a reason first. The native delete runs only when the first element of the prompt
     * result equals HSAlertDefault, and the entered text, the second element, is sent as the
     * notes.
     */
    void deleteEntry() {
        prompt("",
                context.getString(R.string.timeentry_why_delete),
                context.getString(R.string.confirm),
                "Reason",
                "",
                (input) -> {
                    if (input.first != HSAlertDefault) {
                        return;
                    }

                    deleteEntry(input.second);
                });
    }

    @Override
    public void dismiss() {
    }

    public interface OnDataChangeListener {
        default void onItemChanged(int position) {
        }

        default void onDatasetInitialized() {
        }
    }

    public interface OnOperationListener {
        default void onItemDeleted() {
        }

        default void onItemSaved() {
        }

        default void onItemGone() {
        }

        default void onFatalError() {
        }
    }
}
