/*
 * Map item carrying a single enabled flag, fixed at construction.
 */
package app.map.model;

public final class FlagItem implements MapItem {
    public final boolean enabled;

    public FlagItem(boolean enabled) {
        this.enabled = enabled;
    }
}
