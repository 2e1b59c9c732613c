/*
 * Stand-in for the WheelPicker of florent37's SingleDateAndTimePicker library (JitPack only, served
 * by no registry here): written from the app's callers, not from the library's source. A vertical
 * wheel that holds a list of values, draws the visible ones around the selected one, and selects
 * another by dragging.
 */
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class WheelPicker<V> extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);

        void onCurrentItemOfScroll(WheelPicker picker, int selectedItemPosition);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<V> data = new ArrayList<>();
    private int selected;
    private boolean curved;
    private boolean cyclic;
    private int visibleItemCount = 7;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private OnItemSelectedListener listener;
    private float downY;
    private float scrollY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        updateData();
    }

    /** The values the wheel offers, in order. */
    protected abstract List<V> generateData();

    /** The text shown for a value. */
    protected String format(V value) {
        return String.valueOf(value);
    }

    /** Called when the user or the code selects a position (before the listener). */
    protected void onItemSelected(int position, V value) {
    }

    /** Rebuilds the values, keeping the selected value when it is still offered. */
    protected void updateData() {
        V current = getCurrentItem();
        data = new ArrayList<>(generateData());
        int position = current == null ? -1 : data.indexOf(current);
        selected = position >= 0 ? position : Math.min(selected, Math.max(0, data.size() - 1));
        requestLayout();
        invalidate();
    }

    public List<V> getData() {
        return data;
    }

    public V getCurrentItem() {
        return selected < data.size() ? data.get(selected) : null;
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    /** Shows the value without telling the listener; an unknown value leaves the wheel as it is. */
    public void setDefault(V value) {
        int position = data.indexOf(value);
        if (position >= 0) {
            selected = position;
            invalidate();
        }
    }

    /** Selects a position as the user would, telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        selected = cyclic ? Math.floorMod(position, data.size()) : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
        onItemSelected(selected, data.get(selected));
        if (listener != null) {
            listener.onItemSelected(this, data.get(selected), selected);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItemCount(int visibleItemCount) {
        // always odd, so the selected value sits in the middle
        this.visibleItemCount = Math.max(1, visibleItemCount | 1);
        requestLayout();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
    }

    private float itemHeight() {
        return paint.getFontSpacing() * 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (V value : data) {
            width = Math.max(width, paint.measureText(format(value)));
        }
        int wanted = (int) Math.ceil(width + paint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int steps = Math.round(scrollY / itemHeight);
        float shift = scrollY - steps * itemHeight;
        int half = visibleItemCount / 2;
        for (int offset = -half - 1; offset <= half + 1; offset++) {
            int position = selected + steps + offset;
            if (cyclic) {
                position = Math.floorMod(position, data.size());
            } else if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + offset * itemHeight - shift;
            float distance = Math.abs(y - centerY) / (itemHeight * (half + 1));
            if (distance > 1) {
                continue;
            }
            paint.setColor(offset == 0 && shift == 0 ? selectedItemTextColor : itemTextColor);
            // Curved here only fades rows by their distance from the middle; the library's curved
            // wheel also bends the rows in 3D.
            paint.setAlpha(curved ? (int) (255 * (1 - distance * 0.7f)) : 255);
            canvas.drawText(format(data.get(position)), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY = downY - event.getY();
                invalidate();
                if (listener != null) {
                    listener.onCurrentItemOfScroll(this, selected + Math.round(scrollY / itemHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                int steps = Math.round((downY - event.getY()) / itemHeight());
                scrollY = 0;
                if (steps == 0) {
                    // a tap on a row above or below the middle moves to that row
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    performClick();
                }
                // Release snaps straight to the nearest row, with no fling or settling animation,
                // unlike the library, which flings and scrolls smoothly onto the row.
                setSelectedItemPosition(selected + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollY = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
