/*
 * Holds a float value, its preformatted text, a color String and an ActivityLevelCategory; no
 * field is derived from another, so formatted and value can disagree.
 */
package com.obleza.norsarix.core;

public class ActivityLevel {
    final String color;
    final String formatted;
    final ActivityLevelCategory type;
    final float value;

    public ActivityLevel(float value, String formatted, String color, ActivityLevelCategory type) {
        this.value = value;
        this.formatted = formatted;
        this.color = color;
        this.type = type;
    }

    public String getColor() {
        return this.color;
    }

    public String getFormatted() {
        return this.formatted;
    }

    public ActivityLevelCategory getType() {
        return this.type;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Concatenation prints the float in Java's form, so 0.5f shows as 0.5 and 1f as 1.0.
        return "ActivityLevel{value=" + this.value + ",formatted=" + this.formatted + ",color=" + this.color + ",type=" + this.type + "}";
    }
}
