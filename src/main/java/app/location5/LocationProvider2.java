/*
 * Exposes the shared LocationRequests instance as the constant DEFAULT on this interface.
 */
package app.location5;

public interface LocationProvider2 {
    LocationRequests DEFAULT = LocationRequests.INSTANCE;
}
