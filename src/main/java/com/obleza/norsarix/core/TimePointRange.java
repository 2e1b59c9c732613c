/*
 * Holds a start and an end Date, with getters and a toString that prints both.
 */
package com.obleza.norsarix.core;

import java.util.Date;

/**
 * A range between two points in time.
 */
// Value object
public class TimePointRange {

    final Date start;
    final Date end;

    /**
     * Nothing here checks that start comes before end, and both Dates are kept by reference.
     */
    public TimePointRange(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    @Override
    public String toString() {
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("TimePointRange");
        __sbuf.append("{start=").append(start).append(",");
        __sbuf.append("end=").append(end);
        __sbuf.append("}");
        return __sbuf.toString();
    }
}
