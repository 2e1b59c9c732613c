/*
 * Holds a start day and an end day as Date fields, with getters and a toString. The constructor
 * does not check that start comes before end.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class DateRange {
    /*package*/ final Date startDay;
    /*package*/ final Date endDay;

    public DateRange(
            Date startDay,
            Date endDay) {
        // Both Date references are stored as given. Dates are mutable, so a caller that changes
        // one later also changes this range.
        this.startDay = startDay;
        this.endDay = endDay;
    }

    public Date getEndDay() {
        return this.endDay;
    }

    public Date getStartDay() {
        return this.startDay;
    }

    @Override
    public String toString() {
        return "DateRange{" +
                "startDay=" + this.startDay +
                ",endDay=" + this.endDay +
        "}";
    }
}
