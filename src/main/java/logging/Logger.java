package logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static log of the core's Android layer. A line is its parts joined as written (a part that is a
 * Throwable prints through its toString) and goes to every planted Printer; with none planted it
 * goes nowhere.
 */
public final class Logger {
    /** Levels as the core numbers them. */
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int ERROR = 3;

    private static final String CATEGORY = "platform";
    private static final List<Printer> printers = new CopyOnWriteArrayList<>();

    private Logger() {}

    public static void plant(Printer printer) {
        printers.add(printer);
    }

    public static void log(Object... parts) {
        print(INFO, CATEGORY, join(parts));
    }

    public static void logDebug(Object... parts) {
        print(DEBUG, CATEGORY, join(parts));
    }

    public static void logError(Object... parts) {
        print(ERROR, CATEGORY, join(parts));
    }

    public static void logError(String category, String message, Throwable error) {
        print(ERROR, category, message + " " + error);
    }

    /** The message followed by its args, at the given level. */
    public static void logWithLevel(String message, Object[] args, int level) {
        print(level, CATEGORY, message + join(args));
    }

    private static String join(Object[] parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    private static void print(int level, String category, String message) {
        for (Printer printer : printers) printer.print(level, category, message);
    }
}
