package logging;

/**
 * Destination of the lines that Logger writes; Logger.plant installs one.
 */
public interface Printer {
    void print(int level, String category, String message);
}
