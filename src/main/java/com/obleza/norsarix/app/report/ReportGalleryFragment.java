/*
 * Adapts the report fragment to a gallery layout that shows rows in a list with a header and
 * footer. Once the view exists, a scroll listener on the list calls checkSyncHeaderFooter; when
 * exactly one row is visible, it syncs the header and footer to that row, and a refresh does the
 * same. The controller actions "scaled" and "normal" fade the header and footer out and back in
 * before the superclass handles the action. The list reference is held only between onViewCreated
 * and onDestroyView, and syncing does nothing outside that window.
 */
package com.obleza.norsarix.app.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.app.ReportFragment;

/**
 * A subclass of the reports fragment with overrides to support the gallery view.
 */

public class ReportGalleryFragment extends ReportFragment {
    /**
     * Set only when the report list is a RecyclerView with a LinearLayoutManager, otherwise it
     * stays null.
     */
    private RecyclerView recyclerView;
    /**
     * Last applied zoom state, kept so a repeated action does not restart the fade.
     */
    private boolean zooming = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Assigns the inherited binding so superclass code works against the gallery layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_report_gallery, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View v = view.findViewById(R.id.report_listview);
        if (v instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) v;
            RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
            // Without a linear layout manager no listener is added and header/footer syncing is
            // skipped.
            if (layout instanceof LinearLayoutManager) {
                this.recyclerView = recyclerView;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        checkSyncHeaderFooter();
                    }

                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed list so late calls return early.
        recyclerView = null;
    }

    void setZooming(boolean zooming) {
        if (this.zooming == zooming) {
            return;
        }
        this.zooming = zooming;
        // Requires the fragment's view to exist.
        View header = getView().findViewById(R.id.header);
        if (header != null) {
            header.animate().alpha(zooming ? 0 : 1);
        }
        View footer = getView().findViewById(R.id.footer);
        if (footer != null) {
            footer.animate().alpha(zooming ? 0 : 1);
        }
    }

    void checkSyncHeaderFooter() {
        if (recyclerView == null)
            return;
        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        if (layout instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layout;
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            // Example: first 3 and last 3 gives syncToRow(0, 3), while rows 3 to 4 visible gives
            // no sync.
            if (first == last)
                syncToRow(0, first);
        }
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Content can change without any scroll, so the single-row check runs again here.
        checkSyncHeaderFooter();
    }

    @Override
    public void triggerControllerAction(@NonNull String action) {
        // The zoom state is updated before the superclass sees the action, and other actions pass
        // through unchanged.
        if ("scaled".equals(action)) setZooming(true);
        else if ("normal".equals(action)) setZooming(false);
        super.triggerControllerAction(action);
    }

}
