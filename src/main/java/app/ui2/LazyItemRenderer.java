/*
 * Item-content lambda for an indexed lazy list (id 0) or a lazy grid (any other id), invoked with
 * the item scope, the item index, the composer and the change flags. Both variants first fold
 * whether the scope and the index changed into a dirty mask, then run the item body only when the
 * composer's P check passes. The list variant renders the string at that index through
 * RouteLaunchedEffect.renderer and marks it selected when its index equals the integer held in a
 * shared state. The grid variant hands the element at that index to a v1.c_2 content function.
 */
package app.ui2;

import androidx.customview.widget.a_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemRenderer implements Function4 {

    public final int id;
    /**
     * Id 0: an ArrayList of strings; any other id: a v1.c_2 content function.
     */
    public final Object source;
    /**
     * Id 0: an n1.f1_2 holding the selected index or null; any other id: the List of grid
     * elements.
     */
    public final Object items;

    public LazyItemRenderer(final int variant, final Object source_, final Object items_) {
        id = variant;
        source = source_;
        items = items_;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2, final Object pv3, final Object pv4) {
        final int cState = id;

        final int index = ((Number) pv2).intValue();
        final n1.p_2 composer = (n1.p_2) pv3;
        final int cTags = ((Number) pv4).intValue();

        switch (cState) {
            case 0: {
                final k0.d_2 itemScope = (k0.d_2) pv1;
                final n1.f1_2 selectedState = (n1.f1_2) this.items;
                int dirty;
                // When the mask-6 bits of cTags are clear, g's answer for the scope is folded in
                // as 4 or 2; otherwise cTags is kept as given. E.g. cTags 0 with g returning false
                // gives dirty 2.
                if ((cTags & 6) == 0) {
                    dirty = (((n1.u_2) composer).g(itemScope) ? 4 : 2) | cTags;
                } else {
                    dirty = cTags;
                }
                // The index is handled the same way under mask 48: 32 if e returns true, 16 if
                // not. E.g. dirty 2 becomes 18.
                if ((cTags & 48) == 0) {
                    dirty |= ((n1.u_2) composer).e(index) ? 32 : 16;
                }
                boolean selected = true;
                final n1.u_2 composerImpl = (n1.u_2) composer;
                // (dirty & 147) != 146 is false only when bits 1, 4 and 7 are set and bit 0 is
                // clear. E.g. dirty 18 masks to 18, not 146, so the body runs.
                if (composerImpl.P(dirty & 1, (dirty & 147) != 146)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }

                    // get throws IndexOutOfBoundsException when index is outside source.
                    final String text = (String) ((ArrayList) this.source).get(index);
                    composerImpl.Z(1637195773);
                    final a_2 renderer = RouteLaunchedEffect.renderer;

                    final Integer rangeIndex = (Integer) selectedState.getValue();
                    // A null state value selects nothing; otherwise only the matching index is
                    // selected, e.g. value 2 selects index 2 alone.
                    if (rangeIndex == null || index != rangeIndex.intValue()) {
                        selected = false;
                    }

                    // A new RenderedRouteUpdate is created and stored with k0 when g returns true
                    // for selectedState or when M returns the sentinel n1.o_2.d; otherwise the
                    // stored instance is reused.
                    boolean result = composerImpl.g(selectedState);
                    Object fC = composerImpl.M();
                    if (result || fC == n1.o_2.d) {
                        fC = new RenderedRouteUpdate(selectedState, 0);
                        composerImpl.k0(fC);
                    }
                    // (dirty & 126) >> 3 & 14 moves the index bits (mask 48) down into mask 6, and
                    // 24576 is added. E.g. dirty 18 gives 2, so 24578 is passed.
                    renderer.z(index, selected, text, (Function1) fC, composerImpl, (dirty & 126) >> 3 & 14 | 24576);
                    composerImpl.r(false);
                    if (n1.v_2.f()) {
                        n1.v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                break;
            }

            default: {
                final l0.k_2 gridScope = (l0.k_2) pv1;
                int dirty;
                if ((cTags & 6) == 0) {
                    dirty = (((n1.u_2) composer).g(gridScope) ? 4 : 2) | cTags;
                } else {
                    dirty = cTags;
                }
                if ((cTags & 48) == 0) {
                    dirty |= ((n1.u_2) composer).e(index) ? 32 : 16;
                }
                final n1.u_2 composerImpl = (n1.u_2) composer;
                // Unlike the list variant, this branch makes no Z or r calls. The content receives
                // the scope, the index, the element at that index and dirty with bit 0 and all
                // bits above 6 cleared.
                if (composerImpl.P(dirty & 1, (dirty & 147) != 146)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
                    }

                    ((v1.c_2) this.source)
                            .h(gridScope, index, ((List) this.items).get(index), composerImpl, (dirty & 126));
                    if (n1.v_2.f()) {
                        n1.v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
