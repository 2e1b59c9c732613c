/*
 * Lists seven status categories; UNKNOWN is the first constant, with ordinal zero.
 */
package com.obleza.norsarix.core;

public enum ScheduleStatusCategory {
    
    UNKNOWN,
    
    SCHEDULED,
    
    EARLY,
    
    LATE,
    
    MISSED,
    
    ONTIME,
    
    ABANDONED;
}
