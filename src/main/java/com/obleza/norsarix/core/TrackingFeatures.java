package com.obleza.norsarix.core;

/**
 * Tracking features that RequiredFeaturesCallback.invoke reports as a set.
 */
public enum TrackingFeatures {
    INPUT,
    SCREENSHOTS,
    APPLICATIONS,
    URLS,
    LOCATION,
    AUTOSTARTSTOP
}
