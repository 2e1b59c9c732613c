/*
 * Draws the avatar for a base list item from a name, a color, a detail and an optional status,
 * passing these to AvatarComponentsKt.AvatarView when P accepts the change bits.
 */
package app.items2;

import app.ui.avatar.AvatarComponentsKt;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class BaseListItemContent implements fo.m {
    public final long color;
    public final Boolean status;
    public final String name;
    public final String detail;

    public BaseListItemContent(String str, long j, String str2, Boolean bool) {
        this.name = str;
        this.color = j;
        this.detail = str2;
        this.status = bool;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        int intValue = ((Number) obj2).intValue();
        // z is false only when the low two bits equal 2, so an input of 6 gives z false and i 0.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        u_2 composerImpl = (u_2) composer;
        if (composerImpl.P(i, z)) {
            if (v_2.f()) {
                v_2.i("com.acme.android.shared.components.items.HsListItem.Companion.BaseListItem.<anonymous> (HsListItem.kt:370)");
            }
            String str = this.name;
            // A null name is drawn as an empty string, while detail and status are passed through
            // unchanged.
            AvatarComponentsKt.AvatarView(a2.p_2.a, null, str != null ? str : "", this.color, this.detail, this.status, false, null, composerImpl, 6, 194);
            if (v_2.f()) {
                v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return n0_2.a;
    }
}
