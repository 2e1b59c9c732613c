/*
 * Holds two strings, base and text, in final fields with getters and a toString. The values are
 * stored exactly as given, with no check of their format.
 */
package com.obleza.norsarix.core;

public class ColorScheme {
    /*package*/ final String base;
    /*package*/ final String text;

    public ColorScheme(
            String base,
            String text) {
        this.base = base;
        this.text = text;
    }

    public String getBase() {
        return this.base;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return "ColorScheme{" +
                "base=" + this.base +
                ",text=" + this.text +
        "}";
    }
}
