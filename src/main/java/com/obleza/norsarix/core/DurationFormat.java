package com.obleza.norsarix.core;

/**
 * Predefined formats for human readable duration.
 */
public enum DurationFormat {
    /**
     * Reordering the constants changes their ordinal() values and the iteration order of any
     * EnumSet of them.
     */
    PREFERRED,
    DECIMAL,
    HOURSMINUTES,
    HOURSMINUTESSECONDS,
    HOURMINUTESSECONDSAUTO,
    APPROXIMATE,
    APPROXIMATEABBREVIATED,
    TEXTUAL;
}
