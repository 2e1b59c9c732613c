package com.obleza.norsarix;

/**
 * Holds preference key strings for the primary-device settings.
 */
public final class NorsarixPreferences {
    public static final String PRIMARY_DEVICE_ENABLED_KEY = "is_primary_device";
    public static final String PRIMARY_DEVICE_KEY = "primary_device";
}
