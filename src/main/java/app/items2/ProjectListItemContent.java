/*
 * Draws a project's avatar from its name and color through AvatarComponentsKt.AvatarView, but only
 * when P accepts the change bits; otherwise it calls S.
 */
package app.items2;

import app.ui.avatar.AvatarComponentsKt;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class ProjectListItemContent implements fo.m {
    public final long color;
    public final String name;

    public ProjectListItemContent(String str, long j) {
        this.name = str;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        int intValue = ((Number) obj2).intValue();
        // An input of 1 gives z true and i 1, while 2 gives z false and i 0.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        u_2 composerImpl = (u_2) composer;
        if (composerImpl.P(i, z)) {
            if (v_2.f()) {
                v_2.i("com.acme.android.shared.components.items.HsListItem.Companion.ProjectListItem.<anonymous> (HsListItem.kt:203)");
            }
            String str = this.name;
            // A null name becomes an empty string, and detail and status are passed as null here.
            AvatarComponentsKt.AvatarView(null, null, str != null ? str : "", this.color, null, null, false, null, composerImpl, 0, 243);
            if (v_2.f()) {
                v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return n0_2.a;
    }
}
