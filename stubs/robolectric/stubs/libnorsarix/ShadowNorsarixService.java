package stubs.libnorsarix;

import android.app.Service;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.NorsarixService: the core's
 * start, session (sign-up, confirmation, sign-in, sign-out), user, features, tracking toggle and
 * main-thread queue, answering from {@link Server}. Like the native core it calls back into the
 * service: notify(event) for the app's events, trackingStateChanged (and notifyUI, which reposts the
 * ongoing notification), primaryDeviceChanged. Work done off the main thread hands its callbacks to
 * the queue that handlePerformOnMainThread empties. At sign-in and sign-out it takes up the user's
 * sites and motion monitoring, as at its start.
 */
@Implements(className = "com.obleza.norsarix.NorsarixService", isInAndroidSdk = false)
public class ShadowNorsarixService extends ShadowService {
    /** The running service, for the callbacks of other natives. */
    public static volatile Service service;
    private static volatile boolean initialized;
    private static final ConcurrentLinkedQueue<Runnable> mainThread = new ConcurrentLinkedQueue<>();
    private static final String clientId = UUID.randomUUID().toString();
    /** The account this device's push token is registered for. */
    private static Server.Account tokenAccount;

    @RealObject private Service realService;

    @Resetter
    public static void reset() {
        service = null;
        initialized = false;
        tokenAccount = null;
        mainThread.clear();
        Server.reset();
    }

    /** Runs the callback on the main thread, at the service's next tick. */
    public static void performOnMainThread(Runnable callback) {
        mainThread.add(callback);
    }

    /** Sends an app event (NorsarixServiceEvents) from the main thread. */
    public static void notifyEvent(String event) {
        performOnMainThread(() -> {
            if (service != null) {
                ReflectionHelpers.callInstanceMethod(service, "notify", ClassParameter.from(String.class, event));
            }
        });
    }

    static String clientId() {
        return clientId;
    }

    // ---- start ----

    @Implementation
    protected void init(boolean userStart) {
        service = realService;
        initialized = true;
        notifyEvent("initialized");
        if (Server.signedIn != null) {
            notifyEvent("logged-in");
        } else if (Server.awaitingConfirmation != null) {
            notifyEvent("need-confirmation");
        } else {
            notifyEvent("need-authentication");
        }
        ShadowLocationProvider.start(realService);
    }

    @Implementation
    protected void deinit() {
        initialized = false;
        mainThread.clear();
    }

    @Implementation
    protected boolean isInitialized() {
        return initialized;
    }

    @Implementation
    protected void initNotify() {
        // the core's notifications go through notifyUI; nothing to prepare here
    }

    @Implementation
    protected boolean handlePerformOnMainThread() {
        Runnable next = mainThread.poll();
        if (next != null) next.run();
        return !mainThread.isEmpty();
    }

    @Implementation
    protected void nativeCrash() {
        throw new IllegalStateException("Native crash requested");
    }

    // ---- server endpoints ----

    @Implementation
    protected static String NameForEndPoint(int id) {
        return id == 0 ? "server" : null;
    }

    @Implementation
    protected static String URLForEndPoint(int id) {
        return id == 0 ? Server.BASE_URL : null;
    }

    @Implementation
    protected void setEndPoint(int id, String endPoint) {
        // one server only: its address is the norsarix.server setting
    }

    @Implementation
    protected boolean isProduction() {
        return false;
    }

    @Implementation
    protected String getServerBaseURL() {
        return Server.BASE_URL;
    }

    @Implementation
    protected String getWorklogURL() {
        return Server.BASE_URL + "worklog";
    }

    @Implementation
    protected String getResetPasswordURL() {
        return Server.BASE_URL + "password/reset";
    }

    @Implementation
    protected String getSupportURL() {
        return Server.BASE_URL + "support";
    }

    @Implementation
    protected String getAuthenticatedURL(String url) {
        if (Server.sessionToken == null) return url;
        return url + (url.contains("?") ? "&" : "?") + "session=" + Server.sessionToken;
    }

    @Implementation
    protected static Map<String, String> signRequest(String url) {
        if (Server.sessionToken == null) return Collections.emptyMap();
        return Collections.singletonMap("Authorization", "Session " + Server.sessionToken);
    }

    /**
     * The app passes the token's kind ("fcm_token") and the token; the server keeps it for the
     * signed-in account. Once signed out the app sends an empty token: the device's token is withdrawn
     * from the account it was registered for.
     */
    @Implementation
    protected static boolean registerPushToken(String token, String senderId) {
        Server.Account a = Server.signedIn != null ? Server.signedIn : senderId.isEmpty() ? tokenAccount : null;
        if (a == null) return false;
        a.pushToken = senderId.isEmpty() ? null : senderId;
        tokenAccount = a;
        return true;
    }

    @Implementation
    protected String getClientId() {
        return clientId;
    }

    @Implementation
    protected void refresh() {
        // the store is always current
    }

    @Implementation
    protected void onFocusRefresh() {
        // the store is always current
    }

    @Implementation
    protected void dispatchClientMessage(String message) {
        // a server message names what changed there; the core fetches it anew (the timer's lists
        // show it) and passes it on as an event
        if (message != null && !message.isEmpty()) {
            performOnMainThread(Timer::changed);
            notifyEvent(message);
        }
        Reminders.sync(realService);
    }

    @Implementation
    protected void reportError(String errorText) {
        Server.errorReports.add(errorText);
    }

    // ---- session ----

    @Implementation
    protected boolean isLoggedIn() {
        return Server.signedIn != null;
    }

    @Implementation
    protected void login(String email, String password) throws Exception {
        Server.Account account = Server.signIn(email, password);
        Server.lastEmail = account.email;
        if (!account.confirmed) {
            Server.awaitingConfirmation = account;
            notifyEvent("need-confirmation");
        } else {
            signIn(account);
        }
    }

    @Implementation
    protected boolean signup(String email, String password, String name) throws Exception {
        Server.Account account = Server.signUp(name, email, password);
        Server.lastEmail = account.email;
        Server.awaitingConfirmation = account;
        notifyEvent("need-confirmation");
        return true;
    }

    @Implementation
    protected boolean checkAccountConfirmed() throws Exception {
        Server.Account waiting = Server.awaitingConfirmation;
        if (waiting == null) return Server.signedIn != null;
        if (!waiting.confirmed) return false;
        signIn(waiting);
        return true;
    }

    /** Confirms by the link; true when that signs in the account that waits here, false when it must sign in. */
    @Implementation
    protected boolean confirmAccount(String confirmationToken) throws Exception {
        Server.Account account = Server.confirm(confirmationToken);
        if (account != Server.awaitingConfirmation) return false;
        signIn(account);
        return true;
    }

    private static void signIn(Server.Account account) {
        Server.awaitingConfirmation = null;
        Server.signedIn = account;
        Server.sessionToken = UUID.randomUUID().toString();
        notifyEvent("logged-in");
        followUser();
    }

    /** The signed-in user's sites and motion monitoring, as the core takes them up at its start. */
    private static void followUser() {
        performOnMainThread(ShadowLocationProvider::watch);
        performOnMainThread(() -> {
            if (service != null) ShadowUserMotionProvider.monitor(ReflectionHelpers.callInstanceMethod(service, "getMotionProvider"));
        });
    }

    @Implementation
    protected String getSignOutTitle() {
        return "Sign Out";
    }

    @Implementation
    protected String getSignOutText() {
        Server.Account a = Server.signedIn;
        if (a == null) return null;
        if (Server.runningEntry(a) != null) {
            return "You are tracking time. Signing out stops the timer. Sign out of " + a.email + "?";
        }
        return "Do you want to sign out of " + a.email + "?";
    }

    @Implementation
    protected void logout() {
        if (Server.signedIn != null && Server.runningEntry(Server.signedIn) != null) stopTracking();
        Server.signedIn = null;
        Server.sessionToken = null;
        Server.awaitingConfirmation = null;
        notifyEvent("logged-out");
        // no user: no site watched
        performOnMainThread(ShadowLocationProvider::watch);
    }

    // ---- user ----

    @Implementation
    protected String getUserId_2() {
        return Server.signedIn == null ? null : String.valueOf(Server.signedIn.id);
    }

    @Implementation
    protected String getUserName() {
        return Server.signedIn == null ? null : Server.signedIn.name;
    }

    @Implementation
    protected String getUserAvatar() {
        return Server.signedIn == null ? null : Server.signedIn.avatar;
    }

    @Implementation
    protected String getUserEmail() {
        return Server.signedIn == null ? null : Server.signedIn.email;
    }

    @Implementation
    protected boolean getUserHasOrgs() {
        return Server.signedIn != null && !Server.organizationsOf(Server.signedIn).isEmpty();
    }

    @Implementation
    protected boolean supportsFeature(String key) {
        return Server.signedIn != null && Server.signedIn.features.contains(key);
    }

    @Implementation
    protected boolean supportsOrganizationFeature(String key) {
        if (Server.signedIn == null) return false;
        for (Server.Organization o : Server.organizationsOf(Server.signedIn)) {
            if (o.features.contains(key)) return true;
        }
        return false;
    }

    /** Asks after every fifth finished time entry since the last "not now", until answered for good. */
    @Implementation
    protected boolean shouldPromptForAppRating() {
        Server.Account a = Server.signedIn;
        return a != null && !a.ratingAnswered && Server.finishedEntries(a) - a.ratingPostponedAt >= 5;
    }

    @Implementation
    protected void promptForAppRatingResponse(boolean positive) {
        Server.Account a = Server.signedIn;
        if (a == null) return;
        if (positive) a.ratingAnswered = true;
        else a.ratingPostponedAt = Server.finishedEntries(a);
    }

    @Implementation
    protected void makePrimaryDevice() {
        if (Server.signedIn != null) Server.primaryDevices.put(Server.signedIn.id, clientId);
        performOnMainThread(() -> ReflectionHelpers.callInstanceMethod(service, "primaryDeviceChanged",
                ClassParameter.from(boolean.class, true)));
    }

    // ---- tracking ----

    @Implementation
    protected boolean isTracking() {
        return Server.signedIn != null && Server.runningEntry(Server.signedIn) != null;
    }

    @Implementation
    protected boolean canStartTracking() {
        return Server.signedIn != null && !Server.projectsOf(Server.signedIn).isEmpty();
    }

    /** Stops the running entry, or starts one on the project (and task) tracked last, else the first project. */
    @Implementation
    protected void toggleTracking() {
        Server.Account a = Server.signedIn;
        if (a == null) return;
        if (Server.runningEntry(a) != null) {
            stopTracking();
            return;
        }
        List<Server.TimeEntry> done = Server.entriesOf(a);
        if (!done.isEmpty()) {
            Server.TimeEntry last = done.get(done.size() - 1);
            startTracking(Server.project(last.projectId), Server.task(last.taskId));
        } else if (canStartTracking()) {
            startTracking(Server.projectsOf(a).get(0), null);
        }
    }

    @Implementation
    protected void stopTracking() {
        Server.TimeEntry running = Server.signedIn == null ? null : Server.runningEntry(Server.signedIn);
        if (running == null) return;
        long now = Server.now();
        running.end = now;
        for (Server.Break b : Server.breaks) {
            if (b.entryId == running.id && b.end == 0) b.end = now;
        }
        trackingStateChanged(false);
    }

    /** Starts an entry for the signed-in user and tells the service (shared with the timer's natives). */
    public static Server.TimeEntry startTracking(Server.Project project, Server.Task task) {
        Server.TimeEntry e = Server.startEntry(Server.signedIn, project, task, Server.now());
        trackingStateChanged(true);
        return e;
    }

    static void trackingStateChanged(boolean tracking) {
        performOnMainThread(() -> {
            Timer.changed();
            if (service != null) {
                ReflectionHelpers.callInstanceMethod(service, "trackingStateChanged",
                        ClassParameter.from(boolean.class, tracking));
                // the ongoing notification (group 0) anew: Stop while tracking, else Start
                ReflectionHelpers.callInstanceMethod(service, "notifyUI",
                        ClassParameter.from(int.class, 0), ClassParameter.from(String.class, ""),
                        ClassParameter.from(String.class, ""), ClassParameter.from(boolean.class, false),
                        ClassParameter.from(String.class, null), ClassParameter.from(int.class, 0),
                        ClassParameter.from(long.class, 0L));
            }
        });
    }

    @Implementation
    protected void addTimeNote(String notes) {
        Server.TimeEntry running = Server.signedIn == null ? null : Server.runningEntry(Server.signedIn);
        if (running != null) running.notes.add(notes);
    }
}
