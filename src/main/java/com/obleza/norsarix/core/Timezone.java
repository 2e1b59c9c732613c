package com.obleza.norsarix.core;

/**
 * Time zone of a date filter.
 */
// Value object
public class Timezone {
}
