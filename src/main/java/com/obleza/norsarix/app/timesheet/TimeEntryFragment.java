/*
 * Hosts the screen that edits one time entry on top of the native controller adapter. onCreate
 * builds the controller, uses the fragment arguments to choose either an existing entry or a new
 * one for a user and day, and then calls didLoad. onCreateView binds a RecyclerView whose rows are
 * read from the controller by index; edited values are written back by position, and data-change
 * callbacks refresh the list. Save, delete, vanished-entry and fatal outcomes set a result code
 * and close the screen. A static helper runs the same delete flow without any UI and reports
 * through a ResultReceiver.
 */
package com.obleza.norsarix.app.timesheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.databinding.ViewTimeEntryBinding;
import com.obleza.norsarix.kvo.SimpleBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.FieldInputType;
import com.obleza.norsarix.support.FieldModel;
import com.obleza.norsarix.support.FieldViewHolder;
import com.obleza.norsarix.support.NorsarixFragment;
import com.obleza.support.DialogBuilder;
import com.obleza.view.ViewFactory;
import com.obleza.view.adapter.NoSelectionAdapter;

public class TimeEntryFragment extends NorsarixFragment {
    /**
     * Result codes used both for setResult and for the ResultReceiver of the static delete.
     */
    public static final int RESULT_MODIFIED = 11;
    public static final int RESULT_OUTDATED = 12;
    private TimeEntryControllerAdapter source;
    private int minLabelWidth;
    private int maxLabelWidth;
    /**
     * Zero means label width is measured dynamically; any other value pins effectiveLabelWidth to
     * it.
     */
    private int fixedLabelWidth = 0;
    /**
     * The widest clamped label width seen so far, applied to every bound row.
     */
    private int effectiveLabelWidth = 0;
    private Observable.OnPropertyChangedCallback saveEnabledCallback;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.time_entry_menu, menu);
        final MenuItem saveItem = menu.findItem(R.id.action_save);
        saveItem.setOnMenuItemClickListener(v -> {
            source.trySave();
            return true;
        });
        // The save action is enabled only while the controller reports the entry as valid. The
        // callback of an earlier menu is removed first, so callbacks do not pile up.
        if (saveEnabledCallback != null) {
            source.isValid.removeOnPropertyChangedCallback(saveEnabledCallback);
        }
        saveEnabledCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                saveItem.setEnabled(source.isValid.get());
            }
        };
        source.isValid.addOnPropertyChangedCallback(saveEnabledCallback);
        // Sets the starting state, since the callback only fires on later changes.
        saveItem.setEnabled(source.isValid.get());

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the screen event on every start, including returns to the screen, not only on
        // creation.
        AnalyticsEvent.SCREEN_TIME_ENTRY.log();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is created once per fragment instance and outlives view recreation;
        // prepare() must run before didLoad() so the controller is initialised first.
        source = new TimeEntryControllerAdapter(getContext());
        setHasOptionsMenu(true);
        prepare();
        source.didLoad();
        minLabelWidth = getResources().getDimensionPixelSize(R.dimen.standard_label_width);
        maxLabelWidth = getResources().getDimensionPixelSize(R.dimen.standard_max_label_width);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's list and listeners are gone, so controller callbacks are routed to no-ops
        // until onCreateView installs new ones.
        source.resetAllListeners();
    }

    public void prepare() {
        final Bundle args = getArguments();
        // With no arguments, neither init method is called and no updating binding or listener is
        // attached here.
        if (args == null || args.isEmpty()) {
            return;
        }

        final String timeEntryId = args.getString("ext_time_entry_id", "");
        final String day = args.getString("ext_current_day", "");
        final String userId = args.getString("ext_user_id", "");
        // An entry id takes precedence; the user id is used only when the entry id is empty, and
        // it must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        if (!timeEntryId.isEmpty()) {
            source.initWithItem(timeEntryId);
        } else if (!userId.isEmpty()) {
            source.initWithUser(Integer.valueOf(userId), day);
        }

        // Shows a blocking progress dialog while the controller reports it is updating. The dialog
        // is built lazily once and reused, is not cancelable, and is dismissed when updating turns
        // false.
        source.isUpdating.addBinding(new SimpleBinding<Boolean>() {
            AlertDialog updating = null;

            @Override
            public void changed(Boolean updating) {
                if (!updating && this.updating != null) {
                    this.updating.dismiss();
                }
                if (!updating) return;

                if (this.updating == null) {
                    this.updating = new DialogBuilder(TimeEntryFragment.this.getContext(),
                            R.style.ThemeOverlay_AppTheme_Dialog_Transparent)
                            .setCancelable(false)
                            .setView(R.layout.dialog_working)
                            .create();
                }
                this.updating.show();
            }
        });
        setupNonUiListeners();
    }

    private void setupNonUiListeners() {
        // Each outcome sets the result code the caller sees and closes the screen; a fatal error
        // closes without setting a result.
        source.setOnOperationListener(new TimeEntryControllerAdapter.OnOperationListener() {
            @Override
            public void onItemSaved() {
                setResult(RESULT_MODIFIED, null);
                Toast.makeText(getContext(), R.string.saved, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onItemDeleted() {
                setResult(RESULT_MODIFIED, null);
                Toast.makeText(getContext(), R.string.deleted, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onItemGone() {
                setResult(RESULT_OUTDATED, null);
                finish();
            }

            @Override
            public void onFatalError() {
                finish();
            }
        });
    }

    /**
     * Goes through the controller's reason prompt before deleting.
     */
    protected void deleteEntry() {
        source.deleteEntry();
    }

    /**
     * Performs delete on entry without UI installed
     *
     * @param context context
     * @param id time entry id
     */
    public static void deleteEntry(Context context, String id, ResultReceiver result) {
        // This controller is local and never bound to a view. With a null receiver, no listener is
        // set and outcomes are not reported; a save callback is not overridden, so it would be
        // ignored.
        TimeEntryControllerAdapter source = new TimeEntryControllerAdapter(context);
        source.initWithItem(id);
        if (result != null) {
            source.setOnOperationListener(new TimeEntryControllerAdapter.OnOperationListener() {
                @Override
                public void onItemDeleted() {
                    result.send(RESULT_MODIFIED, null);
                }

                @Override
                public void onItemGone() {
                    result.send(RESULT_OUTDATED, null);
                }

                @Override
                public void onFatalError() {
                    // A fatal error is reported as RESULT_CANCELED.
                    result.send(Activity.RESULT_CANCELED, null);
                }
            });
        }
        source.deleteEntry();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewTimeEntryBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_time_entry, container, false);
        binding.setModel(source);
        // The title is read once when the view is created, after onCreate has initialised the
        // controller.
        setTitle(source.getTitle());
        View root = binding.getRoot();
        RecyclerView rv = root.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<FieldViewHolder> ad = new RecyclerView.Adapter<FieldViewHolder>() {
            @Override
            public int getItemCount() {
                return source.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                return source.getItemType(position);
            }

            @Override
            public void onBindViewHolder(FieldViewHolder holder, int position) {
                // A fresh model is built on every bind. Edits to its value are pushed to the
                // controller at the position captured for this bind.
                final FieldModel model = source.modelAt(position);
                // A field with options gets a spinner adapter; a field without options gets one
                // only if it has a non-empty placeholder.
                if (!model.getOptions().isEmpty()) {
                    model.setAdapter(getOptionsAdapter(model));
                } else {
                    model.setAdapter(getNoOptionsAdapter(model));
                }
                model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int id) {
                        if (BR.value == id) {
                            source.setValueAt(model.getValue(), position);
                        }
                    }
                });
                holder.bind(model);
                // The label width must be updated before the preferred width is set, so this row
                // uses a width at least as wide as its own clamped label.
                updateDynamicLabelWidth(holder, model.getLabel());
                model.setPreferredLabelWidth(getEffectiveLabelWidth());
            }

            private Adapter getOptionsAdapter(FieldModel model) {
                // Only the option values are shown, in the order of the controller's
                // LinkedHashMap.
                final ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                adapter.addAll(model.getOptions().values());
                // Wraps the spinner items with a placeholder entry built from
                // field_spinner_no_selection, passing whether the field is optional.
                return new NoSelectionAdapter(adapter, model.getPlaceholder(),
                        !model.isRequired(),
                        new ViewFactory.Builder(getContext(), R.layout.field_spinner_no_selection)
                                .setVariable(BR.text)
                                .create());
            }

            private Adapter getNoOptionsAdapter(FieldModel model) {
                // A null or empty placeholder yields no adapter at all.
                if (model.getPlaceholder() == null) {
                    return null;
                }
                if (model.getPlaceholder().isEmpty()) {
                    return null;
                }
                return new NoSelectionAdapter(FieldModel.EMPTY_ADAPTER, model.getPlaceholder(),
                        !model.isRequired(),
                        new ViewFactory.Builder(getContext(), R.layout.field_spinner_no_selection)
                                .setVariable(BR.text)
                                .create());
            }

            @Override
            public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each input type maps to its own layout; an unknown type falls back to the plain
                // text layout.
                switch (viewType) {
                    case FieldInputType.fitText:
                        return new FieldViewHolder.Decorated(R.layout.field_text, parent);
                    case FieldInputType.fitMultiLine:
                        return new FieldViewHolder.Decorated(R.layout.field_text_multi, parent);
                    case FieldInputType.fitDateTime:
                        return new FieldViewHolder.Decorated(R.layout.field_datetime, parent);
                    case FieldInputType.fitList:
                        return new FieldViewHolder.Decorated(R.layout.field_spinner, parent);
                    case FieldInputType.fitDuration:
                        return new FieldViewHolder.Decorated(R.layout.field_duration, parent);
                    default:
                        break;
                }
                return new FieldViewHolder.Decorated(R.layout.field_text, parent);
            }
        };
        rv.setAdapter(ad);
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));

        root.findViewById(R.id.delete_item).setOnClickListener((v) -> deleteEntry());
        final Bundle args = getArguments();
        // Reinstalls the operation listener that onDestroyView replaced, so a recreated view still
        // closes on save or delete.
        if (args != null && !args.isEmpty()) {
            setupNonUiListeners();
        }
        source.setOnDataChangeListener(new TimeEntryControllerAdapter.OnDataChangeListener() {
            @Override
            public void onDatasetInitialized() {
                // Dataset initialisation reloads every row, while single-item changes rebind just
                // that position.
                rv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemChanged(int position) {
                rv.getAdapter().notifyItemChanged(position);
            }
        });

        return root;
    }

    public int getMinLabelWidth() {
        return minLabelWidth;
    }

    public void setMinLabelWidth(int minLabelWidth) {
        this.minLabelWidth = minLabelWidth;
    }

    public int getMaxLabelWidth() {
        return maxLabelWidth;
    }

    public void setMaxLabelWidth(int maxLabelWidth) {
        this.maxLabelWidth = maxLabelWidth;
    }

    public int getFixedLabelWidth() {
        return fixedLabelWidth;
    }

    public void setFixedLabelWidth(int fixedLabelWidth) {
        this.fixedLabelWidth = fixedLabelWidth;
        // A fixed width immediately overrides any measured width and stops further dynamic
        // updates.
        this.effectiveLabelWidth = this.fixedLabelWidth;
    }

    public int getEffectiveLabelWidth() {
        return effectiveLabelWidth;
    }

    public void setEffectiveLabelWidth(int effectiveLabelWidth) {
        this.effectiveLabelWidth = effectiveLabelWidth;
    }

    // Dynamic label width is to calculate the width that fits all entries
    // it must be called on each bind to update the width globally
    protected void updateDynamicLabelWidth(FieldViewHolder holder, String label) {
        // Example with min 100, max 300: a label measured at 80 becomes 100, and one at 350
        // becomes 300. The effective width only grows, so after rows of 100 and 300 it stays 300.
        // A non-zero fixed width skips all of this.
        if (fixedLabelWidth != 0) {
            return;
        }
        int width = holder.measuredLabelWidth(label, maxLabelWidth);
        width = width < minLabelWidth ? minLabelWidth : width;
        width = width > maxLabelWidth ? maxLabelWidth : width;
        effectiveLabelWidth = effectiveLabelWidth < width ? width : effectiveLabelWidth;
    }
}
