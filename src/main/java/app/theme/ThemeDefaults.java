/*
 * Sets static theme constants once, when the class loads: a ShapeDefaults from three
 * ColorResource.get results, two more ColorResource.get values, and cardPadding from
 * ColorResource.getCorners. It ends by calling ColorResource.preload(9).
 */
package app.theme;

import app.shapes.Color;
import app.shapes.ColorResource;
import app.ui3.ShapeDefaults;

public abstract class ThemeDefaults {

    public static final Color smallSpacing;
    public static final Color mediumSpacing;
    public static final Color cardPadding;
    public static final ShapeDefaults defaultShape;

    static {
        int flags = 8;
        int resourceId1 = 16;
        // Arguments are passed in the order 8, 16, 0 to ColorResource.get; ShapeDefaults receives
        // them by position.
        defaultShape = new ShapeDefaults(
            ColorResource.get(flags),
            ColorResource.get(resourceId1),
            ColorResource.get(0)
        );
        smallSpacing = ColorResource.get(10);
        mediumSpacing = ColorResource.get(22);
        // The first two corners use AndroidApiCompat.smallSize and the last two use largeSize, so
        // the two pairs can differ while each pair matches.
        cardPadding = ColorResource.getCorners(
            AndroidApiCompat.smallSize,
            AndroidApiCompat.smallSize,
            AndroidApiCompat.largeSize,
            AndroidApiCompat.largeSize
        );
        ColorResource.preload(9);
    }

}
