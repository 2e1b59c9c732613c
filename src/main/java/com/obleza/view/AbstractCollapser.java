/*
 * A FrameLayout that measures itself to zero width, zero height or both when a subclass's
 * condition holds, and can fade out or in as it does. Each measure pass first measures normally,
 * asks shouldCollapse which dimension to collapse and, if any, measures again with an exact zero
 * spec for that dimension. A configured collapseDimension other than AUTO overrides which
 * dimension shrinks. The collapsed flag set during measuring drives the alpha animation started on
 * every layout. Subclasses override shouldCollapse or the width and height hooks, which can read
 * the sizes from the first measure pass.
 */
package com.obleza.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obleza.norsarix.R;

public abstract class AbstractCollapser extends FrameLayout {

    private boolean collapsed = false;
    private CollapseDimension collapseDimension = CollapseDimension.AUTO;
    private boolean collapseAnimated = false;

    public AbstractCollapser(Context context) {
        this(context, null);
    }

    public AbstractCollapser(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutTransition layoutTransition = new LayoutTransition();
        // CHANGING makes layout changes inside this container animate, not only children being
        // added or removed.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        setLayoutTransition(layoutTransition);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractCollapser);
        getResources();
        // Any out-of-range attribute value falls back to AUTO through CollapseDimension.get.
        // Animation is on by default.
        setCollapseDimension(CollapseDimension.get(a.getInt(R.styleable.AbstractCollapser_collapseDimension, CollapseDimension.AUTO.ordinal())));
        setCollapseAnimated(a.getBoolean(R.styleable.AbstractCollapser_animated, true));
        a.recycle();
    }

    public CollapseDimension getCollapseDimension() {
        return this.collapseDimension;
    }

    public void setCollapseDimension(CollapseDimension collapseDimension) {
        this.collapseDimension = collapseDimension;
    }

    public void setCollapseAnimated(boolean collapseAnimated) {
        this.collapseAnimated = collapseAnimated;
    }

    public boolean getCollapseAnimated() {
        return this.collapseAnimated;
    }

    /**
     * The XML attribute is read as an ordinal, so reordering these constants changes how existing
     * layouts resolve. Configured as AUTO, the dimension returned by shouldCollapse is used
     * unchanged.
     */
    public enum CollapseDimension {
        AUTO(false, false),
        WIDTH(true, false),
        HEIGHT(false, true),
        BOTH(true, true),
        NONE(false, false);
        ;

        public final boolean collapseWidth;
        public final boolean collapseHeight;

        CollapseDimension(boolean collapseWidth, boolean collapseHeight) {
            this.collapseWidth = collapseWidth;
            this.collapseHeight = collapseHeight;
        }

        /**
         * Cached copy of values(), so get does not allocate a new array on each call.
         */
        private static CollapseDimension[] values = values();

        /**
         * Example: 2 gives HEIGHT, while -1 or 7 gives AUTO.
         */
        public static CollapseDimension get(int index) {
            if (index < 0 || index >= values.length) {
                return AUTO;
            }
            return values[index];
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass provides the measured size that subclasses such as MinimumCollapser
        // compare against.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CollapseDimension collapseDimension = shouldCollapse();
        if (collapseDimension == CollapseDimension.NONE) {
            collapsed = false;
        } else {
            collapsed = true;
        }
        if (collapsed) {
            // Example: configured BOTH with shouldCollapse returning WIDTH measures both
            // dimensions at zero. Configured NONE still sets collapsed, but both specs pass
            // through unchanged and only the fade runs.
            if (this.collapseDimension != CollapseDimension.AUTO) {
                collapseDimension = this.collapseDimension;
            }
            super.onMeasure(
                    collapseDimension.collapseWidth
                            ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                            : widthMeasureSpec
                    , collapseDimension.collapseHeight
                            ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                            : heightMeasureSpec
            );
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Collapsing fades out at once over 200 ms; expanding waits 200 ms and then fades in. This
        // runs on every layout pass and restarts the animation toward the same target alpha.
        if (collapseAnimated) {
            animate()
                    .alpha(collapsed ? 0 : 1)
                    .setDuration(200)
                    .setStartDelay(collapsed ? 0 : 200)
                    .start();
        }
    }

    /**
     * Width is checked first, and only one dimension is returned even when both hooks report true.
     */
    protected CollapseDimension shouldCollapse() {
        if (shouldCollapseWidth()) return CollapseDimension.WIDTH;
        if (shouldCollapseHeight()) return CollapseDimension.HEIGHT;
        return CollapseDimension.NONE;
    }

    @Deprecated
    protected boolean shouldCollapseHeight() {
        return false;
    }

    @Deprecated
    protected boolean shouldCollapseWidth() {
        return false;
    }
}
