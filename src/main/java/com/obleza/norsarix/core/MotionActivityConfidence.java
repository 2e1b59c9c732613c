/*
 * Three confidence levels, ordered from LOW to HIGH by declaration.
 */
package com.obleza.norsarix.core;

public enum MotionActivityConfidence {
    LOW,
    MEDUIM,
    HIGH
}
