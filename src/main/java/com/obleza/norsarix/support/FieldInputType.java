/*
 * Integer constants for the kinds of input a field can take: none, text, multi-line, number, date,
 * date-time, list and duration. The class cannot be instantiated.
 */
package com.obleza.norsarix.support;

public final class FieldInputType {
    public static final int fitNone = 0;
    public static final int fitText = 1;
    public static final int fitMultiLine = 2;
    public static final int fitNumber = 3;
    public static final int fitDate = 4;
    public static final int fitDateTime = 5;
    public static final int fitList = 6;
    public static final int fitDuration = 7;

    private FieldInputType() {}
}
