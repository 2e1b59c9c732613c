/*
 * Adapts two composable calls to an invoke that receives only the composer, replaying arguments
 * captured at construction. The first constructor selects case 0, which draws a FeatureItem for a
 * permission feature. The second selects case 1, which draws a CollapsingList. Both reuse the
 * modifier, the four object slots and the Function1 slot, with case-specific meanings. The
 * incoming changed value is read but not used, and neither constructor stores its trailing int.
 */
package app.compose.lambda;

import kotlin.jvm.functions.Function1;

import app.coroutines.util.n0_2;

import app.promo.ExpandedContent;

public final class PermissionContentComposable implements fo.m {
    public final int caseIndex;
    public final a2.s_2 modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 action;
    public final Object fourth;

    public PermissionContentComposable(a2.s_2 focusRequester, app.sync.PermissionFeature pg, FeatureStateHolder permissionManager, FeatureContent content, fo.a_2 screenMeta, Function1 md, int i) {
        caseIndex = 0;
        this.modifier = focusRequester;
        this.first = pg;
        this.second = permissionManager;
        this.third = content;
        this.fourth = screenMeta;
        this.action = md;
    }

    public PermissionContentComposable(a2.s_2 backgroundModifier, collapsing.CollapsingState state, k0.b0_2 listState,
                                       collapsing.CollapsedIndicator collapsedIndicator, Function1 content, ExpandedContent expandedContent, int i) {
        caseIndex = 1;
        this.modifier = backgroundModifier;
        this.first = state;
        this.second = listState;
        this.third = collapsedIndicator;
        this.action = content;
        this.fourth = expandedContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n1.p_2 composer = (n1.p_2) composerArg;
        ((Number) changedArg).intValue();
        // Each case passes a fixed value through n1.b0_2.J (65 for case 0, 1 for case 1), so
        // nothing from changedArg reaches the callee.
        switch (caseIndex) {
            case 0: {
                PermissionsViewKt.FeatureItem(this.modifier, (app.sync.PermissionFeature) this.first, (FeatureStateHolder) this.second,
                        (FeatureContent) this.third,
                        (fo.a_2) this.fourth, this.action, composer, n1.b0_2.J(65));
                break;
            }
            case 1: {
                collapsing.CollapsingListKt.CollapsingList(this.modifier, (collapsing.CollapsingState) this.first, (k0.b0_2) this.second,
                        (collapsing.CollapsedIndicator) this.third, this.action,
                        (ExpandedContent) this.fourth, composer, n1.b0_2.J(1));
                break;
            }
        }
        return n0_2.a;
    }
}
