package com.obleza.norsarix.core;

/**
 * Semantic names for attributes.
 */
public enum DomainTaskAttribute {
    /**
     * Reordering the constants changes their ordinal() values and the iteration order of any
     * EnumSet of them.
     */
    START_TIME,
    STOP_TIME;
}
