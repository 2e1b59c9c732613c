package stubs.libnorsarix;

import org.json.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for libnorsarix's report queries: the sections and rows of each report source
 * (named by the definitions in assets/reports), computed from {@link Server} for the account
 * signed in. Part of the ReportAdapter stand-in ({@link ShadowReportAdapter}).
 */
final class Reports {
    private Reports() {}

    /** One cell: its type (the app looks up layout cell_&lt;type&gt; or style Cell.&lt;type&gt;) and data. */
    static final class Row {
        String type;
        final LinkedHashMap<String, String> data = new LinkedHashMap<>();
        final List<Row> items = new ArrayList<>();
        /** What each action on the row answers (action "" is a tap). */
        final Map<String, Map<String, String>> actions = new HashMap<>();
        /** What a triggered action remembers for the reports it opens (null forgets). */
        final Map<String, String> selects = new HashMap<>();
        final Map<String, String> headerData = new LinkedHashMap<>();
        final Map<String, String> footerData = new LinkedHashMap<>();

        Row(String type) {
            this.type = type;
        }

        Row put(String key, Object value) {
            if (value != null) data.put(key, String.valueOf(value));
            return this;
        }

        Row on(String action, String... keysAndValues) {
            Map<String, String> result = new HashMap<>();
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) result.put(keysAndValues[i], keysAndValues[i + 1]);
            actions.put(action, result);
            return this;
        }

        Row select(String key, Object value) {
            selects.put(key, value == null ? null : String.valueOf(value));
            return this;
        }
    }

    static final class Result {
        final List<List<Row>> sections = new ArrayList<>();
        Row header, footer;

        List<Row> section() {
            List<Row> rows = new ArrayList<>();
            sections.add(rows);
            return rows;
        }
    }

    private static final class Query {
        JSONObject layout;
        Map<String, String> params;
        String search;
        LocalDate first, last;

        /** The cell type the definition gives this kind of row. */
        String cell(String kind) {
            JSONObject cells = layout.optJSONObject("cells");
            return cells == null ? "basic" : cells.optString(kind, "basic");
        }

        /** What a tap on this kind of row opens, where the definition gives its rows one (else ""). */
        String target(String kind) {
            JSONObject targets = layout.optJSONObject("targets");
            return targets == null ? "" : targets.optString(kind);
        }

        boolean matches(String... texts) {
            if (search.isEmpty()) return true;
            for (String text : texts) {
                if (text != null && text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) return true;
            }
            return false;
        }

        int param(String key) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    static Result compute(String source, JSONObject layout, Map<String, String> params, String search, LocalDate first, LocalDate last) {
        Query q = new Query();
        q.layout = layout;
        q.params = params;
        q.search = search;
        q.first = first;
        q.last = last;
        Result r = new Result();
        Server.Account me = Server.signedIn;
        if (me == null) return r;
        switch (source) {
            case "dashboard_me": dashboard(q, r, Collections.singletonList(me), true); break;
            case "dashboard_team": dashboard(q, r, team(q, me), false); break;
            case "entries_me": entries(q, r, Collections.singletonList(me)); break;
            case "entries_team": entries(q, r, team(q, me)); break;
            case "totals_by_project": totals(q, r, team(q, me), true); break;
            case "totals_by_member": totals(q, r, team(q, me), false); break;
            case "schedules_me": schedules(q, r, Collections.singletonList(me)); break;
            case "schedules_team": schedules(q, r, team(q, me)); break;
            case "job": job(q, r); break;
            case "gallery": gallery(q, r); break;
            case "members": members(q, r, team(q, me)); break;
            case "map_details": mapDetails(q, r); break;
            case "map": map(q, r, team(q, me)); break;
            default: throw new IllegalArgumentException("Unknown report source " + source);
        }
        return r;
    }

    // ---- helpers ----

    static String duration(long millis) {
        long minutes = millis / 60_000;
        return String.format(Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60);
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDateTime local(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private static String time(long millis) {
        return local(millis).format(DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT));
    }

    private static String day(long millis) {
        return local(millis).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.getDefault()));
    }

    /** The part of the entry (a running one up to now) between the two instants. */
    private static long worked(Server.TimeEntry e, long from, long to) {
        long end = e.end == 0 ? Server.now() : e.end;
        return Math.max(0, Math.min(end, to) - Math.max(e.start, from));
    }

    private static long worked(Server.Account a, int projectId, long from, long to) {
        long total = 0;
        for (Server.TimeEntry e : Server.entries) {
            if (e.accountId == a.id && (projectId == 0 || e.projectId == projectId)) total += worked(e, from, to);
        }
        return total;
    }

    private static String projectName(int id) {
        Server.Project p = Server.project(id);
        return p == null ? "" : p.name;
    }

    /** The members of the account's organisations (or of the one org_id names), the account first. */
    private static List<Server.Account> team(Query q, Server.Account me) {
        int org = q.param("org_id");
        List<Server.Account> result = new ArrayList<>();
        result.add(me);
        for (Server.Organization o : Server.organizationsOf(me)) {
            if (org != 0 && o.id != org) continue;
            for (Server.Membership m : Server.memberships) {
                Server.Account a = Server.account(m.accountId);
                if (m.organizationId == o.id && a != null && !result.contains(a)) result.add(a);
            }
        }
        return result;
    }

    private static Server.Site site(int id) {
        for (Server.Site s : Server.sites) {
            if (s.id == id) return s;
        }
        return null;
    }

    private static Server.Position lastPosition(Server.Account a) {
        Server.Position last = null;
        for (Server.Position p : Server.positions) {
            if (p.accountId == a.id && (last == null || p.time >= last.time)) last = p;
        }
        return last;
    }

    // ---- dashboard: today's and this week's time by project (me) or by member (team) ----

    private static void dashboard(Query q, Result r, List<Server.Account> people, boolean byProject) {
        LocalDate today = ShadowReportAdapter.today();
        long dayStart = startOf(today), dayEnd = startOf(today.plusDays(1));
        java.time.DayOfWeek firstDay = java.time.DayOfWeek.SUNDAY.plus(java.util.Calendar.getInstance().getFirstDayOfWeek() - 1);
        long weekStart = startOf(today.with(java.time.temporal.TemporalAdjusters.previousOrSame(firstDay)));
        long dayTotal = 0, weekTotal = 0;
        List<Row> rows = r.section();
        if (byProject) {
            Server.Account me = people.get(0);
            for (Server.Project p : Server.projects) {
                long day = worked(me, p.id, dayStart, dayEnd), week = worked(me, p.id, weekStart, dayEnd);
                if (week == 0) continue;
                dayTotal += day;
                weekTotal += week;
                rows.add(new Row(q.cell("item")).put("title", p.name).put("primary_a", duration(day)).put("secondary_a", duration(week)));
            }
        } else {
            for (Server.Account a : people) {
                long day = worked(a, 0, dayStart, dayEnd), week = worked(a, 0, weekStart, dayEnd);
                dayTotal += day;
                weekTotal += week;
                rows.add(new Row(q.cell("item")).put("title", a.name).put("primary_a", duration(day)).put("secondary_a", duration(week)));
            }
        }
        r.header = new Row(q.cell("header")).put("title", "Today").put("primary_a", duration(dayTotal))
                .put("title_secondary", "This week").put("secondary_a", duration(weekTotal));
    }

    // ---- activities: the time entries of the range ----

    private static void entries(Query q, Result r, List<Server.Account> people) {
        long from = startOf(q.first), to = startOf(q.last.plusDays(1));
        List<Server.TimeEntry> found = new ArrayList<>();
        for (Server.TimeEntry e : Server.entries) {
            Server.Account a = Server.account(e.accountId);
            if (!people.contains(a) || worked(e, from, to) == 0 && !(e.end == 0 && e.start < to)) continue;
            Server.Task t = Server.task(e.taskId);
            if (!q.matches(projectName(e.projectId), t == null ? null : t.summary, a.name, String.join(" ", e.notes))) continue;
            found.add(e);
        }
        found.sort((a, b) -> Long.compare(b.start, a.start));
        List<Row> rows = r.section();
        long total = 0;
        String target = q.target("entry");
        for (Server.TimeEntry e : found) {
            Server.Task t = Server.task(e.taskId);
            long worked = worked(e, from, to);
            total += worked;
            Row row = new Row(q.cell("entry"))
                    .put("title", projectName(e.projectId) + (t == null ? "" : " · " + t.summary))
                    .put("primary_a", duration(worked))
                    .put("secondary_a", time(e.start) + " – " + (e.end == 0 ? "now" : time(e.end)))
                    .put("label", people.size() > 1 ? Server.account(e.accountId).name : null)
                    .put("details", e.notes.isEmpty() ? null : String.join("\n", e.notes));
            if (!target.isEmpty()) row.on("", "target", target, "ext_time_entry_id", String.valueOf(e.id));
            rows.add(row);
        }
        r.footer = new Row(q.cell("total")).put("title", found.size() + (found.size() == 1 ? " entry" : " entries")).put("primary_a", duration(total));
    }

    // ---- reports: totals of the range by project or by member ----

    private static void totals(Query q, Result r, List<Server.Account> people, boolean byProject) {
        long from = startOf(q.first), to = startOf(q.last.plusDays(1));
        Map<String, Long> totals = new LinkedHashMap<>();
        long total = 0;
        for (Server.TimeEntry e : Server.entries) {
            Server.Account a = Server.account(e.accountId);
            if (!people.contains(a)) continue;
            String key = byProject ? projectName(e.projectId) : a.name;
            long worked = worked(e, from, to);
            if (worked == 0 || !q.matches(key)) continue;
            totals.put(key, totals.getOrDefault(key, 0L) + worked);
            total += worked;
        }
        List<Row> rows = r.section();
        for (Map.Entry<String, Long> e : totals.entrySet()) {
            rows.add(new Row(q.cell("item")).put("title", e.getKey()).put("primary_a", duration(e.getValue())));
        }
        r.header = new Row(q.cell("header")).put("title", "Total").put("primary_a", duration(total));
    }

    // ---- schedules ----

    private static void schedules(Query q, Result r, List<Server.Account> people) {
        long from = startOf(q.first), to = startOf(q.last.plusDays(1));
        List<Server.Schedule> found = new ArrayList<>();
        for (Server.Schedule s : Server.schedules) {
            Server.Account a = Server.account(s.accountId);
            Server.Task job = Server.task(s.taskId);
            Server.Site site = site(s.siteId);
            if (!people.contains(a) || s.end <= from || s.start >= to) continue;
            if (!q.matches(job == null ? null : job.summary, site == null ? null : site.name, a.name)) continue;
            found.add(s);
        }
        found.sort((a, b) -> Long.compare(a.start, b.start));
        List<Row> rows = r.section();
        for (Server.Schedule s : found) {
            Server.Task job = Server.task(s.taskId);
            Server.Site site = site(s.siteId);
            rows.add(new Row(q.cell("schedule"))
                    .put("title", job == null ? "" : job.summary)
                    .put("primary_a", day(s.start) + " " + time(s.start) + " – " + time(s.end))
                    .put("secondary_a", site == null ? null : site.name)
                    .put("label", people.size() > 1 ? Server.account(s.accountId).name : null)
                    .on("", "target", "job").select("job_id", s.taskId));
        }
        if (found.isEmpty()) rows.add(new Row(q.cell("empty")).put("title", "Nothing scheduled"));
    }

    // ---- job details and the gallery of its photos ----

    /** The photos of the job's notes, oldest first, as [note, index] pairs. */
    private static List<Object[]> photos(Server.Task job) {
        List<Object[]> result = new ArrayList<>();
        for (Server.TaskNote n : Server.taskNotes) {
            if (n.taskId != job.id) continue;
            for (int i = 0; i < n.attachments.size(); i++) result.add(new Object[]{n, i});
        }
        return result;
    }

    /** Photos are fetched signed: http(s)+sign URLs of the server. */
    static String photoUrl(Server.TaskNote note, int index) {
        return Server.BASE_URL.replaceFirst("^(https?):", "$1+sign:") + "notes/" + note.id + "/attachments/" + index;
    }

    /** A site's address; where the site has a position, its disclosure gets directions to it. */
    private static Row address(Query q, Server.Site site) {
        Row row = new Row(q.cell("address")).put("title", site.name).put("primary_a", site.address);
        if (site.latitude == 0 && site.longitude == 0) return row;
        return row.put("disclosure", "Get directions")
                .on("", "target", "get_directions", "latitude", String.valueOf(site.latitude), "longitude", String.valueOf(site.longitude));
    }

    private static void job(Query q, Result r) {
        Server.Task job = Server.task(q.param("job_id"));
        List<Row> rows = r.section();
        if (job == null) {
            rows.add(new Row(q.cell("empty")).put("title", "This job is not available"));
            return;
        }
        r.header = new Row(q.cell("header")).put("title", job.summary).put("secondary_a", projectName(job.projectId))
                .put("details", job.description);
        for (Server.Schedule s : Server.schedules) {
            if (s.taskId != job.id) continue;
            Server.Account a = Server.account(s.accountId);
            rows.add(new Row(q.cell("schedule")).put("title", day(s.start) + " " + time(s.start) + " – " + time(s.end))
                    .put("secondary_a", a == null ? null : a.name));
            Server.Site site = site(s.siteId);
            if (site != null) rows.add(address(q, site));
        }
        List<Row> notes = r.section();
        for (Server.TaskNote n : Server.taskNotes) {
            if (n.taskId != job.id) continue;
            Server.Account a = Server.account(n.accountId);
            notes.add(new Row(q.cell("note")).put("title", n.text)
                    .put("secondary_a", (a == null ? "" : a.name + " · ") + day(n.createdAt) + " " + time(n.createdAt)));
        }
        List<Object[]> photos = photos(job);
        if (!photos.isEmpty()) {
            Row row = new Row(q.cell("photos")).put("title", photos.size() == 1 ? "1 photo" : photos.size() + " photos")
                    .on("", "target", "gallery").select("job_id", job.id).select("photo", null);
            for (int i = 0; i < photos.size(); i++) {
                Object[] photo = photos.get(i);
                row.items.add(new Row(q.cell("photo")).put("avatar@image", photoUrl((Server.TaskNote) photo[0], (Integer) photo[1]))
                        .on("", "target", "gallery").select("job_id", job.id).select("photo", i));
            }
            notes.add(row);
        }
    }

    /** The job's photos, from the one picked ("photo", the index among them) on, then those before it. */
    private static void gallery(Query q, Result r) {
        Server.Task job = Server.task(q.param("job_id"));
        List<Row> rows = r.section();
        if (job == null) return;
        List<Object[]> photos = photos(job);
        r.header = new Row(q.cell("header")).put("primary_a", job.summary);
        int picked = q.param("photo") < photos.size() ? Math.max(0, q.param("photo")) : 0;
        for (int n = 0; n < photos.size(); n++) {
            int i = (picked + n) % photos.size();
            Server.TaskNote note = (Server.TaskNote) photos.get(i)[0];
            Row row = new Row(q.cell("photo")).put("avatar@image", photoUrl(note, (Integer) photos.get(i)[1]));
            row.headerData.put("primary_a", note.text);
            row.headerData.put("info_a", (i + 1) + " / " + photos.size());
            rows.add(row);
        }
    }

    // ---- team map: members list, details of the selection, and the map's annotations ----

    /**
     * Map actions change what the map shows (the app's MapFragment sends them to every report of
     * the screen); false for any other action.
     */
    static boolean selectionChange(String action, Map<String, String> selection) {
        switch (action == null ? "" : action) {
            case "all_members":
                selection.remove("member_id");
                selection.remove("site_id");
                selection.remove("route");
                return true;
            case "show_route":
                selection.put("route", "1");
                return true;
            case "hide_route":
                selection.remove("route");
                return true;
            case "selected_member":
            case "selected_site":
                return true;
            default:
                return false;
        }
    }

    private static String initials(String name) {
        StringBuilder b = new StringBuilder();
        for (String part : name.trim().split("\\s+")) {
            if (!part.isEmpty() && b.length() < 2) b.append(Character.toUpperCase(part.charAt(0)));
        }
        return b.toString();
    }

    private static String status(Server.Account a) {
        Server.TimeEntry running = Server.runningEntry(a);
        return running == null ? "Not tracking" : "Tracking " + projectName(running.projectId);
    }

    private static void members(Query q, Result r, List<Server.Account> people) {
        List<Row> rows = r.section();
        for (Server.Account a : people) {
            if (!q.matches(a.name)) continue;
            rows.add(new Row(q.cell("member")).put("avatar", initials(a.name)).put("title", a.name).put("secondary_a", status(a))
                    .on("", "target", "selected_member").select("member_id", a.id).select("site_id", null));
        }
    }

    private static void mapDetails(Query q, Result r) {
        List<Row> rows = r.section();
        Server.Account a = Server.account(q.param("member_id"));
        Server.Site site = site(q.param("site_id"));
        if (a != null) {
            LocalDate today = ShadowReportAdapter.today();
            Server.Position last = lastPosition(a);
            rows.add(new Row(q.cell("member")).put("avatar", initials(a.name)).put("title", a.name).put("secondary_a", status(a))
                    .put("primary_a", duration(worked(a, 0, startOf(today), startOf(today.plusDays(1)))))
                    .put("details", last == null ? "No location yet" : "Last seen " + time(last.time)));
            boolean route = "1".equals(q.params.get("route"));
            rows.add(new Row(q.cell("button")).put("disclosure", route ? "Hide route" : "Show route")
                    .on("", "target", route ? "hide_route" : "show_route"));
        } else if (site != null) {
            rows.add(address(q, site));
        }
        rows.add(new Row(q.cell("button")).put("disclosure", "All members").on("", "target", "all_members"));
    }

    private static void map(Query q, Result r, List<Server.Account> people) {
        Server.Account selected = Server.account(q.param("member_id"));
        List<Row> members = r.section();
        for (Server.Account a : people) {
            Server.Position last = lastPosition(a);
            if (last == null || selected != null && selected != a) continue;
            members.add(new Row(q.cell("marker"))
                    .put("@latitude", last.latitude).put("@longitude", last.longitude)
                    .put("marker@type", "member").put("marker@id", "member-" + a.id)
                    .put("marker@title", a.name).put("marker@subtitle", status(a)).put("marker@focus", 1)
                    .put("title", initials(a.name))
                    .on("select", "target", "selected_member").select("member_id", a.id).select("site_id", null));
        }
        List<Row> sites = r.section();
        for (Server.Site s : Server.sites) {
            boolean mine = false;
            for (Server.Organization o : Server.organizationsOf(Server.signedIn)) mine |= o.id == s.organizationId;
            if (!mine) continue;
            sites.add(new Row(q.cell("marker"))
                    .put("@latitude", s.latitude).put("@longitude", s.longitude)
                    .put("marker@icon", "ic_pin").put("marker@id", "site-" + s.id)
                    .put("marker@title", s.name).put("marker@subtitle", s.address)
                    .put("circle@radius", s.radius).put("marker@radius", s.radius)
                    .on("select", "target", "selected_site").select("site_id", s.id).select("member_id", null));
        }
        if (selected != null && "1".equals(q.params.get("route"))) {
            List<Row> route = r.section();
            long from = startOf(ShadowReportAdapter.today());
            for (Server.Position p : Server.positions) {
                if (p.accountId != selected.id || p.time < from) continue;
                route.add(new Row(q.cell("path")).put("@latitude", p.latitude).put("@longitude", p.longitude).put("path@id", selected.id));
            }
        }
    }

    /** What a report shows, to tell whether a sync changed it. */
    static String fingerprint(List<List<Row>> sections, Row header, Row footer) {
        StringBuilder b = new StringBuilder();
        for (List<Row> section : sections) {
            for (Row row : section) {
                b.append(row.type).append(row.data);
                for (Row item : row.items) b.append(item.data);
                b.append('\n');
            }
            b.append("--\n");
        }
        if (header != null) b.append(header.data);
        if (footer != null) b.append(footer.data);
        return b.toString();
    }
}
