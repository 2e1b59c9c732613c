/*
 * Packs the arguments of one of several composable calls into a single Function2 and replays that
 * call when the composer invokes it. The mode chosen at construction picks the target: mode 0
 * draws a surface holding progress dialog content built by MultiModeComposeLambda, mode 1 a form
 * list field, mode 2 a time-details row, mode 3 an image-picker item, and any other mode a
 * schedule event. Arguments sit in three untyped slots plus one boolean, and each constructor
 * places them so that invoke's casts for its mode line up. Only mode 0 reads the incoming change
 * bits; the other modes discard them and pass fixed flags.
 */
package app.ui2;

import android.net.Uri;

import core.Payload;
import kotlin.Unit;
import app.ui.content.GenericFormFieldsKt;
import app.form2.OptionList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.compose.screens.JobDetailsViewKt;
import kotlin.jvm.functions.Function1;
import lambdas.ComposableLambda2;
import app.support.Modifier2;
import app.support.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ComposerUtils;
import schedule.view.GridEvent;
import schedule.view.ScheduleGridKt;
import app.ui3.ShapeDefaults;
import app.ui3.ShapeKey;
import app.forms2.PaddingValues;
import surfaces.InputDataValidator;
import app.sourcepicker.TaskNoteViewKt;

public final class ComposeCallLambda implements Function2 {
    public final int mode;
    /**
     * Untyped slots whose contents depend on mode: a String in mode 0, an OptionList in mode 1, a
     * Modifier2 in mode 3 and above. The cast in each invoke branch must match what the
     * constructor stored, or invoke throws ClassCastException.
     */
    public final Object first;
    /**
     * Passed through unchanged as the boolean argument of the target call in every mode.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * General constructor: it stores the mode as given, so it is the route to mode 3 and to the
     * default branch, and it fills the slots in the order the arguments arrive.
     */
    public ComposeCallLambda(int id, int mode, Modifier2 first, Object second, Payload third, boolean flag) {
        this.mode = mode;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (this.mode) {
            case 0:
                String str = (String) this.first;
                Function0 nullaryFunction = (Function0) this.third;
                String str2 = (String) this.second;
                Composer composer = (Composer) composerParam;
                int changedFlags = (Integer) changedParam;
                boolean z = true;
                // With changed = 2 the low bits equal 2, so z becomes false and changed & 1 is 0,
                // which lets shouldExecute skip this run.
                if ((changedFlags & 3) == 2) {
                    z = false;
                }
                int changed = changedFlags & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(changed, z)) {
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceStart("com.acme.android.shared.utils.AlertDialog.Companion.ProgressDialog.<anonymous> (AlertDialog.kt:490)");
                    }
                    // The result, built from the modifier companion with 200 and 120, becomes the
                    // surface's modifier.
                    Modifier2 sizedModifier = androidx.compose.foundation.layout.c_2.a(ModifierCompanion.instance, 200, (float) 120);
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceStart("com.worktrack.theme.WorktrackTheme.<get-shapes> (Theme.kt:146)");
                    }
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceStart("androidx.compose.material.MaterialTheme.<get-shapes> (MaterialTheme.kt:109)");
                    }
                    // The shapes object comes from a composition local, and only its shape field
                    // is used, as the surface shape.
                    ShapeDefaults shapeDefaults = (ShapeDefaults) impl.consume(ShapeKey.instance);
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                    // The inner content is wrapped under a fixed key. The MultiModeComposeLambda
                    // built here runs in its mode 0 with the same texts, flag and callback.
                    InputDataValidator.surface(sizedModifier, shapeDefaults.shape, 0L, 0L, null, 0.0f, ComposableLambda2.create(563026780, new MultiModeComposeLambda(str, this.flag, nullaryFunction, str2), impl), impl, 1572870, 60);
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                OptionList optionList = (OptionList) this.first;
                Function2 function2 = (Function2) this.second;
                PaddingValues paddingValues = (PaddingValues) this.third;
                Composer composer2 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                // In modes 1 to 4 the composer's change value is unboxed and discarded. Each
                // target gets updateChangedFlags of a constant instead: 1 here, 3079 in mode 2.
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                GenericFormFieldsKt.FormListField(optionList, function2, this.flag, paddingValues, composer2, changedFlags2);
                break;
            case 2:
                Modifier2 modifier2 = (Modifier2) this.third;
                String str3 = (String) this.first;
                String str4 = (String) this.second;
                Composer composer3 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int changedFlags3 = ComposerUtils.updateChangedFlags(3079);
                JobDetailsViewKt.timeDetailsRow(modifier2, str3, str4, this.flag, composer3, changedFlags3);
                break;
            case 3:
                Modifier2 modifier22 = (Modifier2) this.first;
                Uri uri = (Uri) this.second;
                Function0 nullaryFunction2 = (Function0) this.third;
                Composer composer4 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int changedFlags4 = ComposerUtils.updateChangedFlags(1);
                TaskNoteViewKt.imagePickerItem(modifier22, this.flag, uri, nullaryFunction2, composer4, changedFlags4);
                break;
            default:
                Modifier2 modifier23 = (Modifier2) this.first;
                GridEvent gridEvent = (GridEvent) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer5 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int changedFlags5 = ComposerUtils.updateChangedFlags(1);
                ScheduleGridKt.scheduleEvent(modifier23, this.flag, gridEvent, function1, composer5, changedFlags5);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 2 constructor: the modifier goes into third and the two strings into first and second,
     * matching the reads in case 2.
     */
    public ComposeCallLambda(Modifier2 first, String second, String third, boolean flag, int id) {
        this.mode = 2;
        this.third = first;
        this.first = second;
        this.second = third;
        this.flag = flag;
    }

    /**
     * Mode 1 constructor: the slots follow argument order, with the padding values in third.
     */
    public ComposeCallLambda(OptionList first, Function2 second, boolean flag, PaddingValues third, int id) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Mode 0 constructor: the callback is stored in third and the second string in second. That is
     * the layout case 0 reads and the MultiModeComposeLambda constructor expects.
     */
    public ComposeCallLambda(String first, boolean flag, Function0 second, String third) {
        this.mode = 0;
        this.first = first;
        this.flag = flag;
        this.third = second;
        this.second = third;
    }
}
