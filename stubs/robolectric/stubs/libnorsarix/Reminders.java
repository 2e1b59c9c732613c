package stubs.libnorsarix;

import android.app.Service;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Part of the libnorsarix stand-in: the core's reminders. When the server tells of a change (a
 * client message), the core asks the service to notify the signed-in user at the start of each of
 * their jobs scheduled later (NorsarixService.notifyUI with the start as createdAt, grouped by the
 * schedule, as an alert that opens the schedules), once per schedule; the reminder of a schedule
 * that is gone is cancelled (notifyUICancelGroup).
 */
final class Reminders {
    private Reminders() {}

    static final String ACTION = "x-norsarix://open/schedule";
    /** Ids of the schedules whose reminder is pending. */
    private static final Set<Integer> pending = new HashSet<>();

    static void reset() {
        pending.clear();
    }

    /**
     * The store's times follow the host's looper clock; the service measures a reminder's delay
     * against the device's wall clock (java.util.Date), so a time is handed over as the wall-clock
     * time that lies as far ahead.
     */
    private static long wallClock(long storeTime) {
        return System.currentTimeMillis() + (storeTime - Server.now());
    }

    static void sync(Service service) {
        Set<Integer> current = new HashSet<>();
        long now = Server.now();
        if (Server.signedIn != null) {
            for (Server.Schedule s : Server.schedules) {
                if (s.accountId != Server.signedIn.id || s.start <= now) continue;
                current.add(s.id);
                if (!pending.add(s.id)) continue;
                Server.Task job = Server.task(s.taskId);
                Server.Site site = Server.site(s.siteId);
                String message = site == null ? "Your job starts now." : "Your job at " + site.name + " starts now.";
                ReflectionHelpers.callInstanceMethod(service, "notifyUI",
                        ClassParameter.from(int.class, 0), ClassParameter.from(String.class, job == null ? null : job.summary),
                        ClassParameter.from(String.class, message), ClassParameter.from(boolean.class, true),
                        ClassParameter.from(String.class, ACTION + "?id=" + s.id), ClassParameter.from(int.class, s.id),
                        ClassParameter.from(long.class, wallClock(s.start) / 1000));
            }
        }
        for (Iterator<Integer> it = pending.iterator(); it.hasNext(); ) {
            int id = it.next();
            if (current.contains(id)) continue;
            it.remove();
            ReflectionHelpers.callInstanceMethod(service, "notifyUICancelGroup", ClassParameter.from(int.class, id));
        }
    }
}
