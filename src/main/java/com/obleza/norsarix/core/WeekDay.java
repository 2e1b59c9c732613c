package com.obleza.norsarix.core;

/**
 * Day a week starts on, as OrganizationMetadata.getStartWeekOn gives it.
 */
public enum WeekDay {
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT
}
