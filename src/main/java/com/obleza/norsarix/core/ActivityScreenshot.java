/*
 * Holds a screenshot's two URL Strings, an int monitor, its recorded Date, and the MemberProject
 * and MemberTask, all final and set once.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class ActivityScreenshot {
    final String fullUrl;
    /**
     * A primitive int, so it can never be null; no range check is made here.
     */
    final int monitor;
    final MemberProject project;
    final Date recordedAt;
    final MemberTask task;
    final String thumbUrl;

    /**
     * Callers must pass arguments in this order, which differs from the field declaration order;
     * the two URLs are both Strings, so passing them swapped compiles without any error.
     */
    public ActivityScreenshot(String thumbUrl, String fullUrl, int monitor, Date recordedAt, MemberProject project, MemberTask task) {
        this.thumbUrl = thumbUrl;
        this.fullUrl = fullUrl;
        this.monitor = monitor;
        this.recordedAt = recordedAt;
        this.project = project;
        this.task = task;
    }

    public String getFullUrl() {
        return this.fullUrl;
    }

    public int getMonitor() {
        return this.monitor;
    }

    public MemberProject getProject() {
        return this.project;
    }

    public Date getRecordedAt() {
        return this.recordedAt;
    }

    public MemberTask getTask() {
        return this.task;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    @Override
    public String toString() {
        return "ActivityScreenshot{thumbUrl=" + this.thumbUrl + ",fullUrl=" + this.fullUrl + ",monitor=" + this.monitor + ",recordedAt=" + this.recordedAt + ",project=" + this.project + ",task=" + this.task + "}";
    }
}
