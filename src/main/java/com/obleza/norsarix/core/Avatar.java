package com.obleza.norsarix.core;

import compose.ComposeUpdater;

/**
 * Avatar data as three Strings, stored as given.
 */
public class Avatar {
    final String accentColor;
    final String imageUrl;
    final String label;

    /**
     * Order is accentColor, label, imageUrl. All are Strings, so a swap still compiles.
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
        // ComposeUpdater.appendValueAndSuffix appends imageUrl and the closing brace.
        StringBuilder builder = new StringBuilder().append("Avatar{accentColor=").append(this.accentColor).append(",label=").append(this.label).append(",imageUrl=");
        String url = this.imageUrl;
        return ComposeUpdater.appendValueAndSuffix(builder, url, "}");
    }
}
