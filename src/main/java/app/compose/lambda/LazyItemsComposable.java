/*
 * Renders one row of an index-based lazy list of permission features. For each index it takes the
 * feature from items and its state holder from itemStates at the same position, so both lists must
 * be the same length and in the same order. It draws a FeatureItem with a click action remembered
 * per feature and list state. A divider follows every row except the one whose index is last in
 * itemsState.features.
 */
package app.compose.lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.sync.PermissionFeature;

import app.coroutines.util.n0_2;

public final class LazyItemsComposable implements fo.o_2 {
    public final List items;
    public final ArrayList itemStates;
    public final FeatureContent itemContent;
    public final FeatureListState itemsState;
    public final Function1 onItemClick;

    public LazyItemsComposable(List items, ArrayList itemStates, FeatureContent itemContent,
                               FeatureListState itemsState, Function1 onItemClick) {
        this.items = items;
        this.itemStates = itemStates;
        this.itemContent = itemContent;
        this.itemsState = itemsState;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object a(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        k0.d_2 itemScope = (k0.d_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        n1.p_2 composer = (n1.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags;
        // When the caller left the 0x6 bits unset, they are filled from the composer's g check on
        // the scope (4 or 2). When the 0x30 bits are unset, they are filled from the e check on
        // the index (32 or 16).
        if ((changed & 6) == 0) {
            flags = (((n1.u_2) composer).g(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }

        if ((changed & 0x30) == 0) {
            flags |= ((n1.u_2) composer).e(index) ? 32 : 16;
        }
        // Composition is skipped only when flags masked with 0x93 equal 146 (0x92): bits 2, 16 and
        // 128 set and bit 0 clear. For example, flags 0x12 masks to 18, not 146, so the row still
        // composes.
        boolean shouldCompose = (flags & 0x93) != 146;
        int forceFlag = flags & 1;
        n1.u_2 composerImpl = (n1.u_2) composer;
        if (composerImpl.P(forceFlag, shouldCompose)) {
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            PermissionFeature feature = (PermissionFeature) this.items.get(index);
            composerImpl.Z(-139720530);
            FeatureStateHolder featureState = (FeatureStateHolder) this.itemStates.get(index);
            FeatureListState itemsState = this.itemsState;
            boolean keysChanged = composerImpl.i(itemsState) | composerImpl.i(feature);
            Object remembered = composerImpl.M();
            // The click action is rebuilt only when itemsState or the feature differ from what the
            // composer recorded, or when nothing is stored yet. Otherwise the earlier
            // FeatureItemAction instance is reused.
            if (keysChanged || remembered == n1.o_2.d) {
                remembered = new FeatureItemAction(0, itemsState, feature);
                composerImpl.k0(remembered);
            }
            fo.a_2 onClick = (fo.a_2) remembered;
            Function1 onItemClick = this.onItemClick;
            PermissionsViewKt.FeatureItem(null,
                    feature, featureState, this.itemContent, onClick, onItemClick,
                    composerImpl, 64);
            // With three features, indices 0 and 1 get a divider inset at the start by
            // dividerInset, and index 2 gets none.
            if (index + 1 < itemsState.features.size()) {
                composerImpl.Z(-139339975);
                float inset = app.theme.Dimens.dividerInset;
                c4.a_2.c(androidx.compose.foundation.layout.a_2.p(a2.p_2.a, inset, 0.0F, 0.0F, 0.0F, 14),
                        0L, 0.0F, 0.0F, composerImpl, 0, 14);
            } else {
                composerImpl.Z(-143681370);
            }
            composerImpl.r(false);
            composerImpl.r(false);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return n0_2.a;
    }
}
