/*
 * Contract for map entries that report a String id through getId.
 */
package app.map.ui;

public interface Identified {
    String getId();
}
