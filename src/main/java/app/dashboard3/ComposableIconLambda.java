/*
 * One Function2 serves as the content block for three icon slots, chosen by classId, and each slot
 * branches on the captured enabled flag. Case 0 draws a progress indicator while enabled and a
 * tinted refresh image otherwise. Case 1 remembers which my-location drawable to show. The default
 * case draws a stop or play icon with a matching label. Each case runs only when shouldExecute
 * allows it; otherwise it skips to the group end. When tracing is on, each body is bracketed by
 * traceStart and traceEnd.
 */
package app.dashboard3;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui3.ImageIconPainter;

import com.obleza.Norsarix.R;

import image.TextUtils2;

import layout.WidthElement;

import progress.ProgressIndicator;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerKt;

import theme.ThemeColors;

import unit.ColorSource;
import unit.DpDimension;

import widget.ResourceImage;
import widget.TintFilter;
import widget.TintParams;
import widget.WidgetLocals;
import widget.WidgetModifier;

public final class ComposableIconLambda implements Function2 {

    public final int classId;
    public final boolean enabled;

    @Override
    public Object invoke(Object var1,Object var2){
        int classId = this.classId;
        Composer composer = (Composer) var1;
        // Casts straight to Integer, so a flag boxed as another Number type fails here.
        int intValue = (Integer) var2;
        // Every case builds the same two inputs for shouldExecute. The first is true unless the
        // low two bits are exactly 10 (2 or 6 give false; 0, 1 and 3 give true). The second is bit
        // 0 alone.
        switch(classId){
            case 0: {
                // Dashboard widget header: progress indicator while enabled, refresh image otherwise
                boolean changed = (intValue & 3) != 2;
                int flag = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // When this is false, skipToGroupEnd moves the composer past the group without
                // running the body.
                if (impl.shouldExecute(flag, changed)) {
                    if (ComposerKt.isTracing()) {
                        // Must pair with the traceEnd after the branches, under the same isTracing
                        // check. The colors trace nests inside this pair.
                        ComposerKt.traceStart("com.obleza.android.widget.dashboard.DashboardWidget.Header.<anonymous>.<anonymous>.<anonymous> (DashboardWidget.kt:175)");
                    }
                    if (this.enabled) {
                        // Each branch opens a replace group with its own distinct key and closes
                        // it with endGroup(false). The key changes when enabled flips, so the two
                        // layouts never share a group.
                        impl.startReplaceGroup(-1994386972);
                        float size = 20;
                        // The value 20 feeds both the WidthElement and StringResources.height, so
                        // width and height match.
                        WidgetModifier modifier = StringResources.height(new WidthElement(new DpDimension(size)), size);
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceStart("androidx.glance.GlanceTheme.<get-colors> (GlanceTheme.kt:26)");
                        }
                        // The nested trace pair wraps only this read of the theme colors from
                        // WidgetLocals.colors.
                        ThemeColors colors = (ThemeColors) impl.consume(WidgetLocals.colors);
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceEnd();
                        }
                        // Tinted with colors.iconTint, the same tint the refresh image uses in the
                        // other branch.
                        ProgressIndicator.show(modifier, colors.iconTint, impl, 0);
                        impl.endGroup(false);
                    } else {
                        impl.startReplaceGroup(-1994100346);
                        float size = 20;
                        WidgetModifier modifier = StringResources.height(new WidthElement(new DpDimension(size)), size);
                        ResourceImage image = new ResourceImage(R.drawable.ic_refresh);
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceStart("androidx.glance.GlanceTheme.<get-colors> (GlanceTheme.kt:26)");
                        }
                        ThemeColors colors = (ThemeColors) impl.consume(WidgetLocals.colors);
                        if (ComposerKt.isTracing()) {
                            ComposerKt.traceEnd();
                        }
                        ColorSource tint = colors.iconTint;
                        // Passes "Refresh" as its text and wraps iconTint in a TintFilter, so both
                        // branches share one tint.
                        TextUtils2.image(image, "Refresh", modifier, 0, new TintFilter(new TintParams(tint)), impl, 32816, 8);
                        impl.endGroup(false);
                    }
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Map floating button: remembered my-location icon
                boolean changed = (intValue & 3) != 2;
                int flag = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(flag, changed)) {
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceStart("com.obleza.android.shared.components.map.MapFloatingButtonBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapWidgets.kt:84)");
                    }
                    boolean enabled = this.enabled;
                    // Both conditions must be checked before reuse. The first pass finds the empty
                    // marker, and a later change of enabled must recompute the drawable.
                    boolean enabledChanged = impl.changed(enabled);
                    Object remembered = impl.rememberedValue();
                    // For example, the first run with enabled true stores ic_my_location_on. If
                    // enabled turns false later, changed reports true and ic_my_location_off
                    // replaces it.
                    if (enabledChanged || remembered == ComposerEmpty.marker) {
                        remembered = enabled ? R.drawable.ic_my_location_on : R.drawable.ic_my_location_off;
                        impl.updateRememberedValue(remembered);
                    }
                    // The remembered value is an Integer drawable id, unboxed through Number. Null
                    // is passed for the content description.
                    ImageIconPainter.draw(com.bumptech.glide.e_2.N(((Number) remembered).intValue(), impl, 0), null, null, 0L, impl, 48, 12);
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Timer block: stop or play icon
                boolean changed = (intValue & 3) != 2;
                int flag = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(flag, changed)) {
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceStart("com.obleza.feature.tracker.TimerBlock2.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TimerView.kt:781)");
                    }
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    boolean enabled = this.enabled;
                    // Enabled selects the stop icon with the stop title. Disabled selects the play
                    // icon with the start text, and the string is resolved in composition.
                    ImageIconPainter.draw(com.bumptech.glide.e_2.N(enabled ? R.drawable.ic_stop_circle : R.drawable.ic_play_circle, impl,
                            0),
                            StringResources.stringResource(impl,
                            enabled ? R.string.schedule_details_screen_stop_title : R.string.common_button_start_text),
                            fillElement, 0L, impl, 384, 8);
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * ClassId comes last: 0 is the widget header, 1 is the map button, and any other value is the
     * timer icon.
     */
    public ComposableIconLambda(boolean enabled,int classId){
        this.classId = classId;
        this.enabled = enabled;
    }
}
