/*
 * Values for ActivitySlot.source; ordinals run from NO_ACTIVITY 0 to IDLE 5.
 */
package com.obleza.norsarix.core;

public enum ActivitySource {
    NO_ACTIVITY,
    DESKTOP,
    MOBILE,
    MANUAL,
    BROWSER,
    IDLE
}
