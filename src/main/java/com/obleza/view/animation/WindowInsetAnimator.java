/*
 * Animates a view group's layout changes whenever the window insets it receives differ from the
 * last ones seen for that view, then lets the view apply the insets as usual.
 */
package com.obleza.view.animation;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.util.Map;
import java.util.WeakHashMap;

public class WindowInsetAnimator implements View.OnApplyWindowInsetsListener {
    private static final int WINDOW_INSETS = 0xdeadbeef;
    /**
     * Shared by all instances; the weak keys let recorded views be garbage collected.
     */
    private static Map<View, WindowInsets> windowInsets = new WeakHashMap<>();

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (view instanceof ViewGroup && didInsetsChange(view, insets)) {
            TransitionManager.beginDelayedTransition((ViewGroup) view, new AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER));
        }
        return view.onApplyWindowInsets(insets);
    }

    private boolean didInsetsChange(View view, WindowInsets insets) {
        WindowInsets prev = windowInsets.get(view);
        windowInsets.put(view, insets);
        // The first insets seen for a view count as a change.
        return prev == null || !prev.equals(insets);
    }
}
