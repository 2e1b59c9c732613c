/*
 * Shows a scrolling month-by-month calendar where the user picks a day, week, month or free range,
 * then returns the chosen start and end as UTC milliseconds in the fragment result. The arguments
 * supply the selection mode, the first day of the week, optional bounds and the initial selection.
 * Each date becomes a UTC-midnight Calendar from newCalendar, so cell dates and the selection can
 * be compared directly. The days adapter lays out each month section as a 7-column grid. A tap
 * turns a cell back into its date, and selectDate folds that date into startDate and endDate
 * before every cell is bound again. The month list covers a three-year window, and scrollToMonth
 * shifts it so the target year is inside.
 */
package com.obleza.norsarix.app.report;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.norsarix.R;
import com.obleza.norsarix.databinding.ViewCalendarBinding;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.NorsarixFragment;
import com.obleza.view.adapter.RecyclerViewSectionedAdapter;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarFragment extends NorsarixFragment {

    /**
     * Bundle keys for the fragment arguments; the two selection keys are reused as result extras
     * when Done is pressed.
     */
    public static final String CALENDAR_MODE = "calendar.mode";
    public static final String CALENDAR_START_OF_WEEK = "calendar.start_of_week";
    public static final String CALENDAR_MIN_DATE = "calendar.min_date";
    public static final String CALENDAR_MAX_DATE = "calendar.max_date";
    public static final String CALENDAR_MAX_RANGE = "calendar.max_range";
    public static final String CALENDAR_SELECTION_START = "calendar.selection_start";
    public static final String CALENDAR_SELECTION_END = "calendar.selection_end";

    /**
     * Selection modes read from CALENDAR_MODE; selectDate switches on these values, and any other
     * value leaves the dates unchanged but still marks the selection as changed.
     */
    public static final int MODE_DAY = 0;
    public static final int MODE_WEEK = 1;
    public static final int MODE_MONTH = 2;
    public static final int MODE_RANGE = 3;

    private int startOfWeek;
    private int mode;

    private Calendar startDate;
    private Calendar endDate;
    private Calendar minDate;
    private Calendar maxDate;

    /**
     * False until selectDate has run once; while false, range mode restarts the selection on the
     * first tap and no day cell is drawn activated.
     */
    private boolean changed;

    /**
     * first_year is the year in row 0 of the year list and first_month_year the year of month
     * section 0; the adjust methods move them so a target year stays inside each window.
     */
    private int first_year = 2000;
    private int first_month_year = 2000;

    /**
     * The month list holds MONTH_WINDOW years, giving 36 sections, and the year list YEAR_WINDOW
     * rows.
     */
    static final int MONTH_WINDOW = 3;
    static final int YEAR_WINDOW = 30;

    private RecyclerView yearView;
    private RecyclerView monthView;

    private RecyclerView.Adapter<?> years;
    private RecyclerViewSectionedAdapter<?> days;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setTitle("Dates");

        ViewCalendarBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_calendar, container, false);
        View main = binding.getRoot();

        // Missing arguments fall back to day mode and a week starting at column 0, which dayOfWeek
        // maps to Sunday.
        this.mode = getArguments().getInt(CALENDAR_MODE, MODE_DAY);
        this.startOfWeek = getArguments().getInt(CALENDAR_START_OF_WEEK, 0);
        // A stored 0 counts as absent for each date argument and leaves that Calendar null; a null
        // minDate or maxDate means no bound on that side, since Calendar.before and after return
        // false for a non-Calendar argument.
        if (getArguments().getLong(CALENDAR_MIN_DATE, 0L) != 0L) {
            this.minDate = newCalendar();
            this.minDate.setTimeInMillis(getArguments().getLong(CALENDAR_MIN_DATE));
        }
        if (getArguments().getLong(CALENDAR_MAX_DATE, 0L) != 0L) {
            this.maxDate = newCalendar();
            this.maxDate.setTimeInMillis(getArguments().getLong(CALENDAR_MAX_DATE));
        }
        if (getArguments().getLong(CALENDAR_SELECTION_START, 0L) != 0L) {
            this.startDate = newCalendar();
            this.startDate.setTimeInMillis(getArguments().getLong(CALENDAR_SELECTION_START));
        }
        if (getArguments().getLong(CALENDAR_SELECTION_END, 0L) != 0L) {
            this.endDate = newCalendar();
            this.endDate.setTimeInMillis(getArguments().getLong(CALENDAR_SELECTION_END));
        }

        // Year list: a fixed YEAR_WINDOW rows counted from first_year; only the text view of the
        // shared holder is used.
        years = new RecyclerView.Adapter<CalendarViewHolder>() {
            @Override
            public void onBindViewHolder(final CalendarViewHolder holder, final int row) {
                holder.text.setText(String.valueOf(yearForRow(row)));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClicked(view, row);
                    }
                });
            }

            @Override
            public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View v = inflater.inflate(viewType, parent, false);
                return new CalendarViewHolder(v);
            }

            @Override
            public int getItemCount() {
                return YEAR_WINDOW;
            }

            // The view type is the layout resource id itself, which onCreateViewHolder inflates
            // directly; the days adapter does the same.
            @Override
            public int getItemViewType(int position) {
                return R.layout.calendar_year_cell;
            }
        };

        days = new RecyclerViewSectionedAdapter<CalendarViewHolder>() {

            @Override
            public int getSectionCount() {
                return 12 * MONTH_WINDOW;
            }

            @Override
            public int getSectionItemCount(int section) {
                // one header row for the month title, then the weeks of the month
                Calendar month = monthForSection(section);
                // The +7 adds the title row and the +6 rounds the leading blanks plus the days up
                // to whole weeks. Example: a 31-day month whose 1st is a Wednesday (column 3)
                // gives (7 + 6 + 3 + 31) / 7 = 6 rows, so 42 cells: 7 title cells and 35 for five
                // weeks.
                return 7 * ((7 + 6 + dayOfWeek(month) + month.getActualMaximum(Calendar.DAY_OF_MONTH)) / 7);
            }

            @Override
            public void onBindViewHolder(final CalendarViewHolder holder, final int section, final int row) {
                String text;
                boolean selected = false;
                boolean disabled = false;
                boolean activated = false;
                boolean left = true, right = true, dot = true, divider = true;
                // Holders are recycled, so any listener left from an earlier day cell is cleared;
                // only real day cells get one again below.
                holder.itemView.setOnClickListener(null);
                // Row 0, the first 7 cells, is the title row; the title sits in the column of the
                // month's 1st and the other six cells stay blank.
                if (row / 7 == 0) {
                    if (row % 7 == dayOfWeek(monthForSection(section))) {
                        // Calendar.MONTH is 0-based, so it indexes the abbreviation array
                        // directly, e.g. 2 gives MAR.
                        text = (new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"})[monthForSection(section).get(Calendar.MONTH)] + " " + String.valueOf(monthForSection(section).get(Calendar.YEAR));
                        activated = true;
                    } else {
                        text = null;
                    }
                } else {
                    // Null means the cell lies before the 1st or after the last day; it is drawn
                    // blank and gets no listener.
                    Calendar day = dayForRowInSection(section, row);
                    if (day != null) {
                        DateFormat.getDateFormat(getContext());
                        DateFormat.getTimeFormat(getContext());
                        // Days outside minDate..maxDate are drawn disabled; a null bound disables
                        // nothing on its side.
                        boolean past = day.before(minDate) || day.after(maxDate);
                        boolean in = !day.before(startDate) && !day.after(endDate);
                        // Range edges are matched with equals, so a day marks the start or end
                        // only on an exact instant and settings match; the dot is shown only for
                        // such edges.
                        boolean selection_edit_start = day.equals(startDate);
                        boolean selection_edit_end = day.equals(endDate);
                        boolean active = changed;

                        // flags are true when the corresponding view is hidden
                        boolean selection_first = !selection_edit_start && !selection_edit_end;
                        // left is hidden outside the range and on its first day, right outside the
                        // range and on its last day, so inner days show both connectors and a
                        // one-day range shows neither.
                        boolean selection_starts = !in || selection_edit_start;
                        boolean selection_ends = !in || selection_edit_end;

                        boolean endOfWeek = false;
                        // (dow + daysInMonth - 1) % 7 is the column of the last day, so this flags
                        // the days in the month's final row. Example: a 1st in column 3 and 31
                        // days put the 31st in column 5, so days 26 to 31 set the flag and their
                        // divider is hidden.
                        if (day.get(Calendar.DAY_OF_MONTH) >= day.getActualMaximum(Calendar.DAY_OF_MONTH) - ((dayOfWeek(monthForSection(section)) + monthForSection(section).getActualMaximum(Calendar.DAY_OF_MONTH) - 1) % 7)) {
                            endOfWeek = true;
                        }
                        selected = in;
                        disabled = past;
                        // The range highlight turns on only after the user has changed the
                        // selection.
                        activated = in && active;
                        text = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
                        left = selection_starts;
                        right = selection_ends;
                        dot = selection_first;
                        divider = endOfWeek;

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemClicked(view, section, row);
                            }
                        });
                    } else {
                        selected = false;
                        disabled = false;
                        activated = false;
                        left = true;
                        right = true;
                        dot = true;
                        divider = true;
                        text = null;
                    }
                }

                // Each state goes to all four subviews so their selectors agree; a true visibility
                // flag hides the view with INVISIBLE, which keeps its space in the cell.
                holder.left.setActivated(activated);
                holder.right.setActivated(activated);
                holder.dot.setActivated(activated);
                holder.text.setActivated(activated);
                holder.left.setSelected(selected);
                holder.right.setSelected(selected);
                holder.dot.setSelected(selected);
                holder.text.setSelected(selected);
                holder.left.setEnabled(!disabled);
                holder.right.setEnabled(!disabled);
                holder.dot.setEnabled(!disabled);
                holder.text.setEnabled(!disabled);
                holder.left.setVisibility(left ? View.INVISIBLE : View.VISIBLE);
                holder.right.setVisibility(right ? View.INVISIBLE : View.VISIBLE);
                holder.dot.setVisibility(dot ? View.INVISIBLE : View.VISIBLE);
                holder.divider.setVisibility(divider ? View.INVISIBLE : View.VISIBLE);
                holder.text.setText(text);
            }

            @Override
            public int getSectionItemType(int section, int row) {
                return R.layout.calendar_day_cell;
            }

            @Override
            public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View v = inflater.inflate(viewType, parent, false);
                return new CalendarViewHolder(v);
            }
        };

        monthView = (RecyclerView) main.findViewById(R.id.calendar);
        monthView.setAdapter(days);

        days.notifyDataSetChanged();

        binding.setModel(this);

        return main;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Logged on every start of the fragment, including each return to it.
        AnalyticsEvent.SCREEN_CALENDAR.log();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs a non-null startDate, so CALENDAR_SELECTION_START must be supplied; each resume
        // brings the lists back to the selection's year and month.
        this.scrollToYear(this.startDate.get(Calendar.YEAR));
        this.scrollToMonth(this.startDate);
        years.notifyDataSetChanged();
        days.notifyDataSetChanged();
    }

    private Calendar newCalendar() {
        // clear() resets every field so no time of day from the current moment remains, and UTC
        // keeps later field sets free of local offsets and daylight shifts.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.calendar_menu, menu);

        MenuItem todayItem = menu.findItem(R.id.action_today);
        // Today's local day of the month is drawn onto the icon each time the menu is built; the
        // inset rectangle is in 24 by 24 base units, which drawableWithText scales to the icon
        // bitmap.
        todayItem.setIcon(drawableWithText(todayItem.getIcon(), String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), R.style.AppTheme_TinySemiBoldText, Color.WHITE, new RectF(5, 11, 5, 4), 24, 24));

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_today:
                scrollToToday();
                return true;
            case R.id.action_done:
                // Returns the selection as millisecond extras under the same keys used for the
                // arguments; both dates must be non-null here.
                setResult(Activity.RESULT_OK, new Intent().putExtra(CALENDAR_SELECTION_START, startDate.getTimeInMillis()).putExtra(CALENDAR_SELECTION_END, endDate.getTimeInMillis()));
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void itemClicked(View view, int row) {
        yearForRow(row);
        focusedMonth();
    }

    protected void itemClicked(View view, int section, int position) {
        // The tapped cell maps back through the same section and row arithmetic used for binding,
        // and the fragment's own mode decides how the date is applied.
        Calendar date = dayForRowInSection(section, position);
        if (date != null) {
            selectDate(date, mode);
        }
    }

    public void scrollToToday() {
        Calendar today = Calendar.getInstance();
        scrollToYear(today.get(Calendar.YEAR));
        scrollToMonth(today);
    }

    public void selectLastWeek() {
        Calendar today = Calendar.getInstance();
        // Today's local year, month and day are copied into a UTC-midnight calendar so the result
        // lines up with the cell dates; going back 7 days lands in the previous week, which
        // MODE_WEEK widens to all seven days.
        Calendar lastWeek = newCalendar();
        lastWeek.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        lastWeek.add(Calendar.DAY_OF_MONTH, -7);
        selectDate(lastWeek, MODE_WEEK);
        // Scrolls to the month that holds the new week start, which can be the month before
        // today's.
        scrollToMonth(startDate);
    }

    public void selectThisWeek() {
        Calendar today = Calendar.getInstance();
        Calendar thisWeek = newCalendar();
        thisWeek.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        selectDate(thisWeek, MODE_WEEK);
        scrollToMonth(startDate);
    }

    public void selectLastMonth() {
        Calendar today = Calendar.getInstance();
        Calendar lastMonth = newCalendar();
        lastMonth.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Calendar.add clamps the day when the earlier month is shorter, e.g. March 31, 2024
        // becomes February 29; only the year and month matter, since MODE_MONTH moves to the 1st.
        lastMonth.add(Calendar.MONTH, -1);
        selectDate(lastMonth, MODE_MONTH);
        scrollToMonth(startDate);
    }

    public void selectThisMonth() {
        Calendar today = Calendar.getInstance();
        Calendar thisMonth = newCalendar();
        thisMonth.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        selectDate(thisMonth, MODE_MONTH);
        scrollToMonth(startDate);
    }

    protected void selectDate(Calendar date, int mode) {
        // A null date or one outside the bounds is dropped before any field changes, so changed
        // keeps its value and nothing is rebound.
        if (date == null) return;
        if (date.before(minDate)) return;
        if (date.after(maxDate)) return;
        switch (mode) {
            case MODE_DAY:
                startDate = (Calendar)date.clone();
                endDate = (Calendar)date.clone();
                break;
            case MODE_WEEK: {
                // diff is the step back to the latest startOfWeek, from -6 to 0. Example:
                // startOfWeek 1 and a Wednesday (3) give -2; a Sunday (0) gives 1, which becomes
                // -6, so the week starts on the Monday before.
                int diff = (startOfWeek - dayOfWeek(date));
                if(diff > 0 ) diff -= 7;
                startDate = (Calendar)date.clone();
                // Adding to DAY_OF_WEEK moves by whole days and rolls over month and year ends.
                startDate.add(Calendar.DAY_OF_WEEK, diff);
                endDate = (Calendar)startDate.clone();
                endDate.add(Calendar.DAY_OF_WEEK, 6);
            } break;
            case MODE_MONTH:
                // The existing startDate object is reused, so a start must already exist; the end
                // is the 1st plus (days in month - 1), e.g. February 2024 ends on the 29th.
                startDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);
                endDate = (Calendar)startDate.clone();
                endDate.add(Calendar.DAY_OF_MONTH, startDate.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
                break;
            case MODE_RANGE:
                // Range taps traced: before any change, a tap makes a one-day range; from 10..10,
                // tapping 5 gives 5..10; from 5..10, tapping 3 restarts at 3..3, tapping 7 gives
                // 7..10 and tapping 12 gives 5..12; tapping the start collapses the range to that
                // day.
                if (!changed) {
                    startDate = (Calendar)date.clone();
                    endDate = (Calendar)date.clone();
                } else if (date.equals(startDate)) {
                    startDate = (Calendar)date.clone();
                    endDate = (Calendar)date.clone();
                } else if (date.before(startDate) && startDate.equals(endDate)) {
                    endDate = startDate;
                    startDate = (Calendar)date.clone();
                } else if (date.before(startDate)) {
                    startDate = (Calendar)date.clone();
                    endDate = (Calendar)date.clone();
                } else if (date.compareTo(endDate) <= 0) {
                    startDate = (Calendar)date.clone();
                } else if (date.after(endDate)) {
                    endDate = (Calendar)date.clone();
                }
                break;
        }
        // Marks the selection as user-made and rebinds every cell so the highlights follow the new
        // dates.
        changed = true;
        days.notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }
    // day of week is 0..6, to map SUNDAY..SATURDAY
    private int dayOfWeek(Calendar date) {
        return date.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int focusedYear() {
        return 0;
    }
    private Calendar focusedMonth() {
        // Takes the section of adapter position 0 and returns the first day of that month.
        int section = days.positionToRowAndSection(0).first;
        return monthForSection(section);
    }
    /**
     * Rows and years convert by their offset from first_year, e.g. first_year 2000 puts 2024 in
     * row 24.
     */
    private int yearForRow(int row) {
        return first_year + row;
    }
    private int rowForYear(int year) {
        return year - first_year;
    }

    /**
     * first_month_year is the year of section 0. Example: with first_month_year 2023, section 14
     * is March 2024. Day, hour, minute and second are set explicitly so every cell is a UTC
     * midnight.
     */
    private Calendar monthForSection(int section) {
        Calendar calendar = newCalendar();
        calendar.set(first_month_year + section / 12, section % 12, 1, 0, 0, 0);
        return calendar;
    }

    private Calendar dayForRowInSection(int section, int row) {
        Calendar month = monthForSection(section);
        Calendar first = (Calendar)month.clone();
        first.add(Calendar.DAY_OF_MONTH, row - 7 - dayOfWeek(month));
        if (first.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            return null;
        }
        return first;
    }

    private boolean adjustYearWindowToYear(int year) {
        // Keeps the year at least 3 rows from either end of the 30-row list by moving first_year:
        // too near the top puts it at row 6, too near the bottom at row 24. Example: first_year
        // 2000 and year 2029 (row 29, above 27) move first_year to 2005, so 2029 becomes row 24.
        if (year - first_year < 3) {
            first_year = year - 6;
        } else if (year - first_year > YEAR_WINDOW - 3) {
            first_year = year - YEAR_WINDOW + 6;
        } else {
            return false;
        }
        // Returns true only when the window moved, after the list has been rebound.
        years.notifyDataSetChanged();
        return true;
    }

    private boolean adjustMonthWindowToYear(int year) {
        // With a three-year window, the year is kept in the second or third year of the window.
        // Otherwise the window starts one year before it. Example: 2024 outside 2023..2025 moves
        // first_month_year to 2023.
        if (year - first_month_year < MONTH_WINDOW / 2) {
            first_month_year = year - MONTH_WINDOW / 2;
        } else if (year - first_month_year > MONTH_WINDOW - MONTH_WINDOW / 2) {
            first_month_year = year - MONTH_WINDOW / 2;
        } else {
            return false;
        }
        // Every section's month derives from first_month_year, so the whole list must rebind after
        // a shift.
        days.notifyDataSetChanged();
        return true;
    }

    private void scrollToYear(int year) {
        if (year == focusedYear()) return;
        adjustYearWindowToYear(year);
        // The year window moves either way; the year list scrolls only when a yearView is
        // attached.
        if (yearView != null) {
            yearView.smoothScrollToPosition(rowForYear(year));
        }
    }
    private void scrollToMonth(Calendar month) {
        // The window must move first because the section number depends on first_month_year.
        // Example: first_month_year 2023 and March 2024 give section (2024 - 2023) * 12 + 2 = 14.
        adjustMonthWindowToYear(month.get(Calendar.YEAR));
        int section = (month.get(Calendar.YEAR) - first_month_year) * 12 + month.get(Calendar.MONTH);
        int position = days.getPositionForSectionAndRow(section, 1);
        // A LinearLayoutManager can pin the position to the top edge with offset 0; other managers
        // only bring it into view.
        if (monthView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager)monthView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            monthView.getLayoutManager().scrollToPosition(position);
        }
    }

    private Drawable drawableWithText(Drawable drawable, String text, int textAppearance, int color, RectF adjust, int baseWidth, int baseHeight) {
        Canvas canvas;
        Bitmap bitmap;

        // A bitmap drawable's pixels are copied into a new mutable ARGB_8888 bitmap so the text is
        // not drawn onto the resource's own bitmap; any other drawable is rendered at its
        // intrinsic size into a fresh bitmap.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(bitmap);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            drawable = drawable.mutate();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }

        Paint paint = new Paint();
        // adjust holds insets in baseWidth by baseHeight units, scaled to the bitmap. Example: a
        // 48 by 48 bitmap with base 24 gives scale 2, so insets 5, 11, 5, 4 yield a rect from (10,
        // 22) to (38, 40), 18 px tall.
        float scale_x = (float)canvas.getWidth() / (float)baseWidth;
        float scale_y = (float)canvas.getHeight() / (float)baseHeight;
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());

        if (adjust != null) {
            rect.left += adjust.left * scale_x;
            rect.top += adjust.top * scale_y;
            rect.right -= adjust.right * scale_x;
            rect.bottom -= adjust.bottom * scale_y;
        }

        // Result indices follow the requested array, 0 for textStyle and 1 for fontFamily; the
        // TypedArray is recycled once both are read.
        TypedArray a = getContext().obtainStyledAttributes(textAppearance, new int[] { android.R.attr.textStyle, android.R.attr.fontFamily });
        Typeface textTypeFace = Typeface.create(a.getString(1), a.getInt(0, Typeface.NORMAL));
        a.recycle();

        paint.setColor(color);
        // The text size equals the rect height, so the glyphs fill the inset box.
        paint.setTextSize(rect.height());
        paint.setTypeface(textTypeFace);
        paint.setTextAlign(Paint.Align.CENTER);

        // x is the rect's center because of CENTER alignment; ascent is negative, so subtracting
        // (descent + ascent) / 2 from the middle line centers the glyphs vertically.
        canvas.drawText(text, rect.width() / 2 + rect.left, rect.height() / 2 - (paint.descent() + paint.ascent()) / 2 + rect.top, paint);

        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Holder for both year and day cells; its views are looked up once per inflated cell and
     * reused on every rebind.
     */
    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View left;
        public final View right;
        public final View dot;
        public final View divider;

        CalendarViewHolder(View itemView) {
            super(itemView);

            text = (TextView) itemView.findViewById(R.id.text);
            left = itemView.findViewById(R.id.left);
            right = itemView.findViewById(R.id.right);
            dot = itemView.findViewById(R.id.dot);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
