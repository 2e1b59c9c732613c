package com.obleza.norsarix.core;

/**
 * An attribute of a task integration.
 */
// Value object
public class Attribute {
}
