package stubs.libnorsarix;

import com.obleza.norsarix.support.NorsarixPrinter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.support.NorsarixPrinter: the
 * core's log, which keeps the app's latest log lines.
 */
@Implements(NorsarixPrinter.class)
public class ShadowNorsarixPrinter {
    private static final int MAX_LINES = 500;
    static final Deque<String> lines = new ArrayDeque<>();

    @Resetter
    public static synchronized void reset() {
        lines.clear();
    }

    /** The log lines kept, oldest first. */
    public static synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }

    @Implementation
    protected void print(int priority, String tag, String msg) {
        synchronized (ShadowNorsarixPrinter.class) {
            if (lines.size() == MAX_LINES) lines.removeFirst();
            lines.addLast(priority + " " + tag + ": " + msg);
        }
    }
}
