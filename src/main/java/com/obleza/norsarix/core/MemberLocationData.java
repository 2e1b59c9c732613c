package com.obleza.norsarix.core;

/**
 * Recent locations of one member, as RecentLocations.getLocationData gives them.
 */
// Value object
public class MemberLocationData {
}
