/*
 * Abstract motion source that can start and stop monitoring, report support and permissions, and
 * take a MotionProviderEvents sink.
 */
package com.obleza.norsarix.core;

import java.util.EnumSet;

public abstract class MotionProvider {
    public abstract void disableMonitoring();
    public abstract boolean enableMonitoring();
    public abstract EnumSet<MotionPermissions> queryPermissions();
    public abstract void setEvents(MotionProviderEvents events);
    public abstract boolean supportsMotion();
}
