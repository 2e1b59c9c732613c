/*
 * Lists the three range kinds a date filter can report: ANY, DAY and WEEK.
 */
package com.obleza.norsarix.core;

public enum DateRangeType {
    ANY,
    DAY,
    WEEK;
}
