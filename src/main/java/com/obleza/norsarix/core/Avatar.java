/*
 * Holds three Strings for an avatar: accentColor, label and imageUrl. All are final and none is
 * checked for null or format.
 */
package com.obleza.norsarix.core;

public class Avatar {
    final String accentColor;
    final String imageUrl;
    final String label;

    /**
     * The parameter order is accentColor, label, imageUrl, which differs from the field order;
     * because all three are Strings, a swapped call still compiles.
     */
    public Avatar(String accentColor, String label, String imageUrl) {
        this.accentColor = accentColor;
        this.label = label;
        this.imageUrl = imageUrl;
    }

    public String getAccentColor() {
        return this.accentColor;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        // imageUrl and the closing brace are appended last.
        StringBuilder builder = new StringBuilder().append("Avatar{accentColor=").append(this.accentColor).append(",label=").append(this.label).append(",imageUrl=");
        return builder.append(this.imageUrl).append("}").toString();
    }
}
