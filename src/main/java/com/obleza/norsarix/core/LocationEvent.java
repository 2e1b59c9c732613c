/*
 * Immutable record of one location signal: its type, time, coordinates, accuracy and an optional
 * fence id. It offers getters and a toString that lists every field in declaration order.
 */
package com.obleza.norsarix.core;

import java.util.Date;

/**
 * A location signal kept until the provider's events are set. For ENTER and EXIT, accuracy holds the
 * fence radius and fenceId the fence; a MOVE has no fence.
 */
// Value object
public class LocationEvent {

    final LocationEventType type;
    final Date time;
    final double latitude;
    final double longitude;
    final float accuracy;
    /**
     * Boxed so it can hold null, which suits a MOVE that has no fence; getFenceId returns the null
     * as is.
     */
    final Long fenceId;

    /**
     * Stores the arguments without any checks. The Date is kept by reference, so a caller that
     * changes it afterwards also changes this event's time.
     */
    public LocationEvent(LocationEventType type, Date time, double latitude, double longitude, float accuracy, Long fenceId) {
        this.type = type;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.fenceId = fenceId;
    }

    public LocationEventType getType() {
        return type;
    }

    public Date getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public Long getFenceId() {
        return fenceId;
    }

    @Override
    public String toString() {
        // A MOVE prints as
        // LocationEvent{type=MOVE,time=...,latitude=1.5,longitude=2.5,accuracy=10.0,fenceId=null}.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("LocationEvent");
        __sbuf.append("{type=").append(type).append(",");
        __sbuf.append("time=").append(time).append(",");
        __sbuf.append("latitude=").append(latitude).append(",");
        __sbuf.append("longitude=").append(longitude).append(",");
        __sbuf.append("accuracy=").append(accuracy).append(",");
        __sbuf.append("fenceId=").append(fenceId);
        __sbuf.append("}");
        return __sbuf.toString();
    }
}
