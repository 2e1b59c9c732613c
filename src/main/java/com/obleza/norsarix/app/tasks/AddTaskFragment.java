/*
 * Fragment for adding or editing a task. Static builders pack either a project and summary or an
 * existing task id into intent extras. onCreate reads those extras back and starts either the
 * create path or the update path, and the work of both paths happens in native methods. The
 * fragment also inflates its own layout and options menu, and logs a screen event every time it
 * starts.
 */
package com.obleza.norsarix.app.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obleza.norsarix.R;
import com.obleza.norsarix.shared.BaseFieldFragment;
import com.obleza.norsarix.support.AnalyticsEvent;

/**
 * A fragment that shows add task view
 */
public class AddTaskFragment extends BaseFieldFragment {
    @Override
    protected native void nativeCreate();


    /**
     * These extra keys are shared by createIntent, updateIntent and onCreate, so both sides must
     * use exactly these strings.
     */
    public static final String EXTRA_PROJECT = "addTask.PROJECT";
    public static final String EXTRA_SUMMARY = "addTask.SUMMARY";
    public static final String EXTRA_TASK = "addTask.TASK";

    /**
     *
     * @param project
     * @param summary
     * @return intent for project and summary
     */
    public static Intent createIntent(Context context, int project, String summary) {
        Intent intent = new Intent(context, AddTaskFragment.class);
        intent.putExtra(EXTRA_PROJECT, project);
        intent.putExtra(EXTRA_SUMMARY, summary);
        return intent;
    }

    public static Intent updateIntent(Context context, int task) {
        Intent intent = new Intent(context, AddTaskFragment.class);
        intent.putExtra(EXTRA_TASK, task);
        return intent;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // The task extra takes priority, so an intent carrying both a task and a project goes down
        // the update path. Missing ints fall back to -1. If neither extra is present, no init
        // method runs.
        if (getIntent().hasExtra(EXTRA_TASK)) {
            initForUpdate(getIntent().getIntExtra(EXTRA_TASK, -1));
        } else if (getIntent().hasExtra(EXTRA_PROJECT)) {
            initForCreate(
                    getIntent().getIntExtra(EXTRA_PROJECT, -1),
                    getIntent().getStringExtra(EXTRA_SUMMARY));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_tasks_add, container, false);
    }
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.addtask_menu, menu);
    }

    protected native boolean initForCreate(int project, String summary);

    protected native boolean initForUpdate(int task);

    protected native boolean attemptSimpleSend();

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsEvent.SCREEN_TASK_ADD.log();
    }
}
