package stubs.libnorsarix;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the product's server (and for what the native core libnorsarix keeps of it on the
 * device): one in-memory store of accounts, organisations, memberships, projects with their groups
 * (clients), tasks, time entries with notes, breaks, sites and task notes with attachments. The
 * Robolectric shadows in this package give the app's native methods their bodies and answer from
 * this store; every answer follows from what the user (or a test, as the server's other users) did.
 * {@link #reset()} empties it; it runs after each test (ShadowNorsarixService.reset, through {@link Resetters}).
 * Over HTTP, on the address of {@link #BASE_URL}, it answers the photo URLs it hands out ({@link #serve()}):
 * from the app's start in a test until the test ends (ShadowNorsarixApplication's initPlatform and reset).
 */
public final class Server {
    private Server() {}

    /** The server's address; a setting points it at this machine. */
    public static final String BASE_URL = System.getProperty("norsarix.server", "http://localhost:8080/");

    public static final class Account {
        public int id;
        public String name, email, password;
        public String confirmationToken;
        public boolean confirmed;
        /** URL of the avatar image; null shows the app logo. */
        public String avatar;
        /** The push token of the device it signed in on. */
        public String pushToken;
        /** Features of the user's plan, as asked by supportsFeature. */
        public final Set<String> features = new HashSet<>();
        /** Rate-the-app prompt: answered for good, and the number of finished entries at the last "not now". */
        public boolean ratingAnswered;
        public int ratingPostponedAt;
    }

    public static final class Organization {
        public int id;
        public String name, industry, teamSize;
        /** Features of the organisation, as asked by supportsOrganizationFeature. */
        public final Set<String> features = new HashSet<>();
    }

    public static final class Membership {
        public int accountId, organizationId;
        public String role;
    }

    /** A request to join the organisation of the person with the given email. */
    public static final class JoinRequest {
        public int accountId;
        public String email;
    }

    /** A group of projects (a client). */
    public static final class Group {
        public int id, organizationId;
        public String name;
    }

    public static final class Project {
        public int id, organizationId, groupId;
        public String name;
        public boolean archived;
    }

    public static final class Task {
        public int id, projectId, assigneeId;
        public String summary, description, url;
        /** Where the task comes from ("job" for jobs, null for plain tasks). */
        public String integration;
        public boolean completed;
    }

    public static final class TimeEntry {
        public int id, accountId, projectId, taskId;
        /** Epoch milliseconds; end is 0 while the entry runs. */
        public long start, end;
        public final List<String> notes = new ArrayList<>();
    }

    public static final class Break {
        public int id, entryId;
        public long start, end;
    }

    public static final class Site {
        public int id, organizationId;
        public String name, address;
        public double latitude, longitude;
        public float radius;
    }

    public static final class TaskNote {
        public int id, taskId, accountId;
        public String text;
        public long createdAt;
        public final List<String> attachments = new ArrayList<>();
    }

    public static final List<Account> accounts = new ArrayList<>();
    public static final List<Organization> organizations = new ArrayList<>();
    public static final List<Membership> memberships = new ArrayList<>();
    public static final List<JoinRequest> joinRequests = new ArrayList<>();
    public static final List<Group> groups = new ArrayList<>();
    public static final List<Project> projects = new ArrayList<>();
    public static final List<Task> tasks = new ArrayList<>();
    public static final List<TimeEntry> entries = new ArrayList<>();
    public static final List<Break> breaks = new ArrayList<>();
    public static final List<Site> sites = new ArrayList<>();
    public static final List<TaskNote> taskNotes = new ArrayList<>();

    /** Time entries deleted from timesheets: entry id to the reason given. */
    public static final Map<Integer, String> deletedEntries = new LinkedHashMap<>();
    /** Each account's primary device: account id to the device's client id. */
    public static final Map<Integer, String> primaryDevices = new LinkedHashMap<>();

    /** Error reports sent from the app, newest last. */
    public static final List<String> errorReports = new ArrayList<>();

    /**
     * The device's session, as the native core keeps it: the account signed in (and its session
     * token), the one signed up or in here that waits for confirmation, the last email signed in.
     */
    public static Account signedIn;
    public static String sessionToken;
    public static Account awaitingConfirmation;
    public static String lastEmail;

    private static int nextId = 1;

    /** The time the store stamps on what it records (epoch milliseconds, the host's clock: it moves as the looper is idled). */
    public static long now() {
        return org.robolectric.shadows.ShadowSystem.currentTimeMillis();
    }

    public static int nextId() {
        return nextId++;
    }

    public static void reset() {
        accounts.clear();
        organizations.clear();
        memberships.clear();
        joinRequests.clear();
        groups.clear();
        projects.clear();
        tasks.clear();
        entries.clear();
        breaks.clear();
        sites.clear();
        taskNotes.clear();
        schedules.clear();
        positions.clear();
        errorReports.clear();
        deletedEntries.clear();
        primaryDevices.clear();
        signedIn = null;
        sessionToken = null;
        awaitingConfirmation = null;
        lastEmail = null;
        nextId = 1;
        resetBackground();
    }

    // ---- accounts ----

    public static Account accountByEmail(String email) {
        for (Account a : accounts) {
            if (a.email.equalsIgnoreCase(email.trim())) return a;
        }
        return null;
    }

    public static Account account(int id) {
        for (Account a : accounts) {
            if (a.id == id) return a;
        }
        return null;
    }

    /** Creates an account that waits for confirmation; refuses missing or malformed fields and a taken email. */
    public static Account signUp(String name, String email, String password) {
        if (name == null || name.trim().isEmpty()) throw new IllegalArgumentException("Please enter your name.");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new IllegalArgumentException("Please enter a valid email address.");
        }
        if (password == null || password.length() < 6) {
            throw new IllegalArgumentException("The password must have at least 6 characters.");
        }
        if (accountByEmail(email) != null) throw new IllegalArgumentException("An account with this email already exists.");
        Account a = new Account();
        a.id = nextId();
        a.name = name.trim();
        a.email = email.trim();
        a.password = password;
        a.confirmationToken = UUID.randomUUID().toString();
        accounts.add(a);
        return a;
    }

    /** The link the confirmation email carries (the app opens it: see the manifest). */
    public static String confirmationLink(Account a) {
        return "norsarix://confirm?token=" + a.confirmationToken;
    }

    /** Confirms the account whose token the link carries; refuses an unknown link. */
    public static Account confirm(String link) {
        String query = URI.create(link).getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (!pair.startsWith("token=")) continue;
                String token = pair.substring("token=".length());
                for (Account a : accounts) {
                    if (token.equals(a.confirmationToken)) {
                        a.confirmed = true;
                        return a;
                    }
                }
            }
        }
        throw new IllegalArgumentException("This confirmation link is not valid.");
    }

    /** The account with this email and password; refuses anything else. */
    public static Account signIn(String email, String password) {
        Account a = email == null ? null : accountByEmail(email);
        if (a == null || !a.password.equals(password)) throw new IllegalArgumentException("Invalid email or password.");
        return a;
    }

    // ---- organisations ----

    public static List<Organization> organizationsOf(Account a) {
        List<Organization> result = new ArrayList<>();
        for (Membership m : memberships) {
            if (m.accountId != a.id) continue;
            for (Organization o : organizations) {
                if (o.id == m.organizationId) result.add(o);
            }
        }
        return result;
    }

    public static Organization createOrganization(Account owner, String name, String industry, String teamSize) {
        Organization o = new Organization();
        o.id = nextId();
        o.name = name;
        o.industry = industry;
        o.teamSize = teamSize;
        organizations.add(o);
        addMember(o, owner, "owner");
        return o;
    }

    public static Membership addMember(Organization o, Account a, String role) {
        Membership m = new Membership();
        m.accountId = a.id;
        m.organizationId = o.id;
        m.role = role;
        memberships.add(m);
        return m;
    }

    // ---- projects and tasks ----

    public static Group addGroup(Organization o, String name) {
        Group g = new Group();
        g.id = nextId();
        g.organizationId = o.id;
        g.name = name;
        groups.add(g);
        return g;
    }

    public static Project addProject(Organization o, Group g, String name) {
        Project p = new Project();
        p.id = nextId();
        p.organizationId = o.id;
        p.groupId = g == null ? 0 : g.id;
        p.name = name;
        projects.add(p);
        return p;
    }

    public static Project project(int id) {
        for (Project p : projects) {
            if (p.id == id) return p;
        }
        return null;
    }

    /** The projects of the account's organisations, not archived. */
    public static List<Project> projectsOf(Account a) {
        List<Project> result = new ArrayList<>();
        for (Organization o : organizationsOf(a)) {
            for (Project p : projects) {
                if (p.organizationId == o.id && !p.archived) result.add(p);
            }
        }
        return result;
    }

    public static Task addTask(Project p, String summary) {
        Task t = new Task();
        t.id = nextId();
        t.projectId = p.id;
        t.summary = summary;
        tasks.add(t);
        return t;
    }

    public static Task task(int id) {
        for (Task t : tasks) {
            if (t.id == id) return t;
        }
        return null;
    }

    public static List<Task> tasksOf(Project p) {
        List<Task> result = new ArrayList<>();
        for (Task t : tasks) {
            if (t.projectId == p.id) result.add(t);
        }
        return result;
    }

    // ---- time entries ----

    public static List<TimeEntry> entriesOf(Account a) {
        List<TimeEntry> result = new ArrayList<>();
        for (TimeEntry e : entries) {
            if (e.accountId == a.id) result.add(e);
        }
        return result;
    }

    /** The account's running entry, or null when it tracks nothing. */
    public static TimeEntry runningEntry(Account a) {
        for (TimeEntry e : entries) {
            if (e.accountId == a.id && e.end == 0) return e;
        }
        return null;
    }

    public static TimeEntry startEntry(Account a, Project p, Task t, long now) {
        TimeEntry e = new TimeEntry();
        e.id = nextId();
        e.accountId = a.id;
        e.projectId = p.id;
        e.taskId = t == null ? 0 : t.id;
        e.start = now;
        entries.add(e);
        return e;
    }

    public static int finishedEntries(Account a) {
        int n = 0;
        for (TimeEntry e : entriesOf(a)) {
            if (e.end != 0) n++;
        }
        return n;
    }

    // ---- schedules and positions (what the report and map jobs read) ----

    /** A job (a task) scheduled for a member at a site. */
    public static final class Schedule {
        public int id, taskId, accountId, siteId;
        /** Epoch milliseconds. */
        public long start, end;
    }

    /** Where a member's device was at a time (epoch milliseconds), as its location updates tell. */
    public static final class Position {
        public int accountId;
        public long time;
        public double latitude, longitude;
    }

    public static final List<Schedule> schedules = new ArrayList<>();
    public static final List<Position> positions = new ArrayList<>();

    public static Schedule addSchedule(Task job, Account member, Site site, long start, long end) {
        Schedule s = new Schedule();
        s.id = nextId();
        s.taskId = job.id;
        s.accountId = member.id;
        s.siteId = site == null ? 0 : site.id;
        s.start = start;
        s.end = end;
        schedules.add(s);
        return s;
    }

    public static Position addPosition(Account member, long time, double latitude, double longitude) {
        Position p = new Position();
        p.accountId = member.id;
        p.time = time;
        p.latitude = latitude;
        p.longitude = longitude;
        positions.add(p);
        return p;
    }

    // ---- background jobs: site rules, address lookups, motion ----

    /** What arriving at or leaving a site does to the user's tracking. */
    public static final class SiteRule {
        public int siteId, projectId;
        /** Start tracking on the project on arrival; stop tracking it on leaving. */
        public boolean startOnEnter, stopOnExit;
    }

    public static final List<SiteRule> siteRules = new ArrayList<>();
    /** Sites the core made itself rather than the organisation (super fences). */
    public static final Set<Integer> generatedSites = new HashSet<>();
    /** Points whose address lookup has finished, oldest first ({latitude, longitude}). */
    public static final List<double[]> resolvedLocations = new ArrayList<>();
    /** Activity masks the motion provider signalled, oldest first. */
    public static final List<Integer> activityMasks = new ArrayList<>();

    static void resetBackground() {
        siteRules.clear();
        generatedSites.clear();
        resolvedLocations.clear();
        activityMasks.clear();
        Reminders.reset();
    }

    public static Site site(int id) {
        for (Site s : sites) {
            if (s.id == id) return s;
        }
        return null;
    }

    /** The sites of the account's organisations. */
    public static List<Site> sitesOf(Account a) {
        List<Site> result = new ArrayList<>();
        for (Organization o : organizationsOf(a)) {
            for (Site s : sites) {
                if (s.organizationId == o.id) result.add(s);
            }
        }
        return result;
    }

    public static Site addSite(Organization o, String name, double latitude, double longitude, float radius) {
        Site s = new Site();
        s.id = nextId();
        s.organizationId = o.id;
        s.name = name;
        s.latitude = latitude;
        s.longitude = longitude;
        s.radius = radius;
        sites.add(s);
        return s;
    }

    public static SiteRule addSiteRule(Site s, Project p, boolean startOnEnter, boolean stopOnExit) {
        SiteRule r = new SiteRule();
        r.siteId = s.id;
        r.projectId = p.id;
        r.startOnEnter = startOnEnter;
        r.stopOnExit = stopOnExit;
        siteRules.add(r);
        return r;
    }

    public static List<SiteRule> rulesOf(Site s) {
        List<SiteRule> result = new ArrayList<>();
        for (SiteRule r : siteRules) {
            if (r.siteId == s.id) result.add(r);
        }
        return result;
    }

    // ---- HTTP: the task notes' photos ----

    /** The path of a photo URL (see Reports.photoUrl): note id and attachment index. */
    private static final Pattern PHOTO = Pattern.compile(Pattern.quote(URI.create(BASE_URL).getPath()) + "notes/(\\d{1,9})/attachments/(\\d{1,9})");
    private static HttpServer http;

    /** Starts listening on the host and port of {@link #BASE_URL}, unless it listens already; {@link #stop()} ends it. */
    public static void serve() {
        if (http != null) return;
        URI base = URI.create(BASE_URL);
        try {
            http = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(BASE_URL, e);
        }
        http.createContext("/", Server::answer);
        http.start();
    }

    /** Stops the listener at once, freeing its port for the next test's. */
    public static void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /**
     * GET notes/&lt;note id&gt;/attachments/&lt;index&gt;: the stored file, for the signed-in session's
     * Authorization only (401 otherwise); 404 for a note, index or file the store doesn't hold, and for any other request.
     */
    private static void answer(HttpExchange exchange) throws IOException {
        Matcher photo = PHOTO.matcher(exchange.getRequestURI().getPath());
        boolean route = exchange.getRequestMethod().equals("GET") && photo.matches();
        boolean signed = signedIn != null && ("Session " + sessionToken).equals(exchange.getRequestHeaders().getFirst("Authorization"));
        File file = route && signed ? attachment(Integer.parseInt(photo.group(1)), Integer.parseInt(photo.group(2))) : null;
        if (file == null) {
            exchange.sendResponseHeaders(route && !signed ? 401 : 404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The stored file of the note's attachment; null when the store holds no such note, index or file. */
    private static File attachment(int noteId, int index) {
        for (TaskNote n : taskNotes) {
            if (n.id == noteId && index < n.attachments.size() && new File(n.attachments.get(index)).isFile()) return new File(n.attachments.get(index));
        }
        return null;
    }
}
