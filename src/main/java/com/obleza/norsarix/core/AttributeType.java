/*
 * Seven attribute kinds, ordinals 0 for STRING through 6 for FORMATTED.
 */
package com.obleza.norsarix.core;

public enum AttributeType {
    STRING,
    DATE,
    TIME,
    DATE_TIME,
    LIST,
    DURATION,
    FORMATTED
}
