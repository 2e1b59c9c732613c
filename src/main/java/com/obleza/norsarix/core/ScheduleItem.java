/*
 * Describes one schedule entry: its member, date and time ranges, kind, status, attached job, and
 * the minimum, paid and actually worked durations. Fifteen final fields are set by the constructor
 * in one fixed order and exposed by getters that return them unchanged. toString prints every
 * field in that same order. Alongside the parsed type and status objects, it keeps statusRaw and
 * typeRaw strings, which the class stores without comparing them to the parsed values.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

public class ScheduleItem
{
    /* package */ final String id;
    /* package */ final DateRange dateRange;
    /* package */ final TimePointRange timeRange;
    /* package */ final boolean multiDay;
    /* package */ final Member member;
    /* package */ final String summary;
    /* package */ final ColorScheme colorScheme;
    /* package */ final ScheduleType type;
    /* package */ final Duration minimumDuration;
    /* package */ final ScheduleWorked actualWorked;
    /* package */ final Duration paidDuration;
    /* package */ final ScheduleStatus status;
    /* package */ final ScheduledJob job;
    /* package */ final String statusRaw;
    /* package */ final String typeRaw;

    /**
     * The fifteen parameters come in a fixed order, and several share a type. minimumDuration and
     * paidDuration are both Duration, and id, summary, statusRaw and typeRaw are all String, so
     * swapped arguments compile silently. No argument is validated.
     */
    public ScheduleItem(
            String id,
            DateRange dateRange,
            TimePointRange timeRange,
            boolean multiDay,
            Member member,
            String summary,
            ColorScheme colorScheme,
            ScheduleType type,
            Duration minimumDuration,
            ScheduleWorked actualWorked,
            Duration paidDuration,
            ScheduleStatus status,
            ScheduledJob job,
            String statusRaw,
            String typeRaw) {
        this.id = id;
        this.dateRange = dateRange;
        this.timeRange = timeRange;
        this.multiDay = multiDay;
        this.member = member;
        this.summary = summary;
        this.colorScheme = colorScheme;
        this.type = type;
        this.minimumDuration = minimumDuration;
        this.actualWorked = actualWorked;
        this.paidDuration = paidDuration;
        this.status = status;
        this.job = job;
        this.statusRaw = statusRaw;
        this.typeRaw = typeRaw;
    }

    public ScheduleWorked getActualWorked() {
        return actualWorked;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public String getId() {
        return id;
    }

    public ScheduledJob getJob() {
        return job;
    }

    public Member getMember() {
        return member;
    }

    public Duration getMinimumDuration() {
        return minimumDuration;
    }

    /**
     * Returns the stored boolean directly, under a get prefix rather than is.
     */
    public boolean getMultiDay() {
        return multiDay;
    }

    public Duration getPaidDuration() {
        return paidDuration;
    }

    public ScheduleStatus getStatus() {
        return status;
    }

    public String getStatusRaw() {
        return statusRaw;
    }

    public String getSummary() {
        return summary;
    }

    public TimePointRange getTimeRange() {
        return timeRange;
    }

    public ScheduleType getType() {
        return type;
    }

    public String getTypeRaw() {
        return typeRaw;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduleItem{");
        sb.append("id=");
        sb.append(this.id);
        sb.append(",dateRange=");
        sb.append(this.dateRange);
        sb.append(",timeRange=");
        sb.append(this.timeRange);
        sb.append(",multiDay=");
        sb.append(this.multiDay);
        sb.append(",member=");
        sb.append(this.member);
        sb.append(",summary=");
        sb.append(this.summary);
        sb.append(",colorScheme=");
        sb.append(this.colorScheme);
        sb.append(",type=");
        sb.append(this.type);
        sb.append(",minimumDuration=");
        sb.append(this.minimumDuration);
        sb.append(",actualWorked=");
        sb.append(this.actualWorked);
        sb.append(",paidDuration=");
        sb.append(this.paidDuration);
        sb.append(",status=");
        sb.append(this.status);
        sb.append(",job=");
        sb.append(this.job);
        sb.append(",statusRaw=");
        sb.append(this.statusRaw);
        sb.append(",typeRaw=");
        sb.append(this.typeRaw);
        sb.append("}");
        return sb.toString();
    }
}
