/*
 * Marker type with no members, implemented by EmptyResourceRef and TextResourceRef.
 */
package app.ui;

public interface ResourceRef {
}
