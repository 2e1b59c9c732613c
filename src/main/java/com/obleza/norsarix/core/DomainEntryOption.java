package com.obleza.norsarix.core;

/**
 * An option of a form field input.
 */
// Value object
public class DomainEntryOption {
}
