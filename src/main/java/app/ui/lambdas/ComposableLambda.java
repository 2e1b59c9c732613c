/*
 * One Function2 class that stands in for twelve composable calls, picked by kind: invoke receives
 * the Composer and a boxed Integer, casts first and second to the types that kind expects, and
 * calls the matching composable function. The constructors store kind, the two captured values and
 * flags; two of them fix kind at 3 and 9. Ten of the twelve branches pass flags with its lowest
 * bit set through updateChangedFlags; kind 3 passes the constant 7 instead and hands flags to the
 * callee as an ordinary argument, and kind 8 runs its body inline with skip and trace handling.
 */
package app.ui.lambdas;

import app.ui2.UiEffects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.runtime.ComposerUtils;

import app.runtime.Composer;

import app.runtime.ComposerImpl;

import app.runtime.ComposerKt;

import app.layout.ListItemScope;

import app.support.Modifier2;

import app.compose3.AnnotatedText;

import app.image.ImageSource;

import app.ui.ComponentsKt;

import app.timer.VisibilityState;

import app.timer.TrackerViewKt;

import app.compose.util2.ComposeUtilsKt;

import app.screens2.SignInViewKt;

import signin.ui.SignInState;

import addtask.view.AddTaskViewKt;

import addtask.view.AddTaskState;

import app.timesheets.TimesheetsAddTimeViewKt;

import app.timesheets.TimesheetsAddTimeState;

import app.compose.lambda.PermissionsViewKt;

import feature.signup.view.SignUpViewKt;

import feature.signup.view.SignUpState;

import app.map.DashboardScreenViewKt;

import app.map.TabContentState;

import app.lambda.ComposableContent;

import app.unit.FixedDensity;

public final class ComposableLambda implements Function2 {
    
    /**
     * Selects the branch in invoke; 0 to 10 have their own cases, and any other value, negatives
     * included, falls to the default tab-content call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Change bits for most branches, which OR in 1 before updateChangedFlags; kind 3 passes it as
     * a plain argument and kind 8 converts it to pixels instead.
     */
    public final int flags;

    /**
     * General constructor; kind must match the types its branch casts first and second to, or
     * invoke throws ClassCastException.
     */
    public ComposableLambda(Object first, int flags,  int kind, Object second){
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
        return;
    }
    /**
     * Fixes kind 3 for a Modifier2 and AnnotatedText pair; flags is later given to
     * SettingsRationaleStep as its second argument.
     */
    public ComposableLambda(Modifier2 mod, int flags,  AnnotatedText txt, int flas){
        super();
        this.kind = 3;
        this.first = mod;
        this.flags = flags;
        this.second = txt;
        return;
    }

    /**
     * Fixes kind 9; the state goes into second and the modifier into first, which is the order
     * branch 9 reads them in.
     */
    public ComposableLambda(VisibilityState state, Modifier2 modif, int flags){
        super();
        this.kind = 9;
        this.second = state;
        this.first = modif;
        this.flags = flags;
        return;
    }

    /**
     * property is the Composer and p1 the boxed Integer change value; every branch casts p1 to
     * Integer, so a non-Integer throws, but only kind 8 reads the number.
     */
    public final java.lang.Object invoke(java.lang.Object property, java.lang.Object p1){ 
        switch (kind){
            case 0:{
                Modifier2 m = ((Modifier2)first);
                String prp2 = (String) second;
                ((Integer) p1).intValue();
                // flags | 1 sets the lowest bit before updateChangedFlags; for example flags 6
                // becomes 7, while flags 7 stays 7.
                OrgSelectorComposables.RequestItem(m, prp2, (Composer) property, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1:{
                ImageSource m = (ImageSource) first;
                Function1 p = (Function1) second;
                ((Integer) p1).getClass();
                ComponentsKt.ZoomableImage(m, p, (Composer) property, ComposerUtils.updateChangedFlags(flags | 1));
                return  Unit.INSTANCE;

            }
            case 2:{
                
                androidx.lifecycle.s_2 lc2 = (androidx.lifecycle.s_2) first;
                Function0 nf = (Function0) second;
                ((Integer) p1).intValue();
                UiEffects.LifecycleEffect(lc2, nf, (Composer) property, ComposerUtils.updateChangedFlags(flags | 1));
                return  Unit.INSTANCE;
            }
            case 3:{
                // Unlike the other delegating branches, the change value here is the constant 7
                // rather than flags | 1, and flags itself is passed as the second argument.
                final int bit = 7;
                Modifier2 m = (Modifier2) this.first;
                ((Integer) p1).getClass();
                AnnotatedText annot = (AnnotatedText) second;
                PermissionsViewKt.SettingsRationaleStep(m, flags, annot, (Composer) property, ComposerUtils.updateChangedFlags(bit));
                return Unit.INSTANCE;
            }
            case 4:{
                Modifier2 mod = (Modifier2) first;
                SignUpState st = (SignUpState) second;
                ((Integer) p1).getClass();
                SignUpViewKt.DrawContent(mod, st, (Composer) property, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5:{
                Modifier2 mod = (Modifier2) first;
                TimesheetsAddTimeState dta = (TimesheetsAddTimeState) second;
                ((Integer) p1).getClass();
                TimesheetsAddTimeViewKt.Content(mod, dta, (Composer) property, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;    
            }
            case 6:{
                final int flas = 1;
                Modifier2 mod = (Modifier2) first;
                AddTaskState ast = (AddTaskState) second;
                ((Integer) p1).getClass();
                AddTaskViewKt.AddTaskContent(mod, ast, (Composer) property, ComposerUtils.updateChangedFlags(flas |flags));
                return Unit.INSTANCE;
                
            }
            case 7:{
                final int bt1 = 1;
                Modifier2 mod = (Modifier2) first;
                SignInState st = (SignInState) second;
                ((Integer) p1).getClass();
                SignInViewKt.drawCredentials(mod, st, (Composer) property, ComposerUtils.updateChangedFlags(bt1 |flags) );
                return Unit.INSTANCE;
            }
            case 8: {
                ComposableContent content = (ComposableContent) first;
                ListItemScope scope = (ListItemScope) second;
                ComposerImpl prop00 = (ComposerImpl) property;
                int flag = flags;
                int a0 = ((Integer) p1).intValue();
                // b3 is false only when the low two bits of a0 equal 2: a0 = 2 gives false, while
                // a0 = 0 or 3 gives true; shouldExecute combines it with the lowest bit to decide
                // whether to run the body.
                boolean b3 = (a0 & 3) != 2 ? true : false;
                int bt1 = a0 & 1;
                
                    
                if (prop00.shouldExecute(bt1, b3)) {
                    // Start and end are each guarded by isTraceInProgress, so a trace event is
                    // opened and closed only while tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.tracker.TimerBlockLayout.<anonymous>.<anonymous>.<anonymous> (TimerView.kt:531)");
                    }
                    // Here flags is a size handed to scope.toPx, not change bits; the pixel value
                    // becomes a FixedDensity passed to content with change value 0.
                    float of = scope.toPx(flag);
                    FixedDensity den = new FixedDensity(of);
                    content.invoke(den, prop00, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } 
                else {
                    // When shouldExecute is false the body is not run and the composer skips to
                    // the end of the current group instead.
                    prop00.skipToGroupEnd();
                }
                return Unit.INSTANCE; 
            }
            case 9:{
                final int bt3 = 1;
                VisibilityState vs = ((VisibilityState) second);
                Modifier2 m = ((Modifier2) first);
                ((Integer) p1).getClass();
                TrackerViewKt.WorkBreakScreen(vs, m, (Composer) property, ComposerUtils.updateChangedFlags(bt3 | flags));
                return Unit.INSTANCE;
            }
            case 10:{
                Modifier2 spc = (Modifier2) first;
                ComposableContent lsd = (ComposableContent) second; 
                ((Integer) p1).getClass();
                ComposeUtilsKt.ProvidePlatformTextContextMenuToolbar(spc, lsd, (Composer) property, ComposerUtils.updateChangedFlags(1 | this.flags));
                return Unit.INSTANCE;
            }
            // Every kind not matched above ends here and is treated as a dashboard tab-content
            // call.
            default:{
                Modifier2 mod = ((Modifier2) first);
                TabContentState st = (TabContentState) second;
                ((Integer) p1).intValue();
                DashboardScreenViewKt.meTabContent(mod, st, (Composer) property, ComposerUtils.updateChangedFlags(1 | this.flags) );
                return Unit.INSTANCE;
            }
        }
 
    }
}
