/*
 * Replays one of four composable bodies, picked by an alpha that each constructor fixes. Branch 0
 * draws a button for a ProfileItem, with a click action remembered in the composer and a
 * StarIconLambda as content. Branch 1 applies ThemeKt.AppTheme, branch 2 shows
 * FormsKt.FormDurationField, and branch 3 shows TimerViewKt.errorBannerList. beta and gamma hold
 * different types in each branch and are cast back in invoke, while delta is the boolean every
 * branch uses.
 */
package app.dispatch4;

import app.ui3.p4_2;

import kotlin.jvm.functions.Function1;

import app.coroutines.util.n0_2;

import app.timer.TimerViewKt;

import app.form2.DurationEditor;
import app.forms2.FormsKt;
import app.theme.ProviderPair;
import app.theme.ThemeKt;
import app.theme.Dimens;
import app.feature.ActionLambda;

public final class ProjectItemLambda implements fo.m {
    public final int alpha;
    public final Object beta;
    public final Object gamma;
    public final boolean delta;

    /**
     * Sets alpha to 3, which invoke reaches through its default branch; that branch passes the
     * fixed 1 to J.
     */
    public ProjectItemLambda(a2.s_2 modifier, ar.b_2 idSet, boolean flag, int changed) {
        this.alpha = 3;
        this.beta = modifier;
        this.gamma = idSet;
        this.delta = flag;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        switch (this.alpha) {
            case 0:
                Function1 callback = (Function1) this.beta;
                ProfileItem profileItem = (ProfileItem) this.gamma;
                n1.u_2 composerImpl = (n1.u_2) composer;
                int flags = (Integer) composeIn;
                // P receives flags & 1 and whether the low two bits differ from 2; a false result
                // makes the body call only S and return.
                if (!composerImpl.P(flags & 1, (flags & 3) != 2)) {
                    composerImpl.S();
                    return n0_2.a;
                }
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.home.view.projects.DrawProjectItem.<anonymous>.<anonymous>.<anonymous> (AllView.kt:297)");
                }
                float endPadding = Dimens.sidePadding;
                // Dimens.sidePadding fills the third of the four float padding arguments to a_2.p,
                // with the others at 0, and c_2.n is then applied with 36.
                a2.s_2 buttonModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.p(a2.p_2.a, 0.0f, 0.0f, endPadding, 0.0f, 11), 36);
                // The non-short-circuit | makes both g and i run on every pass, even when the
                // first already returns true.
                boolean inputsChanged = composerImpl.g(callback) | composerImpl.i(profileItem);
                Object remembered = composerImpl.M();
                // The ActionLambda is rebuilt and stored with k0 only when g or i reported true,
                // or when M returned n1.o_2.d; otherwise the value M returned is reused as the
                // click action.
                if (inputsChanged || remembered == n1.o_2.d) {
                    remembered = new ActionLambda(3, callback, profileItem);
                    composerImpl.k0(remembered);
                }
                // delta is handed to StarIconLambda, so the star drawn inside the button follows
                // this flag.
                p4_2.a((fo.a_2) remembered, buttonModifier, false, null, v1.d_2.e(-273759384, new StarIconLambda(this.delta), composerImpl), composerImpl, 24576, 12);
                if (n1.v_2.f()) {
                    n1.v_2.h();
                }
                return n0_2.a;
            case 1:
                ProviderPair providerPair = (ProviderPair) this.beta;
                v1.c_2 composableLambda = (v1.c_2) this.gamma;
                n1.p_2 themeComposer = (n1.p_2) composer;
                ((Integer) composeIn).intValue();
                // The theme branch passes the fixed 391 to J, while the duration field and banner
                // branches pass 1.
                int themeFlags = n1.b0_2.J(391);
                ThemeKt.AppTheme(this.delta, providerPair, composableLambda, themeComposer, themeFlags);
                return n0_2.a;
            case 2:
                DurationEditor durationEditor = (DurationEditor) this.beta;
                vd.a_2 paddingValues = (vd.a_2) this.gamma;
                n1.p_2 fieldComposer = (n1.p_2) composer;
                ((Integer) composeIn).intValue();
                int fieldFlags = n1.b0_2.J(1);
                FormsKt.FormDurationField(durationEditor, this.delta, paddingValues, fieldComposer, fieldFlags);
                return n0_2.a;
            default:
                a2.s_2 modifier = (a2.s_2) this.beta;
                ar.b_2 idSet = (ar.b_2) this.gamma;
                n1.p_2 bannerComposer = (n1.p_2) composer;
                ((Integer) composeIn).intValue();
                int bannerFlags = n1.b0_2.J(1);
                TimerViewKt.errorBannerList(modifier, idSet, this.delta, bannerComposer, bannerFlags);
                return n0_2.a;
        }
    }

    /**
     * Builds the duration field variant, alpha 2, with the flag and padding values forwarded to
     * FormDurationField.
     */
    public ProjectItemLambda(DurationEditor durationEditor, boolean flag, vd.a_2 paddingValues, int changed) {
        this.alpha = 2;
        this.beta = durationEditor;
        this.delta = flag;
        this.gamma = paddingValues;
    }

    /**
     * Builds the button variant, alpha 0. callback and profileItem feed the remembered
     * ActionLambda, and flag selects the star icon.
     */
    public ProjectItemLambda(Function1 callback, ProfileItem profileItem, boolean flag) {
        this.alpha = 0;
        this.beta = callback;
        this.gamma = profileItem;
        this.delta = flag;
    }

    /**
     * Builds the theme variant, alpha 1; the boolean is passed to AppTheme ahead of the
     * ProviderPair and the content lambda.
     */
    public ProjectItemLambda(boolean flag, ProviderPair providerPair, v1.c_2 composableLambda, int changed) {
        this.alpha = 1;
        this.delta = flag;
        this.beta = providerPair;
        this.gamma = composableLambda;
    }
}
