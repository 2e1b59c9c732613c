/*
 * Shows a searchable, pull-to-refresh list of projects with start/stop, note and break controls,
 * and keeps that state in Java fields beside native methods. Each public setter stores its field
 * and reports the new value to the BindingManager under the field's name, so the observers
 * registered in onCreateView update the views. Taps on rows, buttons and the search box go to
 * native methods such as projectSelected, projectActivated, setProjectFilter and refresh. init
 * runs in onCreate before the event handler is built, and deinit is the last step of onDestroy.
 * kvo is reset in onDestroyView, and onCreateView registers its observers again for each new view.
 */
package com.obleza.norsarix.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.project.ProjectFragment;
import com.obleza.norsarix.app.timer.AddTaskNoteFragment;
import com.obleza.norsarix.app.timer.AddTimeNoteActivity;
import com.obleza.norsarix.app.timer.TimerListviewAdapter;
import com.obleza.norsarix.databinding.ViewTimerBinding;
import com.obleza.norsarix.kvo.ActivatedBinding;
import com.obleza.norsarix.kvo.BindingManager;
import com.obleza.norsarix.kvo.EnabledBinding;
import com.obleza.norsarix.kvo.HiddenBinding;
import com.obleza.norsarix.kvo.SimpleBinding;
import com.obleza.norsarix.kvo.TextBinding;
import com.obleza.norsarix.kvo.TooltipBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.DataSource;
import com.obleza.norsarix.support.FragmentActivity;
import com.obleza.norsarix.support.NorsarixFragment;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.JController;
import com.obleza.norsarix.support.LocationPermissionsActivity;
import com.obleza.norsarix.support.LocationProvider;
import com.obleza.view.ListViewHelper;

/**
 * As a JController, it implements onFatalError with an empty body, so a fatal error causes no
 * action on this screen.
 */
public class TimerFragment extends NorsarixFragment implements JController {
    // native peer handle, accessed from native code
    private long __jniImpl;

    /**
     * While true, the note buttons are enabled and shown and the start/stop button is activated.
     * It also chooses the active row type and the stop icon for the tracked row.
     */
    private boolean tracking;
    private String projectName;
    private String taskName;
    private String status;

    /**
     * These two flags are read by the HiddenBinding chains for the note buttons in onCreateView.
     */
    private boolean supportsNotes;
    private boolean supportsTaskNotes;

    private String workedProject;
    private String workedToday;
    private String startButtonTooltip;
    /**
     * Bound to the enabled state of the start/stop button.
     */
    private boolean hasTrackableProject;
    private boolean supportsBreaks;
    private boolean hasActiveBreak;
    private boolean hasBreakAvailable;
    private boolean hasExceededBreak;

    /**
     * Copied into SwipeRefreshLayout.setRefreshing by the observer in onCreateView, which is the
     * only place that turns the spinner off.
     */
    private boolean refreshing;

    /**
     * Shown in the limitInfo text view.
     */
    private String limitLeft;
    private boolean overLimit;
    private String noProjectsText;
    /**
     * Read directly by showLimitTooltip when the dialog opens.
     */
    private String limitLeftTooltip;
    /**
     * Becomes the search box's query hint each time the options menu is rebuilt.
     */
    private String searchProjectsPlaceholder;

    /**
     * Built in onCreate, registered in onResume and unregistered in onPause and again in
     * onDestroy, so events are handled only while the fragment is resumed.
     */
    private NorsarixServiceEvents events;

    /**
     * Assigned in onCreateView and still null before the first view exists, which is why onResume
     * and invalidate check it.
     */
    private TimerListviewAdapter mAdapter;
    /**
     * Properties are looked up by plain string names, so the names given to observe, property and
     * changed must match the setter's names exactly.
     */
    private BindingManager kvo = new BindingManager(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Native setup runs before any view or adapter exists; createProjectSource is called
        // later, from onCreateView.
        init();

        events = new NorsarixServiceEvents(getContext(), false) {
            @Override
            protected void onEvent(String event, Bundle data) {
                // Only the location permission event is handled here, by refreshing the banner
                // text; every event, this one included, still reaches super.onEvent.
                if (event.equals("need-location-permission")) {
                    warningBannerText.set(LocationPermissionsActivity.getBannerPermissionText(TimerFragment.this.getContext()));
                }
                super.onEvent(event, data);
            }
        };
    }

    /**
     * The menu is built again on each invalidateOptionsMenu call, which the
     * searchProjectsPlaceholder observer makes, so the hint follows the latest placeholder.
     */
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(getSearchProjectsPlaceholder());
        // Both submit and each text change pass the full query to native setProjectFilter, so the
        // list filters as the user types; returning true marks each event as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                setProjectFilter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                setProjectFilter(newText);
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onFatalError() { }

    /**
     * The layout gets this fragment as its binding model, and each widget is then tied to a kvo
     * property by name.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewTimerBinding binding = ViewTimerBinding.inflate(inflater, container, false);
        binding.setModel(this);

        View v = binding.getRoot();

        kvo.observe("searchProjectsPlaceholder", new SimpleBinding<String>() {
            @Override
            public void changed(String value) {
                invalidateOptionsMenu();
            }
        });

        kvo.observe("projectName", new TextBinding((TextView)v.findViewById(R.id.projectName)));
        kvo.observe("taskName", new TextBinding((TextView)v.findViewById(R.id.taskName)));
        kvo.observe("limitLeft", new TextBinding((TextView)v.findViewById(R.id.limitInfo)));
        kvo.observe("workedProject", new TextBinding((TextView)v.findViewById(R.id.workedProject)));
        kvo.observe("workedToday", new TextBinding((TextView)v.findViewById(R.id.workedToday)));

        // The start/stop button takes its tooltip, enabled state and activated state from three
        // separate properties.
        kvo.observe("startButtonTooltip", new TooltipBinding(v.findViewById(R.id.startStop)));
        kvo.observe("hasTrackableProject", new EnabledBinding(v.findViewById(R.id.startStop)));
        kvo.observe("tracking", new ActivatedBinding(v.findViewById(R.id.startStop)));

        // The note buttons are enabled by tracking. workBreak is bound to both hasBreakAvailable
        // and tracking.
        new EnabledBinding(v.findViewById(R.id.add_time_note), 0.5f).bind(kvo.property("tracking"));
        new EnabledBinding(v.findViewById(R.id.add_task_note), 0.5f).bind(kvo.property("tracking"));
        new EnabledBinding(v.findViewById(R.id.workBreak), 0.5f)
            .bind(kvo.property("hasBreakAvailable"))
            .bind(kvo.property("tracking"));

        // Each HiddenBinding chains several properties with a boolean each; supportsTaskNotes on
        // add_time_note is the only property bound with false, every other one is bound with true.
        new HiddenBinding(v.findViewById(R.id.add_task_note)).bind(kvo.property("supportsTaskNotes"), true).bind(kvo.property("tracking"), true);
        new HiddenBinding(v.findViewById(R.id.add_time_note)).bind(kvo.property("supportsNotes"), true).bind(kvo.property("supportsTaskNotes"), false).bind(kvo.property("tracking"), true);
        new HiddenBinding(v.findViewById(R.id.workBreak)).bind(kvo.property("supportsBreaks"), true).bind(kvo.property("tracking"), true);

        final SwipeRefreshLayout sr = (SwipeRefreshLayout) v.findViewById(R.id.main_refresh);
        sr.setColorSchemeResources(R.color.ColorPrimary);
        // On a pull, native refresh is requested and the spinner is forced on at once; it stays on
        // until the refreshing property changes.
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                sr.setRefreshing(true);
            }
        });

        kvo.observe("refreshing", new SimpleBinding<Boolean>() {
            @Override
            public void changed(Boolean change) {
                sr.setRefreshing(change);
            }
        });

        final ListView lv = (ListView) v.findViewById(R.id.main_listview);

        final View emptyView = v.findViewById(R.id.empty_items);
        // When the adapter has no rows, emptyView is shown instead, with its text taken from
        // noProjectsText.
        lv.setEmptyView(emptyView);

        kvo.observe("noProjectsText", new TextBinding((TextView)emptyView.findViewById(R.id.no_items_text)));

        // These handlers are created once and shared by all rows, so each one finds its row from
        // the clicked child view at click time instead of holding a position, because row views
        // are recycled.
        final View.OnClickListener playClickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = ListViewHelper.getPositionForView(lv, v);
                ListViewHelper.getViewForPosition(lv, position);

                projectActivated(position);
            }
        };

        final View.OnClickListener taskTransitionHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = ListViewHelper.getPositionForView(lv, v);
                View view = ListViewHelper.getViewForPosition(lv, position);

                // The row is selected first, then TasksActivity opens with that row's project id
                // as the "project" extra, scaling up from the row's bounds inside the list.
                projectSelected(position);

                ActivityCompat.startActivity(getActivity(), new Intent(getActivity(), TasksActivity.class)
                    .putExtra("project", getProjectId(position)),
                    ActivityOptionsCompat.makeScaleUpAnimation(lv, view.getLeft(), view.getTop(), view.getWidth(), view.getHeight())
                        .toBundle());
            }
        };

        final View.OnClickListener createProjectHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = ListViewHelper.getPositionForView(lv, v);

                // Group rows route their image tap to native groupActivated with the group's
                // position.
                groupActivated(position);
            }
        };

        lv.setAdapter(mAdapter = new TimerListviewAdapter(getActivity(), createProjectSource()) {
            @Override
            public int getItemViewType(int position) {
                // Before a data source exists, every row uses type 0.
                if (mDataSrc == null) return 0;

                // Type 1 marks a group row. A project row gets TYPE_ACTIVE_ITEM only while
                // tracking and only if native code reports it active, so the tracked row is
                // recycled apart from the others.
                if (mDataSrc.isGroupRow(position)) return 1;
                else if (isTracking() && isActive(position)) return TYPE_ACTIVE_ITEM;

                return 0;
            }

            @Override
            protected void configureGroup(int position, View convertView, ViewHolder holder) {
                super.configureGroup(position, convertView, holder);

                // The create-project icon shows only when column -4 of the row holds
                // "create_project"; INVISIBLE keeps the icon's space in the layout.
                holder.image.setVisibility("create_project".equals(mDataSrc.valueForColumnAndRow(-4, position)) ? View.VISIBLE : View.INVISIBLE);
                holder.image.setOnClickListener(createProjectHandler);
            }

            @Override
            protected void configure(int position, View convertView, ViewHolder holder) {
                super.configure(position, convertView, holder);

                // The flags come from the string values in columns -1, -2 and -3. clientsAllowed
                // needs both strings: a row with "clients_allowed" but without
                // "allow_project_tracking" gets false.
                boolean allowTracking = "allow_project_tracking".equals(mDataSrc.valueForColumnAndRow(-1, position));
                boolean clientsAllowed = allowTracking && "clients_allowed".equals(mDataSrc.valueForColumnAndRow(-3, position));
                boolean hasTasks = "has_tasks".equals(mDataSrc.valueForColumnAndRow(-2, position));

                holder.image.setOnClickListener(playClickHandler);
                holder.disclosure.setOnClickListener(taskTransitionHandler);
                // Row highlighting comes from native active or selected state, because the list's
                // own choice mode is off.
                convertView.setActivated(isActive(position) || isSelected(position));

                // The tracked row shows the stop icon. Any other highlighted row shows play only
                // when clientsAllowed is true. Example: a selected row that is not active and has
                // clientsAllowed false gets an invisible icon.
                if (isActive(position) && isTracking()) {
                    if (isTracking()) {
                        holder.image.setVisibility(View.VISIBLE);
                        holder.image.setImageResource(R.drawable.ic_action_stop);
                    } else if (clientsAllowed) {
                        holder.image.setVisibility(View.VISIBLE);
                        holder.image.setImageResource(R.drawable.ic_action_play);
                    } else {
                        holder.image.setVisibility(View.INVISIBLE);
                    }
                } else if (convertView.isActivated() && clientsAllowed) {
                    holder.image.setVisibility(View.VISIBLE);
                    holder.image.setImageResource(R.drawable.ic_action_play);
                } else {
                    holder.image.setVisibility(View.INVISIBLE);
                }

                // Rows with tasks show the task text and disclosure, and send taps on them to the
                // task screen.
                if (hasTasks) {
                    holder.tasks.setVisibility(View.VISIBLE);
                    holder.disclosure.setVisibility(View.VISIBLE);
                    holder.tasks.setText(getLocalizedTaskStringForProject(position));
                    holder.tasks.setOnClickListener(taskTransitionHandler);
                    holder.time.setOnClickListener(taskTransitionHandler);
                } else {
                    holder.tasks.setVisibility(View.GONE);
                    holder.disclosure.setVisibility(View.INVISIBLE);
                    // The listeners are cleared because a recycled view may still carry them from
                    // an earlier row that had tasks.
                    holder.tasks.setOnClickListener(null);
                    holder.time.setOnClickListener(null);
                }
            }
        });

        lv.setChoiceMode(ListView.CHOICE_MODE_NONE); // has custom act.selected
        lv.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position includes header views, so the header count is subtracted to
                // give the adapter index the native methods use. Every row is then redrawn so the
                // old and new highlights both update.
                projectSelected(position - lv.getHeaderViewsCount());
                mAdapter.notifyDataSetChanged();
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe-to-refresh is allowed only at the very top of the list, where the first
                // item is visible and its top is not above the list edge. Example:
                // firstVisibleItem 0 with top -12 disables it. With no children the previous
                // setting is kept.
                if (lv.getChildAt(0) != null) {
                    sr.setEnabled(firstVisibleItem == 0 && lv.getChildAt(0).getTop() >= 0);
                }
            }
        });

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        events.unregister();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsEvent.SCREEN_TIMER.log();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rows are redrawn on each resume. The banner text is read again because the permission
        // state can change while the fragment is paused.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();

        events.register();

        warningBannerText.set(LocationPermissionsActivity.getBannerPermissionText(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (events != null) {
            events.unregister();
        }

        // deinit runs last, after super.onDestroy and after events are unregistered.
        deinit();
    }

    public void onDestroyView() {
        // The bindings registered in onCreateView hold views from this hierarchy; kvo is reset
        // before that hierarchy is destroyed.
        kvo.reset();

        super.onDestroyView();
    }

    public void permissionPrompt() {
        // This only requests location permission; the banner text is read again on the next
        // onResume.
        LocationProvider.requestPermissions(getContext());
    }

    public void showLimitTooltip() {
        // Shows limitLeftTooltip in a cancelable dialog with an empty title and a single OK button
        // that has no listener.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        dialog.setTitle("")
                .setMessage(limitLeftTooltip)
                .setCancelable(true)
                .setNeutralButton(R.string.ok, null);

        dialog.show();
    }

    /**
     * Starting and stopping tracking and breaks is done entirely in native code.
     */
    public native void startStopTracking();
    public native void startStopBreak();

    public String getProjectName() {
        return projectName;
    }

    /**
     * Every setter below stores its field and then passes the new value to kvo.changed under the
     * field's exact name, which fires any observer registered for that name.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
        this.kvo.changed("projectName", this.projectName);
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
        this.kvo.changed("taskName", this.taskName);
    }

    public boolean isTracking() {
        return tracking;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
        this.kvo.changed("tracking", this.tracking);
    }

    public boolean isSupportsNotes() {
        return supportsNotes;
    }

    public void setSupportsNotes(boolean supportsNotes) {
        this.supportsNotes = supportsNotes;
        this.kvo.changed("supportsNotes", this.supportsNotes);
    }

    public boolean isSupportsBreaks() {
        return supportsBreaks;
    }

    public void setSupportsBreaks(boolean supportsBreaks) {
        this.supportsBreaks = supportsBreaks;
        this.kvo.changed("supportsBreaks", this.supportsBreaks);
    }

    public boolean isHasBreakAvailable() {
        return hasBreakAvailable;
    }

    public void setHasBreakAvailable(boolean hasBreakAvailable) {
        this.hasBreakAvailable = hasBreakAvailable;
        this.kvo.changed("hasBreakAvailable", this.hasBreakAvailable);
    }

    public boolean isHasActiveBreak() {
        return hasActiveBreak;
    }

    public void setHasActiveBreak(boolean hasActiveBreak) {
        this.hasActiveBreak = hasActiveBreak;
        this.kvo.changed("hasActiveBreak", this.hasActiveBreak);
    }

    public boolean isHasExceededBreak() {
        return hasExceededBreak;
    }

    public void setHasExceededBreak(boolean hasExceededBreak) {
        this.hasExceededBreak = hasExceededBreak;
        this.kvo.changed("hasExceededBreak", this.hasExceededBreak);
    }

    public String getWorkedProject() {
        return workedProject;
    }

    public void setWorkedProject(String workedProject) {
        this.workedProject = workedProject;
        this.kvo.changed("workedProject", this.workedProject);
    }

    public String getWorkedToday() {
        return workedToday;
    }

    public void setWorkedToday(String workedToday) {
        this.workedToday = workedToday;
        this.kvo.changed("workedToday", this.workedToday);
    }

    public String getStartButtonTooltip() {
        return startButtonTooltip;
    }

    public void setStartButtonTooltip(String startButtonTooltip) {
        this.startButtonTooltip = startButtonTooltip;
        this.kvo.changed("startButtonTooltip", this.startButtonTooltip);
    }

    public boolean isHasTrackableProject() {
        return hasTrackableProject;
    }

    public void setHasTrackableProject(boolean hasTrackableProject) {
        this.hasTrackableProject = hasTrackableProject;
        this.kvo.changed("hasTrackableProject", this.hasTrackableProject);
    }

    public boolean isSupportsTaskNotes() {
        return supportsTaskNotes;
    }

    public void setSupportsTaskNotes(boolean supportsTaskNotes) {
        this.supportsTaskNotes = supportsTaskNotes;
        this.kvo.changed("supportsTaskNotes", this.supportsTaskNotes);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * A false value here is what turns off the spinner that onRefresh forced on.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        kvo.changed("refreshing", this.refreshing);
    }

    public String getLimitLeft() {
        return limitLeft;
    }

    public void setLimitLeft(String limitLeft) {
        this.limitLeft = limitLeft;
        this.kvo.changed("limitLeft", this.limitLeft);
    }

    public boolean isOverLimit() {
        return overLimit;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
        this.kvo.changed("overLimit", this.overLimit);
    }

    public String getNoProjectsText() {
        return noProjectsText;
    }

    public void setNoProjectsText(String noProjectsText) {
        this.noProjectsText = noProjectsText;
        kvo.changed("noProjectsText", this.noProjectsText);
    }

    public void setLimitLeftTooltip(String limitLeftTooltip) {
        this.limitLeftTooltip = limitLeftTooltip;
        // Unlike the other setters, this one publishes through the ObservableField
        // limitLeftTooltipKVO rather than through kvo.
        limitLeftTooltipKVO.set(this.limitLeftTooltip);
    }

    /**
     * Set from the permission banner text in onResume and on "need-location-permission" events;
     * public, like limitLeftTooltipKVO, so it can be read through the model set on the binding.
     */
    public ObservableField<String> warningBannerText = new ObservableField<>();
    public ObservableField<String> limitLeftTooltipKVO = new ObservableField<>();

    public String getLimitLeftTooltip() {
        return limitLeftTooltip;
    }

    public String getSearchProjectsPlaceholder() {
        return searchProjectsPlaceholder;
    }

    public void setSearchProjectsPlaceholder(String search_placeholder) {
        this.searchProjectsPlaceholder = search_placeholder;
        // Through the observer in onCreateView, this rebuilds the options menu so the search box
        // gets the new hint.
        this.kvo.changed("searchProjectsPlaceholder", this.searchProjectsPlaceholder);
    }

    /**
     * Sets the named property's value on kvo directly; the backing field is not assigned here.
     */
    public void modified(String property, Object value) {
        kvo.property(property).setValue(value);
    }

    private native void init();
    private native void deinit();

    /**
     * Called in each onCreateView to build the adapter's DataSource. Every position argument below
     * is an adapter index, with header views already excluded.
     */
    private native DataSource createProjectSource();
    private native boolean isActive(int position);
    private native boolean isSelected(int position);
    private native void projectSelected(int position);
    private native void groupActivated(int position);
    private native void projectActivated(int position);
    private native int getProjectId(int position);

    private native String getLocalizedTaskStringForProject(int position);

    private native void setProjectFilter(String filter);

    private void invalidate(int position) {
        // Returns early when there is no adapter or view yet. A negative position, or an API level
        // below JELLY_BEAN_MR2, refreshes the whole list; otherwise only that row's view is
        // redrawn.
        if (mAdapter == null || getView() == null) return;

        if (position < 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) mAdapter.notifyDataSetChanged();
        else
            ListViewHelper.invalidateViewForPosition((ListView) getView().findViewById(R.id.main_listview), position);
    }

    private native void refresh();

    public void addTimeNote() {
        Intent intent = new Intent(getContext(), AddTimeNoteActivity.class);
        // REORDER_TO_FRONT brings an existing AddTimeNoteActivity forward instead of starting a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void addTaskNote() {
        FragmentActivity.start(getContext(), AddTaskNoteFragment.class);
    }

    private void openCreateProject(int groupId) {
        // The group id is passed to ProjectFragment.createIntent to build the intent that is
        // started.
        FragmentActivity.start(getContext(), ProjectFragment.createIntent(getContext(), groupId));
    }
}
