/*
 * A four-argument item callback for an indexed lazy list. It fetches the LabelComposable at the
 * index and draws it as a time entry, passing through the stored item callback. A divider goes
 * before each row except the first, and the S() path skips drawing when the composer's P check
 * returns false.
 */
package app.projects2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.compose.util.UiHelpers;

import app.theme.Dimens;

import app.items.d_2;

import n1.p_2;
import n1.u_2;
import n1.v_2;

public final class ItemsIndexedContent implements Function4 {
    public final Object items;
    public final Function1 itemContent;

    public ItemsIndexedContent(List list, Function1 function1) {
        this.items = list;
        this.itemContent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        d_2 itemScope = (d_2) obj;
        int intValue = ((Number) obj2).intValue();
        p_2 composer = (p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i = intValue2;
        // The composer is asked about the scope and index only when those incoming bit groups are
        // zero. With incoming 0 and g and e both false, i becomes 2|16 = 18, and 18 & 147 = 18, so
        // P gets true.
        if ((intValue2 & 6) == 0) {
            i = intValue2 | (((u_2) composer).g(itemScope) ? 4 : 2);
        }
        if ((intValue2 & 48) == 0) {
            i |= ((u_2) composer).e(intValue) ? 32 : 16;
        }
        if (((u_2) composer).P(i & 1, (i & 147) != 146)) {
            if (v_2.f()) {
                v_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            LabelComposable labelComposable = (LabelComposable) ((List) this.items).get(intValue);
            u_2 composerImpl = (u_2) composer;
            // Two Z calls are made on each path, and each is closed by one of the two r(false)
            // calls that follow.
            composerImpl.Z(227172776);
            // Only indices above 0 get a divider, so three items produce dividers before items 1
            // and 2.
            if (intValue > 0) {
                composerImpl.Z(227182416);
                UiHelpers.Divider(null, 0L, Dimens.dividerThickness, Dimens.horizontalPadding, composerImpl, 0, 3);
            } else {
                composerImpl.Z(216249739);
            }
            composerImpl.r(false);
            // Only start padding is set; the other three sides are 0.
            TimesheetsScreenKt.timeEntryItem(androidx.compose.foundation.layout.a_2.p(a2.p_2.a, Dimens.horizontalPadding, 0.0f, 0.0f, 0.0f, 14), labelComposable, this.itemContent, composerImpl, 0);
            composerImpl.r(false);
            if (v_2.f()) {
                v_2.h();
            }
        } else {
            ((u_2) composer).S();
        }
        return Unit.INSTANCE;
    }
}
