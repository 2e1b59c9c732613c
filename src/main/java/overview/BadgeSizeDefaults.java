/*
 * Keeps shared default badge values as statics: 130 wide, 90 high, with f_2.b(8) corners. It
 * implements none of BadgeSize's getters.
 */
package overview;

import q0.e_2;
import q0.f_2;

public abstract class BadgeSizeDefaults implements BadgeSize {
    public static final float defaultWidth;
    public static final float defaultHeight;
    public static final e_2 defaultCornerShape;

    static {
        float width = 130;
        defaultWidth = width;
        float height = 90;
        defaultHeight = height;
        defaultCornerShape = f_2.b(8);
    }
}
