/*
 * A duration picker built from hour, minute and second wheels inflated from a layout. Styling
 * setters fan out over every wheel in the pickers list. The duration is held as whole seconds,
 * which setDefaultDuration splits into two-digit wheel defaults and getCountDownDuration sums
 * back. A selection on any wheel reports the recomputed total to the single registered listener.
 */
package com.obleza.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker;
import com.github.florent37.singledateandtimepicker.widget.WheelPicker;
import com.obleza.Norsarix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CountDownPicker extends LinearLayout implements
        WheelPicker.OnItemSelectedListener {
    /**
     * These are the fallbacks for the curved, cyclic and visible-count attributes read in init.
     */
    public static final boolean IS_CURVED_DEFAULT = false;
    public static final boolean IS_CYCLIC_DEFAULT = true;
    private static final int VISIBLE_ITEM_COUNT_DEFAULT = 7;
    private final WheelHourPicker hoursPicker;
    private final WheelMinutePicker minutesPicker;
    private final WheelSecondPicker secondsPicker;
    private final TextView secondsLabel;
    private OnCountDownChangeListener listener;
    private boolean displaySeconds = true;
    /**
     * The last duration set, in seconds, kept so onAttachedToWindow can push it to the wheels
     * again.
     */
    long defaultDuration = 0;

    /**
     * Every styling setter loops over this list, so it must be filled before init runs.
     */
    private List<WheelPicker> pickers = new ArrayList<>();

    public CountDownPicker(@NonNull Context context) {
        this(context, null);
    }

    public CountDownPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation adds the wheels as children, which the lookups below need.
        inflate(context, R.layout.count_down_picker, this);

        hoursPicker = findViewById(R.id.hoursPicker);
        minutesPicker = findViewById(R.id.minutesPicker);
        secondsPicker = findViewById(R.id.secondsPicker);
        secondsLabel = findViewById(R.id.secondsPickerLabel);

        pickers.addAll(Arrays.asList(minutesPicker, hoursPicker, secondsPicker));

        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.obleza.norsarix.R.styleable.CountDownPicker);
        Resources resources = getResources();

        setTextColor(typedArray.getColor(R.styleable.CountDownPicker_textColor, ContextCompat.getColor(context, R.color.picker_default_text_color)));
        setSelectedTextColor(typedArray.getColor(R.styleable.CountDownPicker_selectedTextColor, ContextCompat.getColor(context, R.color.picker_default_selected_text_color)));
        setTextSize(typedArray.getDimensionPixelSize(R.styleable.CountDownPicker_textSize, resources.getDimensionPixelSize(R.dimen.WheelItemTextSize)));

        setCurved(typedArray.getBoolean(R.styleable.CountDownPicker_curved, IS_CURVED_DEFAULT));
        setCyclic(typedArray.getBoolean(R.styleable.CountDownPicker_cyclic, IS_CYCLIC_DEFAULT));
        setVisibleItemCount(typedArray.getInt(R.styleable.CountDownPicker_visibleItemCount, VISIBLE_ITEM_COUNT_DEFAULT));
        // Defaults to the field's current value, true.
        setDisplaySeconds(typedArray.getBoolean(R.styleable.CountDownPicker_displaySeconds, displaySeconds));

        typedArray.recycle();

        // A step of one puts every minute on the wheel.
        minutesPicker.setStepSizeMinutes(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplied on each attach, so a value set earlier is shown again.
        setDefaultDuration(defaultDuration);
    }

    public long getCountDownDuration() {
        // Gives total seconds: 1 h, 2 min and 3 s make 3600 + 120 + 3 = 3723.
        return (long) (hoursPicker.getCurrentHour() * 3600) + minutesPicker.getCurrentMinute() * 60 + secondsPicker.getCurrentSecond();
    }

    public void setCountDownDuration(long ms) {
        // Passed on unchanged, so it is read as seconds, the unit getCountDownDuration returns.
        setDefaultDuration(ms);
    }

    public void setDefaultDuration(long defaultDuration) {
        // Negative values are ignored, leaving the stored duration and the wheels as they were.
        if (defaultDuration >= 0) {
            this.defaultDuration = defaultDuration;
            // The cast binds before the division. 3723 splits into 1, 2 and 3, shown as "01", "02"
            // and "03"; hours above 99 give three digits.
            int currentHours = (int) defaultDuration / 3600;
            int currentMinutes = (int) (defaultDuration % 3600) / 60;
            int currentSeconds = (int) defaultDuration % 60;
            hoursPicker.setDefault(String.format(Locale.US, "%1$02d", currentHours));
            minutesPicker.setDefault(String.format(Locale.US, "%1$02d", currentMinutes));
            secondsPicker.setDefault(String.format(Locale.US, "%1$02d", currentSeconds));
        }
    }

    public void setCurved(boolean curved) {
        for (WheelPicker picker : pickers) {
            picker.setCurved(curved);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelPicker picker : pickers) {
            picker.setCyclic(cyclic);
        }
    }

    public void setSelectedTextColor(int selectedTextColor) {
        for (WheelPicker picker : pickers) {
            picker.setSelectedItemTextColor(selectedTextColor);
        }
    }

    public void setTextSize(int textSize) {
        for (WheelPicker picker : pickers) {
            picker.setItemTextSize(textSize);
        }
    }

    public void setTextColor(int textColor) {
        for (WheelPicker picker : pickers) {
            picker.setItemTextColor(textColor);
        }
    }

    public void setVisibleItemCount(int visibleItemCount) {
        for (WheelPicker picker : pickers) {
            picker.setVisibleItemCount(visibleItemCount);
        }
    }

    public void setDisplaySeconds(boolean displaySeconds) {
        this.displaySeconds = displaySeconds;
        // The label follows the seconds wheel, so both hide together.
        secondsPicker.setVisibility(displaySeconds ? VISIBLE : GONE);
        secondsLabel.setVisibility(secondsPicker.getVisibility());
    }

    public void setOnCountDownChangeLister(OnCountDownChangeListener listener) {
        // Each call re-registers this view on every wheel and replaces the one listener; a null
        // listener stops reporting.
        for (WheelPicker picker : pickers) {
            picker.setOnItemSelectedListener(this);
        }
        this.listener = listener;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (listener != null) {
            // Any wheel's selection reports the whole recomputed duration, not just that wheel's
            // value.
            listener.onCountDownChange(this, getCountDownDuration());
        }
    }

    /**
     * Scroll positions are ignored; only settled selections are reported.
     */
    @Override
    public void onCurrentItemOfScroll(WheelPicker picker, int selectedItemPosition) {
    }

    /**
     * The method is a default no-op, so an implementation may leave it out.
     */
    public interface OnCountDownChangeListener {
        /**
         * Triggered when the count down duration is changed.
         *
         * @param time The updated count down duration
         */
        default void onCountDownChange(CountDownPicker picker, long time) {
        }
    }
}
