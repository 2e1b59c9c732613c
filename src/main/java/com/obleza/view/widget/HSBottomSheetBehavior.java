/*
 * Bottom sheet behavior that adds a non-expandable mode, a hideable flag it enforces itself, and a
 * soft release that keeps the sheet where a slow drag left it. It tracks the sheet and the first
 * nested-scrolling descendant found at layout; scroll and fling events from that descendant are
 * intercepted, and others pass straight to the parent behavior. Touch velocity is sampled here. An
 * inner callback, registered in both constructors, watches state changes: on a slow settle it
 * raises the peek height to the sheet's current height and collapses to it. The saved peek height
 * returns on the next drag or external setState.
 */
package com.obleza.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obleza.norsarix.R;

import java.lang.ref.WeakReference;

public class HSBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Not a parent state value; setState maps it to collapsed and keeps the peek height a soft
     * release set, whereas any other state first restores the saved peek height.
     */
    public static final int STATE_MANUAL = -1;

    /**
     * Marks "no height held" in both targetHeight and the saved peek height.
     */
    private static final int PEEK_HEIGHT_USER = Integer.MIN_VALUE;

    /**
     * Set on the first layout only. mNestedScrollableRef is refreshed on every layout and holds
     * null when no descendant has nested scrolling enabled.
     */
    private WeakReference<V> mChildRef;
    private WeakReference<View> mNestedScrollableRef;
    private HSBottomSheetBehavior<V>.InterceptBottomSheetCallback interceptCallback = new InterceptBottomSheetCallback();

    private boolean mUserHideable;
    private boolean mExpandable = true;
    private boolean inNestedScroll;
    private VelocityTracker velocityTracker;
    /**
     * Pixels per second. The no-argument constructor leaves it 0, and trackVelocity fills it in
     * lazily.
     */
    private float maximumVelocity;

    public HSBottomSheetBehavior() {
        super();
        addBottomSheetCallback(interceptCallback);
    }

    public HSBottomSheetBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.maximumVelocity = (float)ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        addBottomSheetCallback(interceptCallback);
        // The sheet starts non-hideable for callers, while the parent is still told it may hide
        // (see setHideable).
        setHideable(false);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HSBottomSheetBehavior);
        setExpandable(a.getBoolean(R.styleable.HSBottomSheetBehavior_expandable, true));
        a.recycle();
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final V child, final int layoutDirection) {
        if (mChildRef == null) {
            mChildRef = new WeakReference<>(child);
        }
        mNestedScrollableRef = new WeakReference<>(findNestedScrollable(child));
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target, final int dx, final int dy, final int[] consumed, final int type) {
        if (!isNestedScrollable(target)) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            return;
        }

        // A nested drag replaces touch sampling, and lastVelocityY is zeroed, so a later settle
        // reads this scroll as slow unless a fling follows.
        resetVelocity();
        interceptCallback.lastVelocityY = 0F;

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        if (type == ViewCompat.TYPE_TOUCH) {
            // When the finger pulls down (dy < 0) while the sheet is collapsed or dragging, the
            // part the parent left unconsumed moves the sheet directly: dy -30 with -10 consumed
            // shifts it 20 px down and reports all -30 consumed. In non-expandable mode, any other
            // touch scroll is reported fully consumed, so the content does not move.
            if (dy < 0 && (getState() == STATE_DRAGGING || getState() == STATE_COLLAPSED)) {
                ViewCompat.offsetTopAndBottom(child, -(dy - consumed[1]));
                consumed[1] = dy;
            } else if (!mExpandable){
                consumed[1] = dy;
            }
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        if (!isNestedScrollable(target)) {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }

        resetVelocity();
        interceptCallback.lastVelocityY = velocityY;

        // Non-expandable sheets claim the fling, so the parent behavior never acts on it; its
        // velocity is still kept for the settle check.
        if (!mExpandable) {
            return true;
        }

        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        // While settling, touch handling and interception both decline events, so the animation
        // runs without interruption.
        if (ignoreEvents()) {
            return false;
        }

        trackVelocity(child, event);

        return super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (ignoreEvents()) {
            return false;
        }

        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final V child, final View directTargetChild, final View target, final int axes, final int type) {
        if (!isNestedScrollable(target)) {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
        }

        // Makes the inner callback keep its dragging flags through intermediate state changes
        // until onStopNestedScroll clears this.
        this.inNestedScroll = true;
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (!isNestedScrollable(target)) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
            return;
        }
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        inNestedScroll = false;

        // si la hoja no es expandible o no se puede ocultar, volver a collapsed
        if ((!mExpandable && getState() == STATE_EXPANDED) || (!mUserHideable && getState() == STATE_HIDDEN)) {
            setState(STATE_COLLAPSED);
        }
    }

    /**
     * Depth-first, children in index order: returns the view itself if nested scrolling is enabled
     * on it, else the first match beneath it, or null.
     */
    private View findNestedScrollable(final View view) {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup)view;
            for (int i=0, count=group.getChildCount(); i < count; i++) {
                final View scrollingChild = findNestedScrollable(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }

        return null;
    }

    private boolean ignoreEvents() {
        return getState() == STATE_SETTLING;
    }

    private boolean ignoreStateChange() {
        return this.inNestedScroll;
    }

    private boolean isChild(V view) {
        if (mChildRef == null) {
            return false;
        }
        return mChildRef.get() == view;
    }

    private boolean isNestedScrollable(View view) {
        if (mNestedScrollableRef == null) {
            return false;
        }
        return mNestedScrollableRef.get() == view;
    }

    private void trackVelocity(final V child, final MotionEvent event) {
        // Samples only touches on the laid-out sheet while it is shown. A DOWN during an ongoing
        // drag keeps the existing samples; any other DOWN starts a fresh tracker.
        if (!child.isShown() || !isChild(child))
            return;

        final int action = event.getActionMasked();
        if (getState() == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN)
            return;

        if (action == MotionEvent.ACTION_DOWN) {
            resetVelocity();
        }

        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        if (this.maximumVelocity == 0F) {
            this.maximumVelocity = (float)ViewConfiguration.get(child.getContext()).getScaledMaximumFlingVelocity();
        }
        this.velocityTracker.addMovement(event);
    }

    private void resetVelocity() {
        if (this.velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Pixels per second, capped at maximumVelocity. Without a live tracker it falls back to the
     * last nested fling velocity, which is 0 after a nested scroll.
     */
    private float getYVelocity(){
        if (velocityTracker == null) {
            return interceptCallback.lastVelocityY;
        }
        velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
        return velocityTracker.getYVelocity();
    }

    /**
     * The parent is always told the sheet may hide, so a drag can reach hidden. The stored flag
     * decides whether the callback or onStopNestedScroll pulls it back to collapsed, and
     * isHideable reports that flag.
     */
    @Override
    public void setHideable(boolean hideable) {
        mUserHideable = hideable;
        super.setHideable(true);
    }

    @Override
    public boolean isHideable() {
        return mUserHideable;
    }

    @Override
    public void setState(int state) {
        if (state == STATE_MANUAL) {
            state = STATE_COLLAPSED;
        } else {
            interceptCallback.restorePeekHeight();
        }
        super.setState(state);
    }

    /**
     * The callback goes into the inner wrapper instead of the parent, so only one forwarded
     * callback exists and setting another replaces it.
     */
    @Override
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        interceptCallback.callback = callback;
    }

    public void setExpandable(final boolean expandable) {
        this.mExpandable = expandable;
    }

    public boolean isExpandable() {
        return this.mExpandable;
    }

    /**
     * Throws IllegalArgumentException when the view's behavior is not this class.
     */
    public static <V extends View> HSBottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        if (!(behavior instanceof HSBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with HSBottomSheetBehavior");
        }

        return (HSBottomSheetBehavior)behavior;
    }

    /**
     * Forwards both events to the single stored callback and does nothing while it is null.
     */
    protected class BottomSheetCallbackWrapper extends BottomSheetCallback {

        public BottomSheetCallback callback;

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (callback != null){
                callback.onStateChanged(bottomSheet, newState);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (callback != null) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        }
    }


    protected class InterceptBottomSheetCallback extends BottomSheetCallbackWrapper {

        private boolean dragging;
        /**
         * targetHeight is the height onSlide records during a drag. mPeekHeight is the peek height
         * saved before a soft release. dragging stays true from a drag or nested scroll until a
         * settled state arrives, and forceCollapsed turns a following EXPANDED back to collapsed.
         */
        int targetHeight = PEEK_HEIGHT_USER;
        int mPeekHeight = PEEK_HEIGHT_USER;
        String[] states = { "UNKNOWN", "DRAGGING", "SETTLING", "EXPANDED", "COLLAPSED", "HIDDEN", "HALF_HEIGHT", "UNKNOWN" };
        boolean forceCollapsed = false;
        public float lastVelocityY;

        @Override
        public void onStateChanged(@NonNull View child, int newState) {
            switch (newState) {
                case STATE_DRAGGING: {
                    restorePeekHeight();
                    break;
                }
                case STATE_SETTLING: {
                    // Soft release: after a drag with a recorded target and a release slower than
                    // 500 px/s in either direction, the original peek is saved once and the target
                    // becomes the peek. The parent is then collapsed directly, skipping the
                    // override that would restore the old peek. Target 300, peek 200 and velocity
                    // -120 settle the sheet at 300 px.
                    if (this.dragging && targetHeight != PEEK_HEIGHT_USER && Math.abs(getYVelocity()) < 500F) {
                        capturePeekHeight();
                        HSBottomSheetBehavior.this.setPeekHeight(targetHeight);
                        targetHeight = PEEK_HEIGHT_USER;
                        setStateInternal(STATE_COLLAPSED);
                        forceCollapsed = true;
                    }
                    break;
                }
                case STATE_EXPANDED: {
                    // Returning here skips the flag update and the forwarded callback, so the
                    // wrapped callback sees the collapse that follows instead of this state.
                    if (!ignoreStateChange() && (forceCollapsed || !mExpandable)) {
                        HSBottomSheetBehavior.this.setState(STATE_COLLAPSED);
                        return;
                    }
                    break;
                }
                case STATE_HIDDEN: {
                    // A drag can reach hidden because the parent is always hideable; without the
                    // stored flag, the sheet is sent back to collapsed.
                    if (this.dragging && !mUserHideable) {
                        HSBottomSheetBehavior.this.setState(STATE_COLLAPSED);
                        return;
                    }
                    break;
                }
            }

            // SETTLING leaves the flags untouched so the settle branch still sees the drag; any
            // other state outside a drag or nested scroll clears them.
            if (newState == STATE_DRAGGING || inNestedScroll) {
                dragging = true;
            } else if (!(this.dragging && ignoreStateChange()) && newState != STATE_SETTLING) {
                dragging = false;
                forceCollapsed = false;
                lastVelocityY = 0F;
            }

            super.onStateChanged(child, newState);
        }

        protected void setStateInternal(int state) {
            HSBottomSheetBehavior.super.setState(state);
        }

        public void capturePeekHeight() {
            if (mPeekHeight == PEEK_HEIGHT_USER) {
                mPeekHeight = HSBottomSheetBehavior.this.getPeekHeight();
            }
        }

        public void restorePeekHeight() {
            if (mPeekHeight != PEEK_HEIGHT_USER) {
                int height = mPeekHeight;
                // Cleared before setPeekHeight, so a second restore does nothing.
                mPeekHeight = PEEK_HEIGHT_USER;
                HSBottomSheetBehavior.this.setPeekHeight(height);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            super.onSlide(bottomSheet, slideOffset);
            // Non-expandable: the target is the current peek. Otherwise it is max(peek, sheet
            // height minus the tracked child's top): height 800 with the top at 500 gives 300, so
            // a 200 peek yields 300. Outside a drag, the marker disables the soft release.
            if (this.dragging && !mExpandable) {
                targetHeight = HSBottomSheetBehavior.this.getPeekHeight();
            } else if (this.dragging && mChildRef != null && mChildRef.get() != null) {
                targetHeight = Math.max(HSBottomSheetBehavior.this.getPeekHeight(), bottomSheet.getHeight() - mChildRef.get().getTop());
            } else {
                targetHeight = PEEK_HEIGHT_USER;
            }
        }
    }
}
