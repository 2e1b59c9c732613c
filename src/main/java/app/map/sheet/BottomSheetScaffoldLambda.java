/*
 * Composable body that lays out the map's bottom sheet container. It builds a modifier chain from
 * the offset state and the current SheetLayout2, reads two colours from the theme, and hands them,
 * with an elevation and a SheetContent lambda, to mo.i0_2.h. SheetContent receives the content
 * height, scrim state, anchors, maximum height, header and sheet content captured here, so these
 * fields pass unchanged to the inner sheet.
 */
package app.map.sheet;

import app.support.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.theme.ColorPalette;
import app.theme.ThemeKt;
import app.ui3.q1_2;
import n1.Composer;
import n1.ComposerImpl;
import n1.ComposerKt;
import n1.MutableState;
import app.map.ui.State;
import n1.f3_2;
import q0.e_2;
import app.coroutines.util.n0_2;
import v1.ComposableLambda;
import x2.w1_2;

public final class BottomSheetScaffoldLambda implements Function2 {
    public final MutableState offsetState;
    public final MutableState sheetValue;
    public final w1_2 density;
    public final Function0 peekHeight;
    public final MutableState contentHeight;
    public final MutableState scrimState;
    public final SheetAnchors scaffoldConfig;
    public final long maxHeight;
    public final Function0 header;
    public final ComposableLambda sheetContent;

    public BottomSheetScaffoldLambda(
            MutableState offsetState,
            MutableState sheetValue,
            w1_2 density,
            Function0 peekHeight,
            MutableState contentHeight,
            MutableState scrimState,
            SheetAnchors scaffoldConfig,
            long maxHeight,
            Function0 header,
            ComposableLambda sheetContent) {
        this.offsetState = offsetState;
        this.sheetValue = sheetValue;
        this.density = density;
        this.peekHeight = peekHeight;
        this.contentHeight = contentHeight;
        this.scrimState = scrimState;
        this.scaffoldConfig = scaffoldConfig;
        this.maxHeight = maxHeight;
        this.header = header;
        this.sheetContent = sheetContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        // Bits 0-1 of changed hold the parameter change state. For example, changed = 2 gives flag
        // false and i = 0, while changed = 3 gives flag true and i = 1. When composerImpl.P
        // returns false, the else branch calls composerImpl.S() and nothing is drawn.
        boolean flag = (changed & 3) != 2;
        int i = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.P(i, flag)) {
            if (ComposerKt.f()) {
                ComposerKt.i("com.example.feature.map.view.components.BottomSheet.<anonymous>.<anonymous>.<anonymous> (MapBottomSheetScaffold2.kt:359)");
            }
            Modifier modifier = ((Modifier) this.offsetState.getValue()).l(androidx.compose.foundation.layout.c_2.c);
            State layoutState = this.sheetValue;
            Modifier sheetModifier = androidx.compose.foundation.layout.a_2.n(modifier, ((SheetLayout2) layoutState.getValue()).padding, 0.0F, 2);
            Modifier paddedModifier;
            // Only a positive offset adds the peek value: peekHeight is invoked, converted through
            // density.S and passed as the fourth value with mask 7. The null check keeps the
            // unpadded chain if that call yields null.
            if (((SheetLayout2) layoutState.getValue()).offset > 0.0F) {
                float invoke = ((Number) this.peekHeight.invoke()).floatValue();
                paddedModifier = androidx.compose.foundation.layout.a_2.p(sheetModifier, 0.0F, 0.0F, 0.0F, this.density.S(invoke), 7);
                if (paddedModifier == null) {
                    paddedModifier = sheetModifier;
                }
            } else {
                paddedModifier = sheetModifier;
            }
            // The layout padding is passed again, now as the fourth value with mask 7, on top of
            // whichever chain the branch above chose.
            Modifier bottomPaddedModifier = androidx.compose.foundation.layout.a_2.p(paddedModifier, 0.0F, 0.0F, 0.0F, ((SheetLayout2) layoutState.getValue()).padding, 7);
            e_2 alignment = ((SheetLayout2) layoutState.getValue()).alignment;
            float sheetElevation = q1_2.a;
            if (ComposerKt.f()) {
                ComposerKt.i("com.example.theme.AppTheme.<get-colors> (Theme.kt:136)");
            }
            // The palette is read from LocalColors twice, once for backgroundAlt and once for
            // border. Each ComposerKt.i trace call is paired with a ComposerKt.h under the same
            // check.
            f3_2 colorsLocal = ThemeKt.LocalColors;
            ColorPalette shape = (ColorPalette) composerImpl.k(colorsLocal);
            if (ComposerKt.f()) {
                ComposerKt.h();
            }
            long backgroundAlt = shape.backgroundAlt;
            if (ComposerKt.f()) {
                ComposerKt.i("com.example.theme.AppTheme.<get-colors> (Theme.kt:136)");
            }
            ColorPalette palette = (ColorPalette) composerImpl.k(colorsLocal);
            if (ComposerKt.f()) {
                ComposerKt.h();
            }
            long border = palette.border;
            // The inner sheet receives the remaining six captured fields; nothing else in this
            // method reads them.
            ComposableLambda composable = v1.d_2.e(612017351, new SheetContent(this.contentHeight, this.scrimState, this.scaffoldConfig, this.maxHeight, this.header, this.sheetContent), composerImpl);
            mo.i0_2.h(bottomPaddedModifier, alignment, backgroundAlt, border, null, sheetElevation, composable, composerImpl, 1572864, 16);
            if (ComposerKt.f()) {
                ComposerKt.h();
            }
        } else {
            composerImpl.S();
        }
        return n0_2.a;
    }
}
