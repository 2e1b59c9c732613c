/*
 * A BadgeSize scaled from ScreenshotsOverview's item width, height and spacing by the factor given
 * to the constructor.
 */
package overview;

import q0.e_2;
import q0.f_2;

public final class ScaledBadgeSize implements BadgeSize {
    public final e_2 cornerShape;
    public final float height;
    public final float width;

    public ScaledBadgeSize(float f) {
        // Only an upper cap applies to width and height: f = 2 gives ItemWidth * 1.25, while f =
        // 0.5 gives ItemWidth * 0.5.
        this.width = ScreenshotsOverview.ItemWidth * (f > 1.25f ? 1.25f : f);
        this.height = ScreenshotsOverview.ItemHeight * (f > 1.25f ? 1.25f : f);
        this.cornerShape = f_2.b(com.bumptech.glide.e_2.o(f, 1.0f, 1.25f) * ScreenshotsOverview.ItemSpacing);
    }

    @Override
    public final e_2 getCornerShape() {
        return this.cornerShape;
    }

    @Override
    public final float getHeight() {
        return this.height;
    }

    @Override
    public final float getWidth() {
        return this.width;
    }
}
