/*
 * A flag set with one value, PERMISSIONS_ENABLED.
 */
package com.obleza.norsarix.core;

public enum MotionFlags {
    PERMISSIONS_ENABLED
}
