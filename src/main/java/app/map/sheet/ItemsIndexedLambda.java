/*
 * Per-row body for an indexed lazy list: for index t3 it reads the Keyed entry from items and
 * renders it. A MemberData entry becomes a full-width member row with padding, a click handler and
 * an optional divider; a KeyedItem becomes a group header through MemberListGroupHeader; any other
 * type throws. The click handler is built from the captured state and callbacks, so it is rebuilt
 * when either of them or the row item changes.
 */
package app.map.sheet;

import app.support.Modifier;
import app.support.p_2;
import kotlin.jvm.functions.Function4;
import app.items2.SharedInstanceHolder;
import app.map.ui.Keyed;
import app.map.ui.KeyedItem;
import app.map.ui.MemberData;
import app.map.ui.State;
import app.reports2.ReportMember;
import app.theme.Dimens;
import ar.b_2;
import app.coroutines2.h1_2;
import f2.k_2;
import i0.PaddingValuesImpl;
import i0.j2_2;
import java.util.List;
import app.items.LazyItemScope;
import kotlin.jvm.functions.Function1;
import n1.Composer;
import n1.ComposerImpl;
import n1.ComposerKt;
import app.coroutines.util.n0_2;
import v1.ComposableLambda;

public final class ItemsIndexedLambda implements Function4 {
    public final k_2 state;
    public final List items;
    public final b_2 scope;
    public final State callbacks;

    public ItemsIndexedLambda(
            List items,
            k_2 state,
            State callbacks,
            b_2 scope) {
        this.items = items;
        this.state = state;
        this.callbacks = callbacks;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope lazyItemScope = (LazyItemScope) p1;
        int t3 = ((Number) p2).intValue();
        Composer obj3 = (Composer) p3;
        int t4 = ((Number) p4).intValue();
        int t;
        // Bits 1-2 of t4 are filled only when the caller left them zero: 4 if the scope changed,
        // otherwise 2. Bits 4-5 likewise get 32 or 16 for the index.
        if ((t4 & 6) == 0) {
            t = (((ComposerImpl) obj3).g(lazyItemScope) ? 4 : 2) | t4;
        } else {
            t = t4;
        }
        if ((t4 & 0x30) == 0) {
            t |= ((ComposerImpl) obj3).e(t3) ? 32 : 16;
        }
        // 146 is 0x92, the masked value when bit 7 is set and scope and index report 2 and 16. For
        // example, t = 0x92 gives flag false, while t = 0xA2 (index changed) masks to 0x82, so
        // flag is true.
        boolean flag = (t & 0x93) != 146;
        int skipFlag = t & 1;
        ComposerImpl composerImpl = (ComposerImpl) obj3;
        if (composerImpl.P(skipFlag, flag)) {
            if (ComposerKt.f()) {
                ComposerKt.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            Keyed item = (Keyed) this.items.get(t3);
            composerImpl.Z(1734347511);
            boolean isMember = item instanceof MemberData;
            p_2 companion = p_2.a;
            if (isMember) {
                composerImpl.Z(1734398722);
                Modifier modifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                MemberData memberData = (MemberData) item;
                ReportMember member = memberData.member;
                float verticalPadding = Dimens.verticalPadding;
                float horizontalPadding = Dimens.horizontalPadding;
                // Horizontal padding goes to the left and right, vertical padding to the top and
                // bottom. horizontalPadding is reused below as the divider's fourth argument.
                PaddingValuesImpl paddingValues = new PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                k_2 state = this.state;
                boolean stateChanged = composerImpl.i(state);
                State callbacks = this.callbacks;
                boolean callbacksChanged = stateChanged | composerImpl.g(callbacks);
                // invalid combines the checks on state, callbacks and item. A new
                // MemberClickHandler is built only when invalid is true or the value from
                // composerImpl.M() equals n1.o_2.d; otherwise that value is used as the handler.
                boolean invalid = composerImpl.i(item) | callbacksChanged;
                Object onClick = composerImpl.M();
                if (invalid || onClick == n1.o_2.d) {
                    onClick = new MemberClickHandler(state, 0, callbacks, memberData);
                    composerImpl.k0(onClick);
                }
                Function1 function = (Function1) onClick;
                ComposableLambda content = v1.d_2.e(-761597990, new j2_2(memberData, 1), composerImpl);
                SharedInstanceHolder.INSTANCE.Item(modifier, member, false, false, null, paddingValues, function, content, null, composerImpl, 817913862, 268);
                // A divider follows a member unless it is the last item or a group header comes next.
                List list = this.scope;
                // The bound check keeps get(t3 + 1) in range. For example, with size 3, index 2
                // gets no divider, and index 1 gets one only if entry 2 is not a KeyedItem.
                if (t3 < list.size() - 1 && !(list.get(t3 + 1) instanceof KeyedItem)) {
                    composerImpl.Z(1735467633);
                    c4.a_2.c(null, 0L, 0.0F, horizontalPadding, composerImpl, 0, 7);
                } else {
                    composerImpl.Z(1712763016);
                }
                composerImpl.r(false);
                composerImpl.r(false);
            } else {
                // Rows are limited to MemberData and KeyedItem; any other Keyed type ends in the
                // exception from h1_2.o.
                if (!(item instanceof KeyedItem)) {
                    throw h1_2.o(composerImpl, -1883715956, false);
                }
                composerImpl.Z(1735691391);
                MapBottomSheetScaffold2Kt.MemberListGroupHeader(androidx.compose.foundation.layout.c_2.d(companion, 1.0F), (KeyedItem) item, composerImpl, 6);
                composerImpl.r(false);
            }
            composerImpl.r(false);
            if (ComposerKt.f()) {
                ComposerKt.h();
            }
        } else {
            composerImpl.S();
        }
        return n0_2.a;
    }

}
