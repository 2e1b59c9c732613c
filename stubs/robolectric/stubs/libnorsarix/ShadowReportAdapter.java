/*
 * Answers ReportAdapter's natives in Java from the JSON layout read in init, which must run first
 * because most getters use layout, first and last. Each change of segment, filter, search or dates
 * calls update, which reruns Reports.compute over Server with the layout file's shared selections
 * overlaid by params and then notifies the adapter. requestSync fetches nothing here: it only
 * posts a success broadcast to the main looper, so the event arrives only once a test lets that
 * looper run. The static selections last across adapters until reset clears them.
 */
package stubs.libnorsarix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obleza.norsarix.app.report.ReportAdapter;
import com.obleza.norsarix.support.NorsarixServiceEvents;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for libnorsarix's report engine: the bodies of the 49 natives of
 * com.obleza.norsarix.app.report.ReportAdapter. init(layoutFile, layoutId) reads the report
 * definition that NorsarixApplication copies to files/assets/reports/&lt;layoutFile&gt;.json (title,
 * segments with their data source, filter sets, date range, search, header/footer, toolbar actions,
 * cell types, rows' targets; a layout id the file does not define is an error); {@link Reports}
 * computes the sections and rows of each source from {@link Server}.
 * What a sync fetches is the store as it is now: a sync recomputes the rows and tells the app
 * (event "reportSyncComplete") whether they changed.
 */
@Implements(ReportAdapter.class)
public class ShadowReportAdapter extends ShadowNativeObject {
    /** What the core keeps between reports of one layout file: the selected job, member, site... */
    static final Map<String, Map<String, String>> selections = new HashMap<>();

    @RealObject
    private ReportAdapter real;

    private String layoutFile, layoutId;
    private JSONObject layout;
    private final Map<String, String> params = new HashMap<>();
    private int segment, filter;
    private String query = "";
    private LocalDate first, last;
    private int rangeMode = ReportAdapter.RangeMode;
    private List<List<Reports.Row>> sections = new ArrayList<>();
    private Reports.Row header, footer;
    private boolean syncing, syncError, changed;
    private int syncState = ReportAdapter.NeverSynced;

    @Resetter
    public static void reset() {
        selections.clear();
    }

    // ---- definition ----

    @Implementation
    protected void init(String queryType, String queryParams) {
        layoutFile = queryType;
        layoutId = queryParams == null ? queryType : queryParams;
        try {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "assets/reports/" + layoutFile + ".json");
            JSONObject layouts = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getJSONObject("layouts");
            layout = layouts.getJSONObject(layoutId);
        } catch (Exception e) {
            throw new IllegalStateException("No report definition " + layoutFile + "/" + layoutId, e);
        }
        applyFilter(0);
    }

    private JSONObject segmentDef() {
        JSONArray segments = layout.optJSONArray("segments");
        return segments == null ? layout : segments.optJSONObject(Math.min(segment, segments.length() - 1));
    }

    private String range() {
        JSONArray filters = layout.optJSONArray("filters");
        if (filters != null && filters.length() > filter && filters.optJSONObject(filter).has("range"))
            return filters.optJSONObject(filter).optString("range");
        return layout.optString("range", "none");
    }

    private static List<String> titles(JSONArray array) {
        List<String> result = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) result.add(array.optJSONObject(i).optString("title"));
        return result;
    }

    private JSONObject action(String id) {
        JSONArray actions = layout.optJSONArray("actions");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            if (id.equals(actions.optJSONObject(i).optString("id"))) return actions.optJSONObject(i);
        }
        return new JSONObject();
    }

    @Implementation protected String getTitle() { return layout.optString("title"); }
    @Implementation protected int getSegmentIndex() { return layout.has("segments") ? segment : -1; }
    @Implementation protected List<String> getSegments() { return titles(layout.optJSONArray("segments")); }
    @Implementation protected List<String> getFilterSets() { return titles(layout.optJSONArray("filters")); }
    @Implementation protected int getFilterIndex() { return filter; }
    @Implementation protected String getHeaderType() { return header == null ? "none" : header.type; }
    @Implementation protected String getFooterType() { return footer == null ? "none" : footer.type; }
    @Implementation protected Map<String, String> getHeaderData() { return header == null ? new HashMap<>() : new LinkedHashMap<>(header.data); }
    @Implementation protected Map<String, String> getFooterData() { return footer == null ? new HashMap<>() : new LinkedHashMap<>(footer.data); }
    @Implementation protected boolean hasSearch() { return layout.optBoolean("search"); }
    @Implementation protected boolean isHorizontal() { return layout.optBoolean("horizontal"); }
    @Implementation protected boolean isPaginated() { return layout.optBoolean("paginated"); }
    @Implementation protected boolean getHasSync() { return layout.optBoolean("sync"); }

    @Implementation
    protected List<String> getActions() {
        List<String> result = new ArrayList<>();
        JSONArray actions = layout.optJSONArray("actions");
        for (int i = 0; actions != null && i < actions.length(); i++) result.add(actions.optJSONObject(i).optString("id"));
        return result;
    }

    @Implementation protected String getActionTitle(String action) { return action(action).optString("title"); }
    @Implementation protected String getActionIcon(String action) { return action(action).optString("icon"); }

    // ---- segments, filters, parameters, search ----

    @Implementation
    protected void showSegment(int position) {
        int count = getSegments().size();
        if (count == 0 || position < 0 || position >= count || position == segment) return;
        segment = position;
        update();
    }

    /** Selecting the filter already shown changes nothing (the app reselects it as it redraws its tabs). */
    @Implementation
    protected void selectFilter(int index) {
        JSONArray filters = layout.optJSONArray("filters");
        index = filters == null ? 0 : Math.max(0, Math.min(index, filters.length() - 1));
        if (index == filter && first != null) return;
        applyFilter(index);
    }

    private void applyFilter(int index) {
        filter = index;
        String range = range();
        rangeMode = "day".equals(range) ? ReportAdapter.DayMode : "week".equals(range) ? ReportAdapter.WeekMode
                : "month".equals(range) ? ReportAdapter.MonthMode : ReportAdapter.RangeMode;
        setPeriod(first == null ? today() : first);
        update();
    }

    @Implementation
    protected void setParameter(String key, String value) {
        params.put(key, value);
        compute();
    }

    @Implementation
    protected void search(String text) {
        String q = text == null ? "" : text.trim();
        if (q.equals(query)) return;
        query = q;
        update();
    }

    // ---- date range ----

    static LocalDate today() {
        return java.time.Instant.ofEpochMilli(Server.now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The period of the range mode that holds the day; a free range keeps its length. */
    private void setPeriod(LocalDate day) {
        switch (rangeMode) {
            case ReportAdapter.DayMode:
                first = last = day;
                break;
            case ReportAdapter.WeekMode:
                first = day.with(TemporalAdjusters.previousOrSame(firstDayOfWeek()));
                last = first.plusDays(6);
                break;
            case ReportAdapter.MonthMode:
                first = day.withDayOfMonth(1);
                last = first.plusMonths(1).minusDays(1);
                break;
            default:
                long days = first == null || last == null ? 0 : ChronoUnit.DAYS.between(first, last);
                first = day;
                last = day.plusDays(days);
        }
    }

    private static DayOfWeek firstDayOfWeek() {
        int first = java.util.Calendar.getInstance().getFirstDayOfWeek(); // 1 = Sunday
        return DayOfWeek.SUNDAY.plus(first - 1);
    }

    private static LocalDate minDate() {
        return today().minusYears(1);
    }

    /** Dates handed to the calendar are the UTC midnights of the days, as it reads them. */
    private static Date utc(LocalDate day) {
        return new Date(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
    }

    private static LocalDate fromUtc(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(ZoneOffset.UTC).toLocalDate();
    }

    @Implementation protected boolean hasDateFilter() { return !"none".equals(range()); }
    @Implementation protected int getDateRangeMode() { return rangeMode; }
    @Implementation protected Date getDateRangeMin() { return utc(minDate()); }
    @Implementation protected Date getDateRangeMax() { return utc(today()); }
    @Implementation protected Date getDateRangeStart() { return utc(first); }
    @Implementation protected Date getDateRangeEnd() { return utc(last); }
    @Implementation protected int getStartOfWeek() { return firstDayOfWeek().getValue() % 7; }
    @Implementation protected boolean isMinDate() { return !first.isAfter(minDate()); }
    @Implementation protected boolean isMaxDate() { return !last.isBefore(today()); }

    @Implementation
    protected String dateRangeText() {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.getDefault());
        if (first.equals(last)) return first.equals(today()) ? "Today" : first.format(day);
        if (rangeMode == ReportAdapter.MonthMode) return first.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()));
        return first.format(DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())) + " – " + last.format(day);
    }

    @Implementation
    protected void stepDate(int steps) {
        LocalDate day;
        switch (rangeMode) {
            case ReportAdapter.DayMode: day = first.plusDays(steps); break;
            case ReportAdapter.WeekMode: day = first.plusWeeks(steps); break;
            case ReportAdapter.MonthMode: day = first.plusMonths(steps); break;
            default: day = first.plusDays((ChronoUnit.DAYS.between(first, last) + 1) * steps);
        }
        // No stepping past the first day kept or into days still to come.
        if (day.isBefore(minDate()) || day.isAfter(today())) return;
        setPeriod(day);
        update();
        requestSync();
    }

    @Implementation
    protected void adjustDateFilter(long start, long end) {
        first = fromUtc(start);
        last = fromUtc(end);
        if (last.isBefore(first)) last = first;
        if (rangeMode != ReportAdapter.RangeMode) setPeriod(first);
        update();
        requestSync();
    }

    // ---- sections and rows ----

    private Reports.Row row(int section, int row, int position) {
        Reports.Row r = sections.get(section).get(row);
        return position < 0 ? r : r.items.get(position);
    }

    @Implementation protected int getSectionCount() { return sections.size(); }

    @Implementation
    protected int getSectionItemCount(int section, int row) {
        if (section < 0 || section >= sections.size()) return 0;
        return row < 0 ? sections.get(section).size() : sections.get(section).get(row).items.size();
    }

    @Implementation protected String getSectionItemType(int section, int row, int position) { return row(section, row, position).type; }
    @Implementation protected Map<String, String> getSectionItemData(int section, int row, int position) { return new LinkedHashMap<>(row(section, row, position).data); }

    /** The header as it reads when the given row is the one shown (the gallery's "2 of 5"). */
    @Implementation
    protected Map<String, String> getHeaderWithRowData(int section, int row) {
        Map<String, String> data = getHeaderData();
        if (section >= 0 && section < sections.size() && row >= 0 && row < sections.get(section).size()) {
            data.putAll(sections.get(section).get(row).headerData);
        }
        return data;
    }

    @Implementation
    protected Map<String, String> getFooterWithRowData(int section, int row) {
        Map<String, String> data = getFooterData();
        if (section >= 0 && section < sections.size() && row >= 0 && row < sections.get(section).size()) {
            data.putAll(sections.get(section).get(row).footerData);
        }
        return data;
    }

    // ---- actions ----

    @Implementation
    protected Map<String, String> triggerAction(String action) {
        return triggerAction(ReportAdapter.SEGMENT_ACTION, -1, -1, action);
    }

    /**
     * Row actions answer what the row leads to ("target") and remember the selection for the
     * reports the target opens. Toolbar and controller actions (section -3) change the report
     * itself and answer "refresh".
     */
    @Implementation
    protected Map<String, String> triggerAction(int section, int row, int position, String action) {
        Map<String, String> result = new HashMap<>();
        Reports.Row r = null;
        if (section == ReportAdapter.SEGMENT_HEADER_ACTION) r = header;
        else if (section == ReportAdapter.SEGMENT_FOOTER_ACTION) r = footer;
        else if (section >= 0 && section < sections.size() && row >= 0 && row < sections.get(section).size()) r = row(section, row, position);

        if (r != null) {
            Map<String, String> target = r.actions.get(action == null ? "" : action);
            if (target == null) target = r.actions.get("");
            if (target != null) {
                result.putAll(target);
                Map<String, String> selection = selection(layoutFile);
                for (Map.Entry<String, String> e : r.selects.entrySet()) {
                    if (e.getValue() == null) selection.remove(e.getKey());
                    else selection.put(e.getKey(), e.getValue());
                }
            }
            return result;
        }
        JSONObject def = action(action == null ? "" : action);
        if (def.has("target")) {
            result.put("target", def.optString("target"));
            result.put("day", first.toString());
            // the screen a timesheet's action opens works on the day shown, for the user signed in
            result.put("ext_current_day", first.toString());
            if (Server.signedIn != null) result.put("ext_user_id", String.valueOf(Server.signedIn.id));
        } else if ("today".equals(action)) {
            setPeriod(today());
            update();
            result.put("refresh", "1");
        } else if (Reports.selectionChange(action, selection(layoutFile))) {
            compute();
            result.put("refresh", "1");
        } else if ("refresh".equals(action)) {
            result.put("refresh", "1");
        }
        return result;
    }

    static Map<String, String> selection(String layoutFile) {
        Map<String, String> selection = selections.get(layoutFile);
        if (selection == null) selections.put(layoutFile, selection = new HashMap<>());
        return selection;
    }

    // ---- sync and refresh ----

    @Implementation protected int getSyncState() { return syncState; }
    @Implementation protected boolean getHasSyncError() { return syncError; }
    @Implementation protected boolean isSyncing() { return syncing; }

    /** Fetches the report's data from the server: the answer comes on the main thread, as an event. */
    @Implementation
    protected boolean requestSync() {
        if (!getHasSync() || syncing) return syncing;
        syncing = true;
        syncState = ReportAdapter.NotSynced;
        new Handler(Looper.getMainLooper()).post(() -> {
            syncing = false;
            syncError = false;
            syncState = ReportAdapter.FullySynced;
            Context context = RuntimeEnvironment.getApplication();
            LocalBroadcastManager.getInstance(context).sendBroadcast(NorsarixServiceEvents.createEventIntent("reportSyncComplete"));
        });
        return true;
    }

    /** Recomputes the report; true when what it shows differs from what it showed. */
    @Implementation
    protected boolean checkIfDataChanged() {
        String before = Reports.fingerprint(sections, header, footer);
        compute();
        changed = !before.equals(Reports.fingerprint(sections, header, footer));
        return changed;
    }

    @Implementation protected boolean wasDataChanged() { return changed; }

    @Implementation
    protected void invalidateCache() {
        compute();
        real.notifyDataSetChanged();
    }

    @Implementation
    protected void refresh(boolean clear) {
        compute();
        real.notifyDataSetChanged();
        if (clear) requestSync();
    }

    private void update() {
        compute();
        real.notifyDataSetChanged();
    }

    private void compute() {
        if (layout == null) return;
        Map<String, String> p = new HashMap<>(selection(layoutFile));
        p.putAll(params);
        Reports.Result result;
        try {
            result = Reports.compute(segmentDef().getString("source"), layout, p, query, first, last);
        } catch (JSONException e) {
            throw new IllegalStateException("Report " + layoutFile + "/" + layoutId + " names no source", e);
        }
        sections = result.sections;
        header = result.header;
        footer = result.footer;
        // Selections that point at gone rows are left as they are; the reports show what they find.
        if (sections == null) sections = Collections.emptyList();
    }
}
