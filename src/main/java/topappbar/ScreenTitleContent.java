/*
 * Composable callback for a title that picks one of three bodies by variant. Variants 0 and 1 draw
 * the stored title with SingleLineText in the theme's title typography when P returns true, and
 * differ only in their Z keys and source labels; any other variant hands the title to
 * TimesheetsDetailsView.DialogPreventedReasonHeader. The two-argument constructor fixes variant 2,
 * while the three-argument one takes the variant from the caller.
 */
package topappbar;

import app.theme.ThemeKt;
import app.theme.TypographySystem;
import app.timesheet.details.TimesheetsDetailsView;
import app.ui.ComponentsKt;

import n1.b0_2;
import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class ScreenTitleContent implements fo.m {

    public final int variant;
    public final String title;

    // this form always builds the third variant; i is not used
    public ScreenTitleContent(String str, int i) {
        this.variant = 2;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                p_2 composer = (p_2) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the low two bits are exactly 2: a flags value of 6
                // (binary 110) gives false and 7 (binary 111) gives true. Bit 0 goes to P
                // separately.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                u_2 composerImpl = (u_2) composer;
                if (composerImpl.P(flags, changed)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.shared.components.header.ScreenTitle.<anonymous> (Views.kt:159)");
                    }
                    String str = this.title;
                    // A null title calls Z with key 1294462634 and draws nothing; a non-null title
                    // uses the next key up.
                    if (str == null) {
                        composerImpl.Z(1294462634);
                    } else {
                        composerImpl.Z(1294462635);
                        if (v_2.f()) {
                            v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)");
                        }
                        // Typography comes from ThemeKt.LocalTypography through k, and its title
                        // style sets how the text looks.
                        TypographySystem typographySystem = (TypographySystem) composerImpl.k(ThemeKt.LocalTypography);
                        if (v_2.f()) {
                            v_2.h();
                        }
                        // Only the title string and the title style are set; every other parameter
                        // gets its plain zero, null or false value, and 1022 goes in the final
                        // position.
                        ComponentsKt.SingleLineText(str, null, 0L, 0L, null, 0L, 0, false, null, typographySystem.title, composerImpl, 0, 1022);
                    }
                    // Reached after either Z branch, so r(false) follows each Z call exactly once.
                    composerImpl.r(false);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return n0_2.a;
            }
            // Same steps as case 0, with Z keys 830444474 for a null title and 830444475
            // otherwise, and a different source label.
            case 1: {
                p_2 composer2 = (p_2) obj;
                int intValue2 = (Integer) obj2;
                boolean changed2 = (intValue2 & 3) != 2;
                int flags2 = intValue2 & 1;
                u_2 composerImpl2 = (u_2) composer2;
                if (composerImpl2.P(flags2, changed2)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.shared.components.header.ScreenTitle.<anonymous> (Views.kt:118)");
                    }
                    String str2 = this.title;
                    if (str2 == null) {
                        composerImpl2.Z(830444474);
                    } else {
                        composerImpl2.Z(830444475);
                        if (v_2.f()) {
                            v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)");
                        }
                        TypographySystem typographySystem2 = (TypographySystem) composerImpl2.k(ThemeKt.LocalTypography);
                        if (v_2.f()) {
                            v_2.h();
                        }
                        ComponentsKt.SingleLineText(str2, null, 0L, 0L, null, 0L, 0, false, null, typographySystem2.title, composerImpl2, 0, 1022);
                    }
                    composerImpl2.r(false);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl2.S();
                }
                return n0_2.a;
            }
            // Variant 2 and any other unmatched value end here; with no stored flags, b0_2.J
            // always receives 1.
            default: {
                p_2 composer3 = (p_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = b0_2.J(1);
                TimesheetsDetailsView.DialogPreventedReasonHeader(this.title, composer3, updateChangedFlags);
                return n0_2.a;
            }
        }
    }

    /**
     * Any int is accepted: 0 and 1 select the text branches and every other value selects the
     * dialog header. The byte only tells this constructor apart from the two-argument one.
     */
    public ScreenTitleContent(String str, int i, byte b) {
        this.variant = i;
        this.title = str;
    }
}
