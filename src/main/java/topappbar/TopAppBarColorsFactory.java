/*
 * Builds a TopAppBarColorsImpl from four color longs. Each color whose bit is set in the mask is
 * replaced by a value read from ThemeKt.LocalPalette through the composer, so callers can mix
 * explicit and themed colors.
 */
package topappbar;

import app.theme.ColorPalette;
import app.theme.ThemeKt;

import n1.p_2;
import n1.u_2;
import n1.v_2;

public final class TopAppBarColorsFactory {

    // each bit of i tells that the matching color takes the theme's default
    public static TopAppBarColorsImpl create(long j, long j2, long j3, long j4, p_2 composer, int i) {
        // With i = 5 (binary 0101), bits 1 and 4 are set, so j becomes backgroundDeep and j3
        // becomes borderStrong while j2 and j4 keep the passed values; i = 0 keeps all four.
        if ((i & 1) != 0) {
            if (v_2.f()) {
                v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)");
            }
            j = ((ColorPalette) ((u_2) composer).k(ThemeKt.LocalPalette)).backgroundDeep;
            if (v_2.f()) {
                v_2.h();
            }
        }
        if ((i & 2) != 0) {
            if (v_2.f()) {
                v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)");
            }
            // Bits 2, 4 and 8 all fall back to borderStrong, so any second, third or fourth colors
            // that are defaulted come out equal.
            j2 = ((ColorPalette) ((u_2) composer).k(ThemeKt.LocalPalette)).borderStrong;
            if (v_2.f()) {
                v_2.h();
            }
        }
        if ((i & 4) != 0) {
            if (v_2.f()) {
                v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)");
            }
            j3 = ((ColorPalette) ((u_2) composer).k(ThemeKt.LocalPalette)).borderStrong;
            if (v_2.f()) {
                v_2.h();
            }
        }
        if ((i & 8) != 0) {
            if (v_2.f()) {
                v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)");
            }
            j4 = ((ColorPalette) ((u_2) composer).k(ThemeKt.LocalPalette)).borderStrong;
            if (v_2.f()) {
                v_2.h();
            }
        }
        if (v_2.f()) {
            v_2.i("com.obleza.android.shared.components.header.TopAppBarColors.Companion.create (Views.kt:211)");
        }
        // The four values go in order to containerColor, navigationIconColor, titleColor and
        // actionColor.
        TopAppBarColorsImpl colors = new TopAppBarColorsImpl(j, j2, j3, j4);
        if (v_2.f()) {
            v_2.h();
        }
        return colors;
    }
}
