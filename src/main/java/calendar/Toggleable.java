/*
 * Declares one method, isEnabled, through which implementors report a boolean flag.
 */
package calendar;

public interface Toggleable {
    boolean isEnabled();
}
