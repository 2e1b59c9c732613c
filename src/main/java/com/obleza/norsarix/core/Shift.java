package com.obleza.norsarix.core;

/**
 * A shift of a passive location rule.
 */
// Value object
public class Shift {
}
