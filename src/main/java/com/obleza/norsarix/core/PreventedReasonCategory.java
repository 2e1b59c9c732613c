/*
 * Lists the thirteen categories that PreventedReason.getType can return; declaration order sets
 * each ordinal, starting at UNKNOWN as 0.
 */
package com.obleza.norsarix.core;

/**
 * A classification for the prevented reason.
 */
public enum PreventedReasonCategory {
    UNKNOWN,
    PAID,
    INVOICED,
    USER_INVOICED,
    TASK_SYNCED,
    TIME_SYNCED,
    WORK_BREAK,
    TIMESHEET,
    TRACKING_DISABLED,
    MODIFY_TIME_DISABLED,
    VIEWER,
    ARCHIVED,
    NO_PERMISSION,
}
