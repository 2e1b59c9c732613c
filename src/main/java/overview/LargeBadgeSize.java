/*
 * A shared BadgeSize of 130 by 90 with f_2.b(12) corners.
 */
package overview;

import q0.e_2;
import q0.f_2;

public final class LargeBadgeSize implements BadgeSize {
    /**
     * Created before the static block runs, but the getters read the static fields when called, so
     * they return the values set below.
     */
    public static final LargeBadgeSize INSTANCE = new LargeBadgeSize();
    public static final e_2 cornerShape;
    public static final float height;
    public static final float width;

    static {
        float widthValue = 130;
        width = widthValue;
        float heightValue = 90;
        height = heightValue;
        cornerShape = f_2.b(12);
    }

    @Override
    public final e_2 getCornerShape() {
        return cornerShape;
    }

    @Override
    public final float getHeight() {
        return height;
    }

    @Override
    public final float getWidth() {
        return width;
    }
}
