/*
 * Immutable value object describing a site: its id, owning organization id, name, address text,
 * location, coverage radius and avatar. Everything is set once in the constructor and read back
 * through getters, and toString prints each field as name=value.
 */
package com.obleza.norsarix.core;

/** A Site defines a location of interest. */
public class Site {
    public Site(
        long id,
        long organizationId,
        String name,
        String address,
        Location location,
        float radius,
        Avatar avatar) {
        this.id = id;
        this.organizationId = organizationId;
        this.name = name;
        this.address = address;
        // Location and Avatar are stored as the references passed in, without copying.
        this.location = location;
        this.radius = radius;
        this.avatar = avatar;
    }
    public long getId() {
        return id;
    }
    public long getOrganizationId() {
        return organizationId;
    }
    public String getName() {
        return name;
    }
    /** Text description of the Site. */
    public String getAddress() {
        return address;
    }
    /** Fetch location */
    public Location getLocation() {
        return location;
    }
    /** Radius of site coverage */
    public float getRadius() {
        return radius;
    }
    /** Avatar. */
    public Avatar getAvatar() {
        return avatar;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as "null"; for example, a site with no avatar
        // ends in "avatar=null}".
        return "Site{" +
                "id=" + id + "," +
                "organizationId=" + organizationId + "," +
                "name=" + name + "," +
                "address=" + address + "," +
                "location=" + location + "," +
                "radius=" + radius + "," +
                "avatar=" + avatar +
                "}";
    }

    final long id;
    final long organizationId;
    final String name;
    final String address;
    final Location location;
    final float radius;
    /**
     * The fields are final and package-private, so code in the same package can read them directly
     * but nothing can reassign them.
     */
    final Avatar avatar;
}
