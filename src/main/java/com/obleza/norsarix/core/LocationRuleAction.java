package com.obleza.norsarix.core;

/**
 * What a site location rule does on entering or leaving the site.
 */
public enum LocationRuleAction {
    NOTIFY,
    TRACK,
    NOTHING
}
