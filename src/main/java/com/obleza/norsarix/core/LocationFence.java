/*
 * Immutable circular fence with an id, a centre and a radius, plus getters and a toString that
 * lists the four fields.
 */
package com.obleza.norsarix.core;

/**
 * A circular fence to monitor, as LocationProvider.monitorFences takes it.
 */
// Value object
public class LocationFence {

    final long id;
    final double latitude;
    final double longitude;
    final float radius;

    /**
     * No range checks are made here. LocationProvider declares maxFenceCount and maxFenceRadius,
     * which a caller can compare against before building fences.
     */
    public LocationFence(long id, double latitude, double longitude, float radius) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        // For example: LocationFence{id=7,latitude=1.5,longitude=2.5,radius=100.0}.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("LocationFence");
        __sbuf.append("{id=").append(id).append(",");
        __sbuf.append("latitude=").append(latitude).append(",");
        __sbuf.append("longitude=").append(longitude).append(",");
        __sbuf.append("radius=").append(radius);
        __sbuf.append("}");
        return __sbuf.toString();
    }
}
