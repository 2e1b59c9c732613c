package com.obleza.norsarix.core;

/**
 * LocationProvider.queryPermissions returns an EnumSet of these.
 */
public enum LocationPermissions {
    SERVICE_ENABLED,
    PERMISSION_ENABLED,
    ACCURACY_ENABLED,
    PRECISE_ENABLED
}
