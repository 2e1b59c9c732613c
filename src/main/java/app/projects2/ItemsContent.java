/*
 * A four-argument item callback for a lazy list. It picks the row at the given index and draws it
 * either as a project summary row or as a member row, depending on kind. Both branches first merge
 * change bits for the item scope and index into the incoming flags, then either draw the row or
 * call S() when the composer's P check returns false.
 */
package app.projects2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.components.AlertDialogKt;

import app.compose.lambda.IndexedItemLambda;

import app.graph.ListItemContent;

import app.memberstats.MemberItem;
import app.memberstats.MemberStatsState;

import app.reports2.ReportMember;

import app.theme.Dimens;

import activity3.ActivityViewData;

import i0.n1_2;

import app.items.d_2;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import v1.c_2;

public final class ItemsContent implements Function4 {
    /**
     * Cast to ProjectSummary when kind is 0 and to MemberStatsState otherwise; a mismatched object
     * throws ClassCastException.
     */
    public final Object state;
    /**
     * For kind 0 this must be an ArrayList of ItemData, since it is cast to ArrayList. For other
     * kinds it is read as a List of MemberItem.
     */
    public final List items;
    public final int kind;

    public ItemsContent(List list, Object state, int kind) {
        this.kind = kind;
        this.items = list;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only kind 0 draws project summary rows; every other kind value falls to the member-row
        // branch.
        switch (kind) {
        case 0: {
            d_2 itemScope = (d_2) obj;
            int intValue = ((Number) obj2).intValue();
            p_2 composer = (p_2) obj3;
            int intValue2 = ((Number) obj4).intValue();
            int i = intValue2;
            // The composer is asked about the scope and index only when the caller left those bit
            // groups at zero. For example, incoming 0 with g true and e false gives 4|16 = 20.
            // Then 20 & 147 = 16, which differs from 146, so P gets true.
            if ((intValue2 & 6) == 0) {
                i = intValue2 | (((u_2) composer).g(itemScope) ? 4 : 2);
            }
            if ((intValue2 & 48) == 0) {
                i |= ((u_2) composer).e(intValue) ? 32 : 16;
            }
            // If P returns false, the row is not drawn and S() is called instead.
            if (((u_2) composer).P(i & 1, (i & 147) != 146)) {
                // The v_2.i call is made only when v_2.f() is true, and the closing v_2.h() is
                // guarded by the same test.
                if (v_2.f()) {
                    v_2.i("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                }
                // The index comes from the caller and is not range-checked; an out-of-range index
                // throws.
                ItemData itemData = (ItemData) ((ArrayList) items).get(intValue);
                u_2 composerImpl = (u_2) composer;
                // Each Z call here is matched by the r(false) call after the row is drawn.
                composerImpl.Z(1069401093);
                ProjectSummary projectSummary = (ProjectSummary) state;
                // Every row gets the same maxTime from the summary, with horizontal padding only
                // and full width.
                TimesheetsScreenKt.projectSummaryItem(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f), Dimens.horizontalPadding, 0.0f, 2), itemData, projectSummary.maxTime, composerImpl, 0);
                composerImpl.r(false);
                if (v_2.f()) {
                    v_2.h();
                }
            } else {
                ((u_2) composer).S();
            }
            break;
        }
        default: {
            d_2 itemScope = (d_2) obj;
            int intValue = ((Number) obj2).intValue();
            p_2 composer = (p_2) obj3;
            int intValue2 = ((Number) obj4).intValue();
            MemberStatsState statsState = (MemberStatsState) state;
            u_2 composerImpl = (u_2) composer;
            int i = intValue2;
            if ((intValue2 & 6) == 0) {
                i = intValue2 | (composerImpl.g(itemScope) ? 4 : 2);
            }
            if ((intValue2 & 48) == 0) {
                i |= composerImpl.e(intValue) ? 32 : 16;
            }
            if (composerImpl.P(i & 1, (i & 147) != 146)) {
                if (v_2.f()) {
                    v_2.i("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                }
                MemberItem memberItem = (MemberItem) items.get(intValue);
                composerImpl.Z(630624716);
                a2.s_2 d = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f);
                float f2 = Dimens.horizontalPadding;
                float g = Dimens.verticalPadding;
                a2.s_2 modifier2 = d;
                // Applies the horizontal padding at the start and the vertical padding at top and
                // bottom.
                n1_2 paddingValues = androidx.compose.foundation.layout.a_2.b(f2, g, 0.0f, g, 4);
                ReportMember reportMember = memberItem.member;
                ActivityViewData activityViewData = memberItem.activity;
                // The single | makes both i calls run even when the first already returns true.
                boolean a = composerImpl.i(statsState) | composerImpl.i(memberItem);
                Object y = composerImpl.M();
                // Reuse the remembered callback unless its inputs changed or nothing is remembered yet
                if (a || y == n1.o_2.d) {
                    Object obj7 = new IndexedItemLambda(3, statsState, memberItem);
                    composerImpl.k0(obj7);
                    y = obj7;
                }
                Function1 function1 = (Function1) y;
                c_2 content19 = v1.d_2.e(1727438788, new j1.u_2(memberItem, 1), composerImpl);
                c_2 composableImpl = v1.d_2.e(-362348037, new ListItemContent(memberItem, 1), composerImpl);
                // The shift binds tighter than |, so ActivityViewData.$stable is shifted by 12
                // first and then merged into the constant.
                AlertDialogKt.INSTANCE.showItem(modifier2, reportMember, false, false, activityViewData, paddingValues, function1, content19, composableImpl, composerImpl, 0x36c00006 | ActivityViewData.$stable << 12, 12);
                composerImpl.r(false);
                if (v_2.f()) {
                    v_2.h();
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
