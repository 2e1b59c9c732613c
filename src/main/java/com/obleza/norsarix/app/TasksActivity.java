/*
 * Shows the task list for one project, with the data and most of the decisions held in native
 * code. Native init() and deinit() bracket the activity's life. Native calls supply the project
 * name, the list's data source and the task ids, and they receive row taps, refresh requests and
 * search text. Values come back through modified(), which writes into the BindingManager.
 * Observers registered in onCreate then move those values onto the refresh spinner, the empty-list
 * text, the search hint, the create button and the checked row.
 */
package com.obleza.norsarix.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.schedules.JobDetailsReportFragment;
import com.obleza.norsarix.app.tasks.AddTaskFragment;
import com.obleza.norsarix.app.tasks.TaskDetailActivity;
import com.obleza.norsarix.app.tasks.TasksListviewAdapter;
import com.obleza.norsarix.kvo.BindingManager;
import com.obleza.norsarix.kvo.HiddenBinding;
import com.obleza.norsarix.kvo.SimpleBinding;
import com.obleza.norsarix.kvo.TextBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.DataSource;
import com.obleza.norsarix.support.FragmentActivity;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.JController;
import com.obleza.view.ListViewHelper;

/**
 * An activity representing the list of tasks of a project. Touching the
 * disclosure of an item leads to a {@link TaskDetailActivity} representing
 * the item details.
 */
public class TasksActivity extends NorsarixActivity implements JController {

    private long __jniImpl;

    /**
     * Key used both for the launching intent's extra and for the saved-instance bundle.
     */
    public static final String PROJECT_ID = "project";

    /**
     * Restored from saved state when there is any, otherwise read from the intent extra, which
     * defaults to 0.
     */
    private int projectId;

    private String searchPlaceholder;

    private TasksListviewAdapter mAdapter;

    private BindingManager kvo = new BindingManager(this);

    private boolean refreshing;
    private boolean supportsTrackingTasks;
    private boolean supportsAddTask;

    /**
     * Row whose task is being tracked; -1 means none, and invalidate() treats any negative row as
     * a full list refresh.
     */
    private int activeRow = -1;

    private String noTasksText;

    /**
     * Read by configure(): while true, activeRow shows the stop icon instead of play.
     */
    private boolean tracking;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tasks);

        // init() runs before every other native call made in this method; deinit() in onDestroy is
        // its counterpart.
        init();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)findViewById(R.id.tasks_refresh);
        refreshLayout.setColorSchemeResources(R.color.ColorPrimary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // Turns the spinner on at once; it goes off when the "refreshing" observer below
                // receives false.
                refreshLayout.setRefreshing(true);
            }
        });

        kvo.observe("searchPlaceholder", new SimpleBinding<String>() {
            @Override
            public void changed(String value) {
                // The hint is applied only when the menu is built, so a new placeholder forces
                // onCreateOptionsMenu to run again.
                invalidateOptionsMenu();
            }
        });

        kvo.observe("refreshing", new SimpleBinding<Boolean>() {
            @Override
            public void changed(Boolean refreshing) {
                refreshLayout.setRefreshing(refreshing);
            }
        });

        // Get the intent.
        if (savedInstanceState != null) {
            projectId = savedInstanceState.getInt(PROJECT_ID);
        } else {
            projectId = getIntent().getIntExtra(PROJECT_ID, 0);
        }

        final ListView listView = (ListView)findViewById(R.id.tasks_listview);
        // The header sits at list position 0, which is why onItemClick subtracts
        // getHeaderViewsCount() before calling native code.
        View header = getLayoutInflater().inflate(R.layout.tasks_listview_header, null);
        final TextView title = (TextView)header.findViewById(R.id.lv_tasks_header);

        title.setText(getProjectName(projectId));

        listView.addHeaderView(header);

        final View empty = findViewById(R.id.empty_items);
        // The empty view appears whenever the adapter has no rows, and its text follows the
        // noTasksText property.
        listView.setEmptyView(empty);
        kvo.observe("noTasksText", new TextBinding((TextView)empty.findViewById(R.id.no_items_text)));

        // Tapping a row's image checks that row and passes its position to native taskActivated,
        // which can start or stop tracking.
        final View.OnClickListener playClickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = ListViewHelper.getPositionForView(listView, v);
                ListViewHelper.setItemChecked(listView, position, true);
                taskActivated(position);
            }
        };

        // Tapping a disclosure checks and selects the row, then opens details. A "job" integration
        // gets JobDetailsReportFragment wrapped by FragmentActivity.createIntent with an "id"
        // extra. Anything else gets TaskDetailActivity with a "task" extra. Both open with a
        // scale-up animation that starts from the tapped cell's bounds.
        final View.OnClickListener taskDetailsTransitionHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = ListViewHelper.getPositionForView(listView, v);
                View cell = ListViewHelper.getViewForPosition(listView, position);
                ListViewHelper.setItemChecked(listView, position, true);
                taskSelected(position);
                int taskId = getTaskId(position);
                Intent intent = null;
                if ("job".equals(getIntegrationName())) {
                    intent = new Intent(TasksActivity.this, JobDetailsReportFragment.class).putExtra("id", taskId);
                    intent = FragmentActivity.createIntent(TasksActivity.this, intent);
                } else {
                    intent = new Intent(TasksActivity.this, TaskDetailActivity.class).putExtra("task", taskId);
                }
                ActivityCompat.startActivity(TasksActivity.this, intent, ActivityOptionsCompat.makeScaleUpAnimation(listView, cell.getLeft(), cell.getTop(), cell.getWidth(), cell.getHeight()).toBundle());
            }
        };

        mAdapter = new TasksListviewAdapter(this, createTaskSource()) {

            @Override
            public int getItemViewType(int position) {
                // TYPE_SELECTED_ITEM marks the checked row, which configure() gives the play icon.
                return position == ListViewHelper.getCheckedItemPosition(listView) ? TYPE_SELECTED_ITEM : super.getItemViewType(position);
            }

            @Override
            protected void configure(int position, View content, TaskViewHolder holder) {
                super.configure(position, content, holder);

                // Listeners are set again on each configure() because row views are reused for
                // other positions.
                holder.image.setOnClickListener(playClickHandler);
                // Stop takes precedence over play. Example: with activeRow 2, tracking on, row 4
                // checked and tracking supported, row 2 shows stop, row 4 shows play and all other
                // rows hide the icon. INVISIBLE keeps the icon's space, so row layout does not
                // shift.
                if (position == activeRow && isTracking()) {
                    holder.image.setVisibility(View.VISIBLE);
                    holder.image.setImageResource(R.drawable.ic_action_stop);
                } else if (holder.type == TYPE_SELECTED_ITEM && supportsTrackingTasks) {
                    holder.image.setVisibility(View.VISIBLE);
                    holder.image.setImageResource(R.drawable.ic_action_play);
                } else {
                    holder.image.setVisibility(View.INVISIBLE);
                }
                holder.disclosure.setOnClickListener(taskDetailsTransitionHandler);
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with one header, tapping list position 3 selects task 2.
                // notifyDataSetChanged makes getItemViewType re-evaluate which row is checked, so
                // the play icon moves.
                taskSelected(position - listView.getHeaderViewsCount());
                mAdapter.notifyDataSetChanged();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // only allow pull-to-refresh when the list is scrolled to the very top
                if (listView.getChildAt(0) != null) {
                    refreshLayout.setEnabled(firstVisibleItem == 0
                            && listView.getChildAt(0).getTop() >= 0);
                }
            }
        });

        // Keeps the list's checked row in step with activeRow whenever that property is announced.
        kvo.observe("activeRow", new SimpleBinding<Integer>() {
            @Override
            public void changed(Integer row) {
                ListViewHelper.setItemChecked(listView, row, true);
            }
        });

        // The create button's visibility follows the supportsAddTask property, and View.GONE
        // removes it from the layout when hidden.
        new HiddenBinding(findViewById(R.id.createButton), View.GONE).bind(kvo.property("supportsAddTask"), true);

        // Show the tasks associated with the project.
        showTasksForProject(projectId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the project so a recreated activity reopens the same one instead of relying on
        // the intent.
        outState.putInt(PROJECT_ID, projectId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
        // The hint is read here once per menu build, so setSearchPlaceholder triggers
        // invalidateOptionsMenu.
        searchView.setQueryHint(getSearchPlaceholder());
        // Submitting and typing both send the raw query to native setTaskFilter, and returning
        // true marks each event as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                setTaskFilter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                setTaskFilter(newText);
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsEvent.SCREEN_TASK_LIST.log();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Native state is torn down first, then all bindings are cleared so no observer can touch
        // destroyed views.
        deinit();
        kvo.reset();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Announcing the change drives the spinner through the observer registered in onCreate.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        kvo.changed("refreshing", refreshing);
    }

    public boolean isSupportsTrackingTasks() {
        return supportsTrackingTasks;
    }

    /**
     * No change is announced here, so the new value shows only when rows are next configured.
     */
    public void setSupportsTrackingTasks(boolean supportsTrackingTasks) {
        this.supportsTrackingTasks = supportsTrackingTasks;
    }

    public boolean isSupportsAddTask() {
        return supportsAddTask;
    }

    public void setSupportsAddTask(boolean supportsAddTask) {
        this.supportsAddTask = supportsAddTask;
        kvo.changed("supportsAddTask", supportsAddTask);
    }

    public int getActiveRow() {
        return activeRow;
    }

    public void setActiveRow(int row) {
        // Keeps the previous row so that both the old and the new row get redrawn.
        int last = activeRow;

        // Setting the same row again does nothing, so it neither notifies nor redraws.
        if (row == last) {
            return;
        }

        activeRow = row;

        kvo.changed("activeRow", row);
        // Example: moving from -1 to 3 calls invalidate(-1), which refreshes the whole list, then
        // invalidate(3), which redraws only row 3 on newer platforms.
        invalidate(last);
        invalidate(row);
    }

    public String getNoTasksText() {
        return noTasksText;
    }

    public void setNoTasksText(String noTasksText) {
        // Compares references, so an equal text held in a different String object still triggers a
        // notification.
        if (noTasksText == this.noTasksText) {
            return;
        }

        this.noTasksText = noTasksText;
        kvo.changed("noTasksText", noTasksText);
    }

    public boolean isTracking() {
        return tracking;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
        kvo.changed("tracking", tracking);
    }

    public String getSearchPlaceholder() {
        return searchPlaceholder;
    }

    public void setSearchPlaceholder(String searchPlaceholder) {
        this.searchPlaceholder = searchPlaceholder;
        kvo.changed("searchPlaceholder", searchPlaceholder);
    }

    public void createClicked(View v) {
        // Opens AddTaskFragment for the current project, with null passed as the last argument.
        FragmentActivity.start(this, AddTaskFragment.createIntent(this, projectId, null));
    }

    @Override
    public void modified(String keyPath, Object value) {
        // Writes the value into the BindingManager property named by keyPath, leaving any
        // follow-up to that property and its bindings.
        kvo.property(keyPath).setValue(value);
    }

    // java - c++ calls

    private void invalidate(int row) {
        // Can be reached before onCreate has built the adapter; in that case there is nothing to
        // redraw.
        if (mAdapter == null) {
            return;
        }

        // A negative row, or any platform below API 18, refreshes the whole list; otherwise only
        // the one row's view is redrawn.
        if (row < 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mAdapter.notifyDataSetChanged();
        } else {
            ListViewHelper.invalidateViewForPosition((ListView)findViewById(R.id.tasks_listview), row);
        }
    }

    private void selectRow(int row) {
        // Like invalidate(), it does nothing until the adapter exists, then smooth-scrolls the
        // list to the row.
        if (mAdapter == null) {
            return;
        }

        ListViewHelper.smoothScrollToPosition((ListView)findViewById(R.id.tasks_listview), row);
    }

    // <java - c++ calls>
    private native void init();

    private native void deinit();

    private native void refresh();

    /**
     * Loads the given project's tasks; onCreate calls it last, once the adapter and all observers
     * are in place.
     */
    public native void showTasksForProject(int projectId);

    private native String getProjectName(int projectId);

    /**
     * Backs the TasksListviewAdapter, and is called once in onCreate.
     */
    private native DataSource createTaskSource();

    private native void taskActivated(int position);

    /**
     * The returned id goes into the details intent, as "id" for job integrations and as "task"
     * otherwise.
     */
    private native int getTaskId(int position);

    private native void taskSelected(int position);

    private native String getIntegrationName();

    /**
     * Receives every search text change and submit unmodified.
     */
    private native void setTaskFilter(String filter);
    // </java - c++ calls>
}
