/*
 * Selects one of four composables by caseId and calls it with the captured owner, payload, enabled
 * flag and action, plus the invoking Composer. Cases 0 to 2 always call their target with a fixed
 * b0_2.J value and ignore the number argument. The default case instead uses that number to ask
 * the composer whether the tab content runs. The constructor used decides the caseId, and the
 * casts in invoke assume the stored objects match that case.
 */
package app.ui.content;

import app.form2.FormFieldState;
import app.forms2.PaddingValues;
import app.navbar.NavBarItem;
import app.navbar.NavBarViewsKt;
import app.support.Modifier2;
import web.features.FeatureDescriptor;
import web.features.WebFeaturesScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ListItemScope;

import n1.b0_2;
import n1.v_2;

public final class DrawBarLambda implements Function2 {
    public final int caseId;
    public final Object owner;
    public final Object payload;
    public final boolean enabled;
    public final Function action;

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (this.caseId) {
            case 0: {
                FormFieldState state = (FormFieldState) this.owner;
                PaddingValues padding = (PaddingValues) this.payload;
                Function2 callback = (Function2) this.action;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                int l = b0_2.J(49);
                GenericFormFieldsKt.FormTextField(state, this.enabled, padding, callback, composer, l);
                break;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) this.owner;
                String text = (String) this.payload;
                Function0 onClick = (Function0) this.action;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                int l = b0_2.J(1);
                io.sentry.config.b_2.d(modifier, text, this.enabled, onClick, composer, l);
                break;
            }
            case 2: {
                Modifier2 modifier = (Modifier2) this.owner;
                FeatureDescriptor descriptor = (FeatureDescriptor) this.payload;
                Function1 onFeatureClick = (Function1) this.action;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                int l = b0_2.J(7);
                WebFeaturesScreenKt.FeatureItem(modifier, descriptor, this.enabled, onFeatureClick, composer, l);
                break;
            }
            default: {
                ListItemScope listItem = (ListItemScope) this.owner;
                NavBarItem tabItem = (NavBarItem) this.payload;
                Function1 onTabClick = (Function1) this.action;
                Composer composer = (Composer) o1;
                int i = ((Number) o2).intValue();
                // For an argument of 2 the low two bits equal 2, so changed is false and flags is
                // 0. For 3, changed is true and flags is 1.
                boolean changed = (i & 3) != 2;
                int flags = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Runs the content unless the composer allows skipping it
                if (composerImpl.P(flags, changed)) {
                    // The label call and the closing v_2.h both run only when v_2.f() is true, so
                    // they bracket DrawTabItem as a pair.
                    if (v_2.f()) {
                        v_2.i("com.sampleco.android.navigation.navbar.DrawBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NavBarViews.kt:183)");
                    }
                    // Passes 0 as the last argument rather than a b0_2.J value.
                    NavBarViewsKt.DrawTabItem(listItem, tabItem, this.enabled, onTabClick, composerImpl, 0);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    // Called instead of DrawTabItem when P returns false.
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes caseId 0. The argument order puts the flag before the padding, unlike the field order.
     */
    public DrawBarLambda(FormFieldState formFieldState, boolean z, PaddingValues padding, Function2 function2, int unused) {
        this.caseId = 0;
        this.owner = formFieldState;
        this.enabled = z;
        this.payload = padding;
        this.action = function2;
    }


    /**
     * Fixes caseId 3, which falls to the default branch.
     */
    public DrawBarLambda(ListItemScope listItem, NavBarItem tabItem, boolean z, Function1 function1) {
        this.caseId = 3;
        this.owner = listItem;
        this.payload = tabItem;
        this.enabled = z;
        this.action = function1;
    }

    /**
     * Takes caseId explicitly. owner is typed Modifier2, which matches the casts in cases 1 and 2.
     */
    public DrawBarLambda(int unused, int caseId, Modifier2 owner, Object payload, Function action, boolean z) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
        this.enabled = z;
        this.action = action;
    }
}
