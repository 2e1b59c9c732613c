/*
 * Section contract: an expanded flag plus a no-argument content callback.
 */
package app.calendar;

public interface ExpandableSection {
    boolean isExpanded();

    kotlin.jvm.functions.Function0 getContent();
}
