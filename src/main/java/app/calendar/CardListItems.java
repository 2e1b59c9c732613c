/*
 * Four-argument item callback for an indexed lazy list that looks up the card at each index and
 * renders it with TnaReportViews.sectionItem, passing the shared expanded flag and onClick. It
 * first builds a dirty mask from the incoming change mask, filling the scope and index bits from
 * the composer's g and e checks. It then either renders the item inside a Z/r group or calls S.
 */
package app.calendar;

import app.lambdas.DispatchLambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.function.o_2;
import n1.p_2;
import n1.u_2;
import n1.v_2;
import app.coroutines.util.n0_2;

public final class CardListItems implements o_2 {
    public final ArrayList cards;
    public final boolean expanded;
    public final Function1 onClick;

    public CardListItems(ArrayList cards, boolean expanded, DispatchLambda onClick) {
        this.cards = cards;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    @Override
    public final Object a(Object scope, Object indexValue, Object composer, Object changed) {
        k0.d_2 $this$Section = (k0.d_2) scope;
        int index = ((Number) indexValue).intValue();
        p_2 $composer = (p_2) composer;
        int $changed = ((Number) changed).intValue();
        int $dirty;
        // The scope bits are filled only when the caller left bits 6 empty: g on the scope gives 4
        // or 2, which is OR-ed with the incoming mask.
        if (($changed & 6) == 0) {
            $dirty = (((u_2) $composer).g($this$Section) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // The index bits work the same way: when bits 48 are empty, e(index) adds 32 or 16.
        if (($changed & 48) == 0) {
            $dirty |= ((u_2) $composer).e(index) ? 32 : 16;
        }

        u_2 composerImpl = (u_2) $composer;
        // Mask 147 covers bits 1, 2, 16 and 128, so the check is false only when bits 2, 16 and
        // 128 are set and bit 1 is clear, as in dirty 146.
        if (composerImpl.P(1 & $dirty, ($dirty & 147) != 146)) {
            if (v_2.f()) {
                v_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }

            // The index must be a valid position in cards, because get throws for any other value.
            ContentItem item = (ContentItem) this.cards.get(index);
            composerImpl.Z(1268393128);
            // The last argument keeps the index-derived bits: for dirty 36 (4 | 32), 36 & 126 is
            // 36, 36 << 3 is 288, and 288 & 896 is 256, so the scope bit 4 is dropped.
            TnaReportViews.sectionItem(null, item, index, this.expanded, this.onClick, composerImpl, ($dirty & 126) << 3 & 896);
            // Closes the Z group opened just before the sectionItem call.
            composerImpl.r(false);
            if (v_2.f()) {
                v_2.h();
            }
        } else {
            composerImpl.S();
        }

        return n0_2.a;
    }
}
