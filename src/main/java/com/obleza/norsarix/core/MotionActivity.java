/*
 * Five motion kinds, reported as an EnumSet through MotionProviderEvents.signalMotion.
 */
package com.obleza.norsarix.core;

public enum MotionActivity {
    STATIONARY,
    WALKING,
    RUNNING,
    CYCLING,
    AUTOMOTIVE
}
