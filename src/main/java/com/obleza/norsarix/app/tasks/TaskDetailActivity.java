/*
 * Activity that shows one task's details. Native init and setTask load the task, and a data source
 * built natively fills the detail list. Property setters and the modified() callback push values
 * into the BindingManager. Its bindings then drive the complete button's label, its enabled state
 * and whether its wrapper is hidden. On recreation the task id comes from saved state, otherwise
 * from the launching intent, and onDestroy clears the bindings before calling native deinit.
 */
package com.obleza.norsarix.app.tasks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.obleza.norsarix.R;
import com.obleza.norsarix.kvo.BindingManager;
import com.obleza.norsarix.kvo.EnabledBinding;
import com.obleza.norsarix.kvo.HiddenBinding;
import com.obleza.norsarix.kvo.SimpleBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.DataSource;
import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.JController;
import com.obleza.norsarix.view.adapter.DataSourceAdapter;

public class TaskDetailActivity extends NorsarixActivity implements JController {

    private native void init();

    private native void deinit();

    private native String getTaskURL();

    private native void completeTask();

    private native void setTask(int taskId);

    private native DataSource createDetailSource();

    private long __jniImpl; /* to be handled by jni */

    private DataSourceAdapter mAdapter;

    public static final String TASK_ID = "task";

    /**
     * Properties are keyed by name, so the strings passed to changed(), observe() and property()
     * must match exactly for a binding to see a value.
     */
    private BindingManager kvo = new BindingManager(this);

    private boolean taskCompleting;
    private boolean taskCompleted;
    private boolean supportsCompletions;
    private boolean supportsExternalLinks;
    private String labelComplete;
    private String labelCompleting;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tasks_details);

        // init runs before setTask and createDetailSource, so both of those native calls come
        // after it. If the id is missing from the bundle that is read, the id is 0.
        init();
        if (savedInstanceState != null) {
            this.setTask(savedInstanceState.getInt(TASK_ID));
        } else {
            this.setTask(getIntent().getIntExtra(TASK_ID, 0));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        View.OnClickListener externalLinkClicker = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getTaskURL()));
                startActivity(browserIntent);
            }
        };

        ListView details = ((ListView) findViewById(R.id.task_details_columns));
        // The adapter is kept in mAdapter so that invalidate() can refresh rows later.
        details.setAdapter(mAdapter = new TaskDetailListviewAdapter(this, createDetailSource()) {

            @Override
            protected void configure(final int position, final View v, ViewHolder holder) {
                super.configure(position, v, holder);
            }
        });

        findViewById(R.id.task_details_complete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeTask();
            }
        });

        // Each change to taskCompleting switches the button text between the completing label and
        // the complete label, reading whichever label is set at that moment. The labels therefore
        // need to be set before the flag changes.
        kvo.observe("taskCompleting", new SimpleBinding<Boolean>() {
            final Button btn = ((Button)findViewById(R.id.task_details_complete_button));

            @Override
            public void changed(Boolean val) {
                btn.setText(val ? getLabelCompleting() : getLabelComplete());
            }
        });

        new EnabledBinding(findViewById(R.id.task_details_complete_button)).bind(kvo.property("taskCompleting"), true);
        // The wrapper's visibility depends on both supportsCompletions and taskCompleted. Hiding
        // uses GONE, so the wrapper also gives up its layout space.
        new HiddenBinding(findViewById(R.id.task_details_complete_wrapper), View.GONE)
                .bind(kvo.property("supportsCompletions"),true)
                .bind(kvo.property("taskCompleted"));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_details, menu);
        MenuItem externalLinkItem = menu.findItem(R.id.action_external_link);

        MenuItem.OnMenuItemClickListener externalLinkListener =new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Opens the URL returned by getTaskURL in whatever app handles ACTION_VIEW for it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getTaskURL()));
                startActivity(browserIntent);
                return true;
            }
        };
        externalLinkItem.setOnMenuItemClickListener(externalLinkListener);
        // Visibility is read only when the menu is built, so a later call to
        // setSupportsExternalLinks does not change it on its own.
        externalLinkItem.setVisible(supportsExternalLinks);

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsEvent.SCREEN_TASK_DETAIL.log();
    }

    public void onDestroy() {
        // Bindings are reset before native deinit and before the superclass teardown.
        this.kvo.reset();
        this.deinit();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the id from the launching intent (0 if absent), which onCreate reads back when
        // the activity is recreated.
        savedInstanceState.putInt(TASK_ID, getIntent().getIntExtra(TASK_ID, 0));
        super.onSaveInstanceState(savedInstanceState);
    }

    public boolean isTaskCompleting() {
        return taskCompleting;
    }

    /**
     * Each setter stores its field and then announces the new value under the field's name, which
     * is how bound views receive it.
     */
    public void setTaskCompleting(boolean taskCompleting) {
        this.taskCompleting = taskCompleting;
        kvo.changed("taskCompleting", this.taskCompleting);
    }

    public boolean isTaskCompleted() {
        return taskCompleted;
    }

    public void setTaskCompleted(boolean taskCompleted) {
        this.taskCompleted = taskCompleted;
        kvo.changed("taskCompleted", this.taskCompleted);
    }

    public boolean isSupportsCompletions() {
        return supportsCompletions;
    }

    public void setSupportsCompletions(boolean supportsCompletions) {
        this.supportsCompletions = supportsCompletions;
        kvo.changed("supportsCompletions", this.supportsCompletions);
    }

    public boolean isSupportsExternalLinks() {
        return supportsExternalLinks;
    }

    public void setSupportsExternalLinks(boolean supportsExternalLinks) {
        this.supportsExternalLinks = supportsExternalLinks;
        kvo.changed("supportsExternalLinks", this.supportsExternalLinks);
    }

    public String getLabelComplete() {
        return labelComplete;
    }

    public void setLabelComplete(String labelComplete) {
        this.labelComplete = labelComplete;
        kvo.changed("labelComplete", this.labelComplete);
    }

    public String getLabelCompleting() {
        return labelCompleting;
    }

    public void setLabelCompleting(String labelCompleting) {
        this.labelCompleting = labelCompleting;
        kvo.changed("labelCompleting", this.labelCompleting);
    }

    @Override
    public void modified(String key, Object val) {
        // Routes any key and value into the BindingManager property of that name, so this one
        // callback can set any observed value.
        this.kvo.property(key).setValue(val);
    }

    /**
     * Refreshes either one row or the whole list. A negative position, or an SDK below
     * JELLY_BEAN_MR2, rebuilds everything. Otherwise the row's child index is its position minus
     * the first visible position, so row 12 with row 10 at the top is child 2.
     */
    private void invalidate(int position) {
        if (mAdapter == null) {
            return;
        }

        if (position < 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mAdapter.notifyDataSetChanged();

        } else {

            ListView lv = ((ListView) findViewById(R.id.task_details_columns));
            int first = lv.getFirstVisiblePosition();
            View cell = lv.getChildAt(position - first);

            // A null child means the row is off screen, so nothing is redrawn, and the row will be
            // bound fresh when it scrolls into view.
            if (cell != null) {
                lv.getAdapter().getView(position, cell, lv).invalidate();
            }
        }

    }
}
