/*
 * Indexed lazy-list item callback that renders each LazyItemRenderer from items through
 * AndroidApiCompat.renderItem, using the config from the shared OrganizationModel. It builds a
 * dirty mask from the incoming one with the composer's g and e checks. When P passes, it opens a Z
 * group, draws the optional divider and then the item, and closes the group; otherwise it calls S.
 */
package app.lazy;

import app.theme.Dimens;

import app.function.o_2;

import java.util.List;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class ItemsIndexedContent implements o_2 {
    /**
     * Declared as Object but cast to List on every call; the constructor only accepts a List.
     */
    public final Object items;
    public final OrganizationModel state;

    public ItemsIndexedContent(List items, OrganizationModel state) {
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object a(Object scope, Object indexValue, Object composer, Object changed) {
        k0.d_2 $this$items = (k0.d_2) scope;
        int index = ((Number) indexValue).intValue();
        p_2 $composer = (p_2) composer;
        int $changed = ((Number) changed).intValue();
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (((u_2) $composer).g($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // When the index bits 48 are empty, e(index) fills them with 32 or 16.
        if (($changed & 48) == 0) {
            $dirty |= ((u_2) $composer).e(index) ? 32 : 16;
        }

        u_2 composerImpl = (u_2) $composer;
        // The check is false only when the bits under mask 147 equal 146, as in dirty 146; dirty
        // 147 and dirty 18 both pass.
        if (composerImpl.P(1 & $dirty, ($dirty & 147) != 146)) {
            if (v_2.f()) {
                v_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }

            LazyItemRenderer item = (LazyItemRenderer) ((List) items).get(index);
            composerImpl.Z(1876262118);
            // Every item after the first is preceded by an inset divider.
            if (index > 0) {
                // Each branch opens its own Z group with a different key, and the r(false) after
                // the if closes whichever group was opened.
                composerImpl.Z(1876273432);
                float startPadding = Dimens.dividerInset;
                c4.a_2.c(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.p(a2.p_2.a, startPadding, 0.0F, 0.0F, 0.0F, 14), 1.0F), 1), 0L, 0.0F, 0.0F, composerImpl, 0, 14);
            } else {
                composerImpl.Z(1872704433);
            }

            composerImpl.r(false);
            // The item renders after the divider group closes; the r(false) that follows closes
            // the outer Z group opened before the index check.
            AndroidApiCompat.renderItem(item, this.state.config, composerImpl, 0);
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
