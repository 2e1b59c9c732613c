/*
 * The permission set returned by MotionProvider.queryPermissions, which has one value.
 */
package com.obleza.norsarix.core;

public enum MotionPermissions {
    PERMISSION_ENABLED
}
