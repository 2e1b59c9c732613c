/*
 * Single value REFRESH, the only task kind scheduleBackgroundTask can receive besides null.
 */
package com.obleza.norsarix.core;

public enum BackgroundTask {
    REFRESH
}
