/*
 * Content block of the dashboard header. It runs only when shouldExecute allows and otherwise
 * skips to the group end. It first hands a full-width modifier with padding 16 and a remembered
 * HeaderActionsLambda to another composable call. It then shows the captured title with the shared
 * title style, recoloured with the theme text color.
 */
package app.dashboard3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import input.keyevent.ClickListener;

import composable.ComposableLambda2;

import layout.WidthElement;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;

import text.TextOption;
import text.WidgetTextStyle;

import theme.ThemeColors;

import unit.FillDimension;

import widget.WidgetLocals;
import widget.WidgetModifier;

public final class HeaderTitleLambda implements Function2 {

    public final String title;
    public final boolean showAvatar;
    public final boolean highlighted;

    @Override
    public Object invoke(Object var1,Object var2){
        Composer composer = (Composer) var1;
        // Casts straight to Integer, so a flag boxed as another Number type throws here.
        int intValue = (Integer) var2;
        // True unless the low two bits are exactly 10. Together with bit 0, it decides whether the
        // body runs.
        boolean changed = (intValue & 3) != 2;
        int flag = intValue & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(flag, changed)) {
            if (ComposerKt.isTracing()) {
                ComposerKt.traceStart("com.obleza.android.widget.dashboard.DashboardWidget.Header.<anonymous> (DashboardWidget.kt:166)");
            }

            // One FillDimension instance backs both full-width elements.
            FillDimension fill = FillDimension.instance;
            WidthElement fullWidth = new WidthElement(fill);
            float padding = 16;
            // The actions lambda captures showAvatar and highlighted and is remembered under a
            // constant key.
            com.bumptech.glide.f_2.d(com.bumptech.glide.e_2.L(com.bumptech.glide.e_2.M(fullWidth, padding, 0.0F, 13), 20), 0, 0,
                    ComposableLambda2.remember(178800541, new HeaderActionsLambda(this.showAvatar, this.highlighted), impl), impl, 3072, 6);
            WidgetModifier textModifier = com.bumptech.glide.e_2.M(new WidthElement(fill), padding, 0.0F, 13);
            // Read from the shared DashboardPreferenceDefaults instance. The copy below supplies
            // the theme text color and TextOption(3).
            WidgetTextStyle baseStyle = DashboardPreferenceDefaults.textStyles.titleStyle;
            if (ComposerKt.isTracing()) {
                ComposerKt.traceStart("androidx.glance.GlanceTheme.<get-colors> (GlanceTheme.kt:26)");
            }

            // The nested trace pair wraps only the read of theme colors from WidgetLocals.colors.
            ThemeColors colors = (ThemeColors) impl.consume(WidgetLocals.colors);
            if (ComposerKt.isTracing()) {
                ComposerKt.traceEnd();
            }

            WidgetTextStyle style = WidgetTextStyle.copy(baseStyle, colors.textColor, new TextOption(3), 110);
            // Uses the same padding of 16 as the actions modifier, so the title lines up with the
            // actions row.
            ClickListener.showText(this.title, textModifier, style, 0, impl, 0, 8);
            if(ComposerKt.isTracing()){
                ComposerKt.traceEnd();
            }
        } else {
            impl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public HeaderTitleLambda(String title,boolean showAvatar,boolean highlighted){
        this.title = title;
        this.showAvatar = showAvatar;
        this.highlighted = highlighted;
    }
}
