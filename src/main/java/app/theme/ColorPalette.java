/*
 * Holds the app's colors as final long fields set per instance. Most come from
 * AvatarBorderStroke.colorOf applied to a fixed number, and a few come from AvatarColors or are
 * derived from it. Initializers run top to bottom, so each derived field depends on the fields
 * declared above it.
 */
package app.theme;

import app.graphics.AvatarBorderStroke;
import app.graphics.AvatarColors;

public final class ColorPalette {
    public final boolean initialized = true;

    // Primary colors
    public final long primary = AvatarBorderStroke.colorOf(4280643576L);
    /**
     * Reads this.primary, which must stay declared above; with the qualified form a forward
     * reference still compiles but would read the default 0.
     */
    public final long primaryLight = AvatarColors.withAlpha(this.primary, 0.1f);

    // Semantic colors
    public final long warning = AvatarBorderStroke.colorOf(4294916666L);
    public final long danger = AvatarBorderStroke.colorOf(4293563677L);
    public final long success = AvatarBorderStroke.colorOf(4278444116L);
    public final long info = AvatarBorderStroke.colorOf(4284424687L);

    // Accent colors
    public final long accent = AvatarBorderStroke.colorOf(4284575875L);
    public final long muted = AvatarBorderStroke.colorOf(4292927712L);
    public final long surface = AvatarBorderStroke.colorOf(4294046708L);

    // Background colors
    public final long background = AvatarColors.base;
    /**
     * backgroundAlt and backgroundDeep simply copy background, so shadow is built from
     * AvatarColors.base with factor 0.7f.
     */
    public final long backgroundAlt = background;
    public final long backgroundDeep = backgroundAlt;

    // Border color
    public final long border = AvatarBorderStroke.colorOf(4279966491L);
    /**
     * borderStrong is the same value as border; changing one does not change the other, because
     * both are separate final copies.
     */
    public final long borderStrong = border;

    // Overlay colors
    public final long overlay = AvatarColors.dim;
    public final long shadow = AvatarColors.withAlpha(backgroundDeep, 0.7f);

    public ColorPalette() {
    }

}
