/*
 * Hosts a map screen with two bottom-sheet drawers over it: a "members" list in the primary drawer
 * and a "details" pane in the secondary one, with a ReportMapFragment behind them. Each child gets
 * a delegate that sends its actions to triggerAction. triggerAction switches the map state, which
 * shows or hides the drawers, and then forwards the action to every resumed ReportFragment. Drawer
 * movement keeps the map's legal offset in step through updateSafeArea. A self-rescheduling
 * Handler task refreshes the map while the fragment is resumed, and the delay changes with each
 * sync result.
 */
package com.obleza.norsarix.app;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.app.map.ReportMapFragment;
import com.obleza.norsarix.databinding.ViewMapBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.NorsarixFragment;
import com.obleza.norsarix.support.MapHelper;

import java.util.Map;

public class MapFragment extends NorsarixFragment {
    private static final String MAP_VIEW_SATELLITE_MODE = "mapViewSatelliteMode";

    private ViewMapBinding binding;

    private ReportMapFragment mReportFragment;
    private MapHelper mMapHelper;
    /**
     * Set when the user pans the camera. Cleared by every state-changing action and by onStepDate,
     * and read by shouldChangeFocus.
     */
    private boolean mUserRepositionedMap = false;

    private BottomSheetBehavior<ContentFrameLayout> primaryDrawer;
    private BottomSheetBehavior<ContentFrameLayout> secondaryDrawer;

    /**
     * Adjusted by onSyncCompleted. It stays between 5 and 120 seconds after the first sync result.
     */
    private long REFRESH_INTERVAL = 15; // seconds
    private Handler refreshHandler = new Handler();
    /**
     * Reposts itself after every run, so one post from onResume keeps it going until onPause
     * removes it.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if(mReportFragment != null)
                mReportFragment.refresh(false);
            refreshHandler.postDelayed(this, REFRESH_INTERVAL * 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ViewMapBinding.bind(view);
        binding.setVariable(BR.model, this);
        // Skipped on restore, because the child fragment manager recreates the saved children
        // itself.
        if(savedInstanceState == null)
            prepareChildFragments();

        primaryDrawer = BottomSheetBehavior.from(binding.primaryDrawer);
        secondaryDrawer = BottomSheetBehavior.from(binding.secondaryDrawer);

        // One callback serves both drawers, so any slide or state change of either one recomputes
        // the offset.
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                updateSafeArea();
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                updateSafeArea();
            }
        };
        primaryDrawer.addBottomSheetCallback(callback);
        secondaryDrawer.addBottomSheetCallback(callback);
        // ALL_MEMBERS does not touch mMapHelper, so it is safe to set before the helper exists.
        setMapState(State.ALL_MEMBERS);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsEvent.SCREEN_MAP.log();
    }

    void prepareChildFragments() {
        // Returns early if any child exists, so the panes are not replaced a second time.
        if(!getChildFragmentManager().getFragments().isEmpty()) return;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.primary_container, createReportFragment(ReportFragment.class, "members", false))
                .replace(R.id.secondary_container, createReportFragment(ReportFragment.class, "details", false))
                .commit();

        // The map fragment is added later in the callback passed to performAsync. commitNow makes
        // it findable by id at once, so the following setupHelper call can pick it up.
        performAsync((a) -> {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.map_container, createReportFragment(ReportMapFragment.class, "map", true))
                    .commitNow();
            setupHelper();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setupHelper();
        // onResume calls setupHelper too. Whichever call runs after the map fragment is attached
        // does the setup.
        refreshHandler.postDelayed(refreshTask, REFRESH_INTERVAL * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshHandler.removeCallbacks(refreshTask);
    }

    /**
     * Runs at most once per instance, because it returns when a helper already exists. It also
     * does nothing until the map child is attached.
     */
    public void setupHelper() {
        if(mMapHelper != null) return;
        mReportFragment = (ReportMapFragment)getChildFragmentManager().findFragmentById(R.id.map_container);
        if(mReportFragment == null) return;

        mMapHelper = mReportFragment.getMapHelper();
        // Bottom padding equal to the peek height keeps map content above the collapsed primary
        // drawer.
        mMapHelper.setPadding(0, 0, 0, primaryDrawer.getPeekHeight());
        mMapHelper.setSatelliteMode(getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean(MAP_VIEW_SATELLITE_MODE, false));
        mMapHelper.getOnCameraPannedByUserListeners().add((e) -> mUserRepositionedMap = true);

        mMapHelper.setOnMapStateChangeListener(new MapHelper.OnMapStateChangeListener() {
            @Override
            public void onFollowMyLocationChanged(boolean followMyLocation) {
                // Turning follow-me on leaves any other state for ALL_MEMBERS. Turning it off
                // while in ALL_MEMBERS sends "refresh", which changes no state here and only
                // reaches the child panes.
                if(followMyLocation && mMapState != State.ALL_MEMBERS)
                    triggerAction("all_members");
                else if(!followMyLocation && mMapState == State.ALL_MEMBERS)
                    triggerAction("refresh");
            }

            @Override
            public void onMapSatteliteModeChanged(boolean isSatellite) {
                getActivity().getPreferences(Context.MODE_PRIVATE).edit()
                        .putBoolean(MAP_VIEW_SATELLITE_MODE, isSatellite).apply();
            }

            @Override
            public boolean shouldChangeFocus() {
                // Automatic refocus is allowed only when the camera is neither following the user
                // nor moved by hand.
                return !mMapHelper.getFollowMe() && !mUserRepositionedMap;
            }
        });

        updateSafeArea();
    }

    /**
     * Every action is logged, and every action is forwarded to all resumed ReportFragment
     * children. The return value only tells whether the action switched the map state, so
     * "refresh" returns false.
     */
    public boolean triggerAction(String action) {
        boolean handled = false;
        Bundle info = new Bundle();
        info.putString("action", action);
        AnalyticsEvent.ACTION_MAP.log(info);

        if("selected_member".equals(action) || "hide_route".equals(action)) {
            setMapState(State.SELECTED_MEMBER);
            mUserRepositionedMap = false;
            handled = true;
        } else if("all_members".equals(action)) {
            setMapState(State.ALL_MEMBERS);
            mUserRepositionedMap = false;
            handled = true;
        } else if("show_route".equals(action)) {
            setMapState(State.MEMBER_ROUTE);
            mUserRepositionedMap = false;
            handled = true;
        } else if("selected_site".equals(action)) {
            setMapState(State.SELECTED_SITE);
            mUserRepositionedMap = false;
            handled = true;
        }

        for(Fragment child : getChildFragmentManager().getFragments()) {
            if(child instanceof ReportFragment && child.isResumed()) ((ReportFragment)child).triggerAction(action);
        }
        return handled;
    }

    private void updateSafeArea() {
        if(mMapHelper == null) return;

        // Starts at 0 and takes the larger visible extent of the non-hidden drawers. For example,
        // height 1000 and top 700 give 300.
        int legalOffset = 0;
        if(primaryDrawer.getState() != STATE_HIDDEN) {
            legalOffset = Math.max(legalOffset, binding.primaryDrawer.getHeight() - binding.primaryDrawer.getTop());
        }

        if(secondaryDrawer.getState() != STATE_HIDDEN) {
            legalOffset = Math.max(legalOffset, binding.secondaryDrawer.getHeight() - binding.secondaryDrawer.getTop());
        }
        // While both drawers settle at the same time, neither position can be relied on, so the
        // peek height is used as a floor.
        boolean bothSettling = primaryDrawer.getState() == STATE_SETTLING && secondaryDrawer.getState() == STATE_SETTLING;
        if(bothSettling)
            legalOffset = Math.max(legalOffset, primaryDrawer.getPeekHeight());

        mMapHelper.setLegalOffset(legalOffset);
    }

    private enum State {
        ALL_MEMBERS,
        SELECTED_MEMBER,
        MEMBER_ROUTE,
        SELECTED_SITE
    }
    private State mMapState;
    /**
     * SELECTED_SITE and SELECTED_MEMBER call mMapHelper, so they expect setupHelper to have run.
     * MEMBER_ROUTE only changes the title and leaves both drawers where they are.
     */
    private void setMapState(State state) {
        mMapState = state;

        switch (state) {
            case ALL_MEMBERS:
                getActivity().setTitle("Map");
                primaryDrawer.setState(STATE_COLLAPSED);
                secondaryDrawer.setState(STATE_HIDDEN);
                break;
            case SELECTED_SITE:
            case SELECTED_MEMBER:
                getActivity().setTitle("Map");
                mMapHelper.setFollowMe(false);
                secondaryDrawer.setState(STATE_COLLAPSED);
                primaryDrawer.setState(STATE_HIDDEN);
                break;
            case MEMBER_ROUTE:
                getActivity().setTitle("Routes");
                break;
        }
    }

    /**
     * The arguments are built as Intent extras and then taken out as a Bundle. The shadow flag is
     * the inverse of hasOptions, so only the map, which passes true, keeps its shadow.
     */
    protected Fragment createReportFragment(Class<? extends ReportFragment> clazz, String id, boolean hasOptions) {
        ReportFragment fragment = (ReportFragment)ReportFragment.instantiate(getContext(), clazz.getName(), new Intent()
                .putExtra("LAYOUT_FILE", "locations")
                .putExtra("LAYOUT_ID", id)
                .putExtra("HIDE_SHADOW_EFFECT", !hasOptions)
                .getExtras());
        fragment.setDelegate(new ReportFragment.ReportFragmentDelegate() {
            @Override
            public boolean onExecuteAction(String action, Map<String, String> params) {
                return triggerAction(action);
            }

            @Override
            public void onSyncCompleted(boolean succeeded) {
                // Only syncs of the map fragment change the refresh rate.
                if (fragment != mReportFragment) return;
                if (succeeded) {
                    // On success the interval drops by 5, is capped at 15 and floored at 5: 120
                    // gives 15, then 10, then 5, and stays at 5. On failure it grows by 30 up to
                    // 120: 15 gives 45, then 75, then 105, then 120.
                    REFRESH_INTERVAL = Math.max(Math.min(REFRESH_INTERVAL - 5, 15), 5);
                } else {
                    REFRESH_INTERVAL = Math.min(REFRESH_INTERVAL + 30, 120);
                }
                refreshHandler.removeCallbacks(refreshTask);
                // The task is re-posted only while resumed, so a sync that finishes during a pause
                // does not restart the timer.
                if (isResumed())
                    refreshHandler.postDelayed(refreshTask, REFRESH_INTERVAL * 1000);
            }

            @Override
            public boolean showNotices() {
                // Only the map child shows notices; the two drawer panes do not.
                return fragment == mReportFragment;
            }
            @Override
            public void onStepDate() {
                mUserRepositionedMap = false;
            }
        });
        fragment.setHasOptionsMenu(hasOptions);
        return fragment;
    }
}
