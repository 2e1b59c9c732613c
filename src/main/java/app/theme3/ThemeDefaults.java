/*
 * One shared s_2 instance, built with 26 when the class loads.
 */
package app.theme3;

import androidx.appcompat.widget.s_2;

public final class ThemeDefaults {
    public static final s_2 defaultStyle = new s_2(26);
}
