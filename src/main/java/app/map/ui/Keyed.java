/*
 * Contract for entries that report a key of any type through getKey.
 */
package app.map.ui;

public interface Keyed {
    Object getKey();
}
