/*
 * Renders one row of a lazy list from a shared List, choosing the row type by variant. Variant 0
 * draws a ProjectStatsItem through SwitchComposables.itemCard. Any other variant draws a
 * NoteListItem through TnaReportDetailsScreenKt.noteListItem, with an extra c4.a_2.c call before
 * every row after the first. Both branches first fold the incoming change bits and the composer's
 * checks on the item scope and index into a dirty mask, then pass that mask to P to choose between
 * drawing the row and calling S. The index comes straight from the caller and goes directly into
 * List.get.
 */
package app.coroutine.delay;

import app.stats.ui.SwitchComposables;
import app.theme.Dimens;
import app.ui.composables.NoteListItem;
import app.ui.composables.TnaReportDetailsScreenKt;

import app.function.o_2;

import java.util.List;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class LazyItemContent implements o_2 {
    /**
     * 0 selects the project stats card branch; every other value selects the note branch.
     */
    public final int variant;
    /**
     * Held as Object and cast to List on each call; elements must be ProjectStatsItem for variant
     * 0 and NoteListItem otherwise, or the cast throws ClassCastException.
     */
    public final Object items;

    /**
     * Takes the list first and the variant second.
     */
    public LazyItemContent(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    /**
     * Receives the item scope, the row index as a Number, the composer and the incoming change
     * bits, and returns n0_2.a on every path.
     */
    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                k0.d_2 itemScope = (k0.d_2) obj;
                int intValue = ((Number) obj2).intValue();
                p_2 composer = (p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Change bits: 6 covers the item scope, 0x30 the index.
                int dirty;
                // When neither bit of 6 is set, g on the item scope picks 4 or 2, so with
                // intValue2 = 0 and g true the mask starts at 4.
                if ((intValue2 & 6) == 0) {
                    dirty = (((u_2) composer).g(itemScope) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                // e on the index adds 32 or 16 only when the caller left 48 clear; continuing the
                // example with e false gives 4 | 16 = 20.
                if ((intValue2 & 48) == 0) {
                    dirty |= ((u_2) composer).e(intValue) ? 32 : 16;
                }
                u_2 composerImpl = (u_2) composer;
                // P gets false only when the bits under 147 equal exactly 146; for 20, 20 & 147 =
                // 16, so the second argument is true.
                if (composerImpl.P(dirty & 1, (dirty & 147) != 146)) {
                    if (v_2.f()) {
                        v_2.i("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // List.get throws IndexOutOfBoundsException for an index outside the list, so
                    // the caller's item count must match items.
                    ProjectStatsItem projectStatsItem = (ProjectStatsItem) ((List) this.items).get(intValue);
                    composerImpl.Z(375417025);
                    // The card's modifier starts from a2.p_2.a with c_2.d at 1.0f and then passes
                    // through a_2.n twice, first with 20 and then with Dimens.spacingMedium.
                    SwitchComposables.itemCard(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f), 20, 0.0f, 2), 0.0f, Dimens.spacingMedium, 1), projectStatsItem, composerImpl, 0);
                    // Each Z call in this branch is matched by an r(false) call before the
                    // optional v_2.h.
                    composerImpl.r(false);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return n0_2.a;
            }
            default: {
                k0.d_2 itemScope2 = (k0.d_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                p_2 composer2 = (p_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int dirty2;
                // Same dirty-mask folding as variant 0, applied to the note row's scope and index.
                if ((intValue4 & 6) == 0) {
                    dirty2 = (((u_2) composer2).g(itemScope2) ? 4 : 2) | intValue4;
                } else {
                    dirty2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    dirty2 |= ((u_2) composer2).e(intValue3) ? 32 : 16;
                }
                u_2 composerImpl2 = (u_2) composer2;
                // The test is negated here: a false P result goes straight to S, otherwise the
                // note row is drawn.
                if (!composerImpl2.P(dirty2 & 1, (dirty2 & 147) != 146)) {
                    composerImpl2.S();
                } else {
                    if (v_2.f()) {
                        v_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    NoteListItem noteListItem = (NoteListItem) ((List) this.items).get(intValue3);
                    composerImpl2.Z(-1044727112);
                    a2.p_2 modifierCompanion = a2.p_2.a;
                    // Only rows after the first get the extra c4.a_2.c call; index 0 takes the
                    // Z(-1056130556) path instead.
                    if (intValue3 > 0) {
                        composerImpl2.Z(-1044717503);
                        float f2 = Dimens.spacingSmall;
                        c4.a_2.c(androidx.compose.foundation.layout.a_2.p(modifierCompanion, Dimens.spacingLarge, f2, 0.0f, Dimens.spacingMedium, 4), 0L, 0.0f, 0.0f, composerImpl2, 0, 14);
                    } else {
                        composerImpl2.Z(-1056130556);
                    }
                    // Both paths of the index test reach this r(false), pairing it with
                    // Z(-1044717503) or Z(-1056130556); the r(false) after the note row pairs with
                    // Z(-1044727112).
                    composerImpl2.r(false);
                    // The note row's modifier is a2.p_2.a passed through a_2.n with
                    // Dimens.spacingLarge.
                    TnaReportDetailsScreenKt.noteListItem(androidx.compose.foundation.layout.a_2.n(modifierCompanion, Dimens.spacingLarge, 0.0f, 2), noteListItem, composerImpl2, 0);
                    composerImpl2.r(false);
                    if (v_2.f()) {
                        v_2.h();
                    }
                }
                return n0_2.a;
            }
        }
    }
}
