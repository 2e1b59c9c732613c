/*
 * Nine notification categories, carried in Notification.type.
 */
package com.obleza.norsarix.core;

public enum NotificationType {
    GENERAL,
    TRACKING_STARTED,
    TRACKING_STOPPED,
    TRACKING_NOT_STARTED,
    TIME_DISCARDED,
    APPROACHING_LIMIT,
    IDLE_DETECTED,
    SCREENSHOT_TAKEN,
    TASK_COMPLETION_FAILED
}
