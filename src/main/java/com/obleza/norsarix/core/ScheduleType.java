/*
 * Five schedule kinds; UNKNOWN is first, so its ordinal is zero.
 */
package com.obleza.norsarix.core;

public enum ScheduleType {
    
    UNKNOWN,
    
    SHIFT,
    
    HOLIDAY,
    
    TIME_OFF,
    
    JOB;
}
