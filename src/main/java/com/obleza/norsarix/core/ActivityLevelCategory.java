/*
 * Categories for ActivityLevel.type; declaration order gives ordinals LOW 0, MEDIUM 1, HIGH 2.
 */
package com.obleza.norsarix.core;

public enum ActivityLevelCategory {
    LOW,
    MEDIUM,
    HIGH
}
