/*
 * Wraps one ComposableLambda as a Function2 of a Composer and boxed change flags, and chooses how
 * to call it from type. Every branch casts to ComposerImpl and asks shouldExecute whether to run.
 * When it runs, the content call is bracketed with trace events if tracing is on; otherwise
 * skipToGroupEnd is called. Types 0 and 1 pass the composer and 0. Type 2 passes Boolean.FALSE
 * with flags 6, and any other type passes 1.0F with flags 6.
 */
package app.theme;

import app.composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;

public final class ThemeLambda implements Function2 {
    // Selects which wrapped content call is made
    public final int type;
    /**
     * Invoked at most once per invoke call, and only when shouldExecute returns true.
     */
    public final ComposableLambda content;

    public ThemeLambda(int type, ComposableLambda content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer1;
        int intValue;

        switch (type) {
            case 0: {
                composer1 = (Composer) p1;
                // p2 must be a boxed Integer, or the cast throws; only its lowest two bits are
                // read below.
                intValue = ((Integer) p2).intValue();
                // The cast means a Composer that is not a ComposerImpl throws ClassCastException
                // here.
                ComposerImpl composer = (ComposerImpl) composer1;
                // Runs the content unless the composer may skip this group
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Tracing is checked before and after the content call, so the start and end
                    // events wrap exactly the content's work.
                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventStart(
                                "com.acmetime.theme.AcmetimeAppTheme.<anonymous>.<anonymous> (Theme.kt:78)");
                    }

                    this.content.invoke(composer, 0);

                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still moves the composer past this group, so the group structure
                    // stays consistent even though content is not invoked.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same steps as case 0; only the trace label differs.
            case 1: {
                composer1 = (Composer) p1;
                intValue = ((Integer) p2).intValue();
                ComposerImpl composer = (ComposerImpl) composer1;
                // With flags 2, intValue & 1 is 0 and (2 & 3) != 2 is false; with flags 3 the
                // tests give 1 and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventStart(
                                "com.acmesoft.android.widget.dashboard.AcGlanceTheme.<anonymous> (DashboardWidgetTheme.kt:100)");
                    }

                    this.content.invoke(composer, 0);

                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                composer1 = (Composer) p1;
                intValue = ((Integer) p2).intValue();
                ComposerImpl composer = (ComposerImpl) composer1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventStart(
                                "com.acmesoft.feature.map.view.components.BottomSheet.<anonymous>.<anonymous>.<anonymous> (MapBottomSheetScaffold2.kt:344)");
                    }

                    // This content takes a leading value, so the three-argument invoke is used,
                    // with 6 as its flags instead of 0.
                    this.content.invoke(Boolean.FALSE, composer, 6);

                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any type other than 0, 1 or 2 lands here, including negative values.
            default: {
                composer1 = (Composer) p1;
                intValue = ((Integer) p2).intValue();
                ComposerImpl composer = (ComposerImpl) composer1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventStart(
                                "com.acmesoft.feature.tracker.calculateText.<anonymous> (TimerView.kt:620)");
                    }

                    // Same pattern as case 2, with the float 1.0F as the leading argument.
                    this.content.invoke(1.0F, composer, 6);

                    if (ComposerKt.isTraceEnabled()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
