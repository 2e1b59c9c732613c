/*
 * Records a worked interval as start and stop Dates plus a worked Duration. The three are
 * independent fields: the class neither computes worked from the two times nor checks that stop
 * follows start. Date is mutable and the getters return the stored instances, so callers that
 * change them change this record too.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

import java.util.Date;

public class ScheduleWorked
{
    /* package */ final Date startTime;
    /* package */ final Date stopTime;
    /* package */ final Duration worked;

    public ScheduleWorked(
            Date startTime,
            Date stopTime,
            Duration worked) {
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.worked = worked;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getStopTime() {
        return stopTime;
    }

    public Duration getWorked() {
        return worked;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduleWorked{");
        sb.append("startTime=");
        sb.append(this.startTime);
        sb.append(",stopTime=");
        sb.append(this.stopTime);
        sb.append(",worked=");
        sb.append(this.worked);
        sb.append("}");
        return sb.toString();
    }
}
