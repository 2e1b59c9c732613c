package com.obleza.norsarix.core;

/**
 * Geographic location of a Site.
 */
// Value object
public class Location {
}
