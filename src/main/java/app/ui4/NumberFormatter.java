/*
 * Contract for turning an integer into text for a given minimum width.
 */
package app.ui4;

public interface NumberFormatter {
    String formatNumber(int value, Integer minWidth);
}
