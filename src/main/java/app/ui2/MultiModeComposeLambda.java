/*
 * Holds the bodies of three composable lambdas, chosen by the constructor used. Mode 0 is the
 * inner content of a progress dialog: it remembers a measure state, a layout scope, a boolean
 * toggle, a scroll callback and a shared Unit state in consecutive slots, then lays out a
 * ConstraintContent with a RowMeasurePolicy built over them. Mode 1 disables bottom-sheet gestures
 * and renders the invite-member module's content. Any other mode forwards to
 * MapMarkers.MemberMarker. Modes 0 and 1 follow the composer's skip decision, while mode 2
 * discards the change value.
 */
package app.ui2;

import androidx.compose.ui.semantics.AppendedSemanticsElement;
import app.ui.BottomSheetComponents;
import app.compose.util.ConstraintLayoutScope;
import app.compose.util.MeasureState;
import app.compose.util.ScrollStateCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import invite.form.FormNavHandler;
import invite.form.InviteMemberModule;
import kotlin.jvm.functions.Function1;
import lambdas.ComposableLambda2;
import layout.MeasurePolicy;
import layout.Scaffold;
import app.schedule.LocationFix;
import app.map.sheet.MapMarkers;
import app.screens.RowMeasurePolicy;
import app.screens.SemanticsApplier;
import app.screens.ToggleStateAction;
import app.support.Modifier2;
import platform.CompositionLocals;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ComposerUtils;
import runtime.CompositionKey;
import runtime.MutableState;
import runtime.MutableState2;
import units.Density;

public final class MultiModeComposeLambda implements Function2 {
    public final int mode;
    /**
     * Untyped argument slots whose contents depend on mode; each constructor writes them so the
     * casts in that mode's branch succeed.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * Mode 1 constructor: the module, modifier and navigation handler fill first, second and third
     * in that order.
     */
    public MultiModeComposeLambda(InviteMemberModule inviteMemberModule, Modifier2 modifier2, FormNavHandler formNavHandler, boolean z) {
        this.mode = 1;
        this.first = inviteMemberModule;
        this.second = modifier2;
        this.third = formNavHandler;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (this.mode) {
            case 0:
                String str = (String) this.first;
                Function0 nullaryFunction = (Function0) this.third;
                String str2 = (String) this.second;
                Composer composer = (Composer) composerParam;
                int changedParam2 = (Integer) changedParam;
                boolean z = true;
                // changed = 2 makes z false and the base bit 0; any other low-bit pair, such as 0,
                // 1 or 3, leaves z true. shouldExecute uses both values to decide whether to run
                // or skip.
                if ((changedParam2 & 3) == 2) {
                    z = false;
                }
                boolean z2 = z;
                int baseChanged = changedParam2 & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(baseChanged, z2)) {
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceStart("com.acme.android.shared.utils.AlertDialog.Companion.ProgressDialog.<anonymous>.<anonymous> (AlertDialog.kt:494)");
                    }
                    // The outer group stays open until after the layout call, so every slot read
                    // below belongs to it; an empty inner group is opened and closed first.
                    composerImpl.startGroup(-1003410150);
                    composerImpl.startGroup(212064437);
                    composerImpl.endGroup(false);
                    // Density is read before the slots so the measure state created on the first
                    // run can be built from it. Later runs reuse that stored state without reading
                    // it again.
                    Density density = (Density) composerImpl.consume(CompositionLocals.localDensity);
                    // Each nextSlot read is paired with updateValue on the first run. The EMPTY
                    // marker means nothing is stored yet, so a new object is created and written
                    // back; on later runs the stored object is returned. Slots are found by
                    // position, so these reads must keep this order.
                    Object nextSlotObj = composerImpl.nextSlot();
                    CompositionKey compositionKey = ComposerEmpty.EMPTY;
                    if (nextSlotObj == compositionKey) {
                        nextSlotObj = new MeasureState(density);
                        composerImpl.updateValue(nextSlotObj);
                    }
                    MeasureState measureState = (MeasureState) nextSlotObj;
                    Object nextSlotObj2 = composerImpl.nextSlot();
                    if (nextSlotObj2 == compositionKey) {
                        nextSlotObj2 = new ConstraintLayoutScope();
                        composerImpl.updateValue(nextSlotObj2);
                    }
                    ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) nextSlotObj2;
                    Object nextSlotObj3 = composerImpl.nextSlot();
                    if (nextSlotObj3 == compositionKey) {
                        // The toggle starts as false and is shared by the measure policy and the
                        // ToggleStateAction below.
                        nextSlotObj3 = ComposerUtils.mutableStateOf(Boolean.FALSE);
                        composerImpl.updateValue(nextSlotObj3);
                    }
                    MutableState mutableState = (MutableState) nextSlotObj3;
                    Object nextSlotObj4 = composerImpl.nextSlot();
                    if (nextSlotObj4 == compositionKey) {
                        // Built around the layout scope created just above, so this slot must come
                        // after that one.
                        nextSlotObj4 = new ScrollStateCallback(constraintLayoutScope);
                        composerImpl.updateValue(nextSlotObj4);
                    }
                    ScrollStateCallback scrollStateCallback = (ScrollStateCallback) nextSlotObj4;
                    Object nextSlotObj5 = composerImpl.nextSlot();
                    if (nextSlotObj5 == compositionKey) {
                        // Holds Unit and is shared by the measure policy and the content
                        // lambda.
                        nextSlotObj5 = new MutableState2(Unit.INSTANCE, ComposerEmpty.POLICY);
                        composerImpl.updateValue(nextSlotObj5);
                    }
                    MutableState mutableState2 = (MutableState) nextSlotObj5;
                    // The policy is rebuilt when the measure state differs from the last run or
                    // when changedInt reports the constant 257 as changed; otherwise the stored
                    // policy is reused.
                    boolean changedInstance = composerImpl.changed(measureState) | composerImpl.changedInt(257);
                    Object nextSlotObj6 = composerImpl.nextSlot();
                    if (changedInstance || nextSlotObj6 == compositionKey) {
                        nextSlotObj6 = new RowMeasurePolicy(mutableState2, measureState, scrollStateCallback, mutableState, 1);
                        composerImpl.updateValue(nextSlotObj6);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) nextSlotObj6;
                    Object nextSlotObj7 = composerImpl.nextSlot();
                    if (nextSlotObj7 == compositionKey) {
                        // Created once and never rebuilt, because it depends only on the toggle
                        // and the scroll callback, which are themselves created once.
                        nextSlotObj7 = new ToggleStateAction(mutableState, scrollStateCallback, 1);
                        composerImpl.updateValue(nextSlotObj7);
                    }
                    Function0 nullaryFunction2 = (Function0) nextSlotObj7;
                    boolean changedInstance2 = composerImpl.changed(measureState);
                    Object nextSlotObj8 = composerImpl.nextSlot();
                    // Rebuilt only when the measure state changes, the same dependency the measure
                    // policy tracks.
                    if (changedInstance2 || nextSlotObj8 == compositionKey) {
                        nextSlotObj8 = new SemanticsApplier(measureState, 1);
                        composerImpl.updateValue(nextSlotObj8);
                    }
                    Function1 function1 = (Function1) nextSlotObj8;
                    // The semantics modifier carries the applier as its function and is created
                    // anew on every run, unlike the remembered objects.
                    Modifier2 modifier = new AppendedSemanticsElement(false, function1);
                    // The layout gets the content under a fixed key, the measure policy and 48 as
                    // flags. ConstraintContent receives the shared Unit state, the scope, the
                    // toggle action and the dialog's texts, flag and callback.
                    Scaffold.layout(modifier, ComposableLambda2.create(1200550679, new ConstraintContent(mutableState2, constraintLayoutScope, nullaryFunction2, str, this.flag, nullaryFunction, str2), composerImpl), measurePolicy, composerImpl, 48);
                    composerImpl.endGroup(false);
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                } else {
                    // Skipping leaves all eight remembered slots as they were.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                InviteMemberModule inviteMemberModule = (InviteMemberModule) this.first;
                Modifier2 externalModifier = (Modifier2) this.second;
                FormNavHandler formNavHandler = (FormNavHandler) this.third;
                Composer composer2 = (Composer) composerParam;
                int changedParam3 = (Integer) changedParam;
                boolean z3 = true;
                if ((changedParam3 & 3) == 2) {
                    z3 = false;
                }
                int baseChanged3 = changedParam3 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(baseChanged3, z3)) {
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceStart("com.acme.feature.invite.api.InviteMemberUiModule.createGraph.<anonymous>.<anonymous> (InviteMemberUiModule.kt:53)");
                    }
                    // Gestures are disabled in the same run, before the module content is drawn.
                    BottomSheetComponents.disableBottomSheetGestures(composerImpl2, 0);
                    // The module receives the external modifier, the navigation handler and the
                    // flag, with change flags 0.
                    inviteMemberModule.content(externalModifier, formNavHandler, this.flag, composerImpl2, 0);
                    if (ComposerKt.isTracing()) {
                        ComposerKt.traceEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LocationFix locationFix = (LocationFix) this.first;
                Function0 nullaryFunction3 = (Function0) this.third;
                Function1 function12 = (Function1) this.second;
                Composer composer3 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                // The incoming change value is discarded, and the marker always gets
                // updateChangedFlags(49).
                int changedFlags = ComposerUtils.updateChangedFlags(49);
                MapMarkers.MemberMarker(locationFix, nullaryFunction3, this.flag, function12, composer3, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 constructor: the callback goes into third and the second string into second, the
     * layout case 0 reads and the ConstraintContent call expects.
     */
    public MultiModeComposeLambda(String str, boolean z, Function0 nullaryFunction, String str2) {
        this.mode = 0;
        this.first = str;
        this.flag = z;
        this.third = nullaryFunction;
        this.second = str2;
    }

    /**
     * Mode 2 constructor: the Function0 goes into third and the Function1 into second, matching
     * the casts in the default branch.
     */
    public MultiModeComposeLambda(LocationFix locationFix, Function0 nullaryFunction, boolean z, Function1 function1, int i) {
        this.mode = 2;
        this.first = locationFix;
        this.third = nullaryFunction;
        this.flag = z;
        this.second = function1;
    }
}
