/*
 * Read-only view of a feature's permission state: granted, available, and an optional error that
 * can be resolved.
 */
package app.sync;

public interface PermissionStatus {
    ResolvableFeatureException getError();

    boolean isAvailable();

    boolean isGranted();
}
