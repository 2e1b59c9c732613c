package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Has no CppProxy, so a Java class supplies it. The events object handed to setEvents receives its
 * callbacks.
 */
public abstract class LocationProvider {
    public abstract boolean isMonitoringLocation();
    public abstract boolean monitorFences(ArrayList<LocationFence> fences);
    public abstract boolean monitorLocation(boolean start);
    public abstract EnumSet<LocationPermissions> queryPermissions();
    public abstract boolean requestLocation();
    public abstract void resolveLocation(double latitude, double longitude);
    public abstract void setEvents(LocationProviderEvents events);
    public abstract int maxFenceCount();
    public abstract float maxFenceRadius();
}
