package com.obleza.norsarix.core;

/**
 * Filter type assigned to project.
 */
public enum DomainProjectFilterType {
    /**
     * Used to match any.
     */
    ALL,
    /**
     * Reordering the constants changes their ordinal() values and the iteration order of any
     * EnumSet of them.
     */
    PROJECTS,
    WORKORDERS;
}
