/*
 * Serves two composables from one class and picks between them by kind. Kind 0 renders
 * AvatarComponentsKt.MemberAvatarWithOnlineBadge with the parcel as a ReportMember, and any other
 * value calls com.bumptech.glide.c_2.e with the parcel as an ActivityViewData.
 */
package app.ui.avatar;

import android.os.Parcelable;

import activity3.ActivityViewData;

import app.reports2.ReportMember;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class ParcelableLambda implements fo.m {
    /**
     * kind selects the branch in invoke. It is the constructor's last parameter, so callers pass
     * it after flagsB.
     */
    public final int kind;
    public final a2.s_2 holder;
    public final Parcelable parcel;
    public final boolean visible;
    public final int flagsA;
    public final int flagsB;

    public ParcelableLambda(a2.s_2 holder, Parcelable parcel, boolean visible, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.parcel = parcel;
        this.visible = visible;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object o1) {
        // The parcel's runtime type must match kind: a ReportMember for 0 and an ActivityViewData
        // otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ReportMember member = (ReportMember) this.parcel;
                n1.p_2 composer2 = (n1.p_2) composer;
                ((Integer) o1).intValue();
                // Both branches set the lowest bit of flagsA, so 6 becomes 7, and both pass flagsB
                // unchanged.
                int updated = b0_2.J(flagsA | 1);
                AvatarComponentsKt.MemberAvatarWithOnlineBadge(holder, member, visible, composer2, updated, this.flagsB);
                break;
            default:
                ActivityViewData data = (ActivityViewData) this.parcel;
                n1.p_2 composer3 = (n1.p_2) composer;
                ((Integer) o1).intValue();
                int updated3 = b0_2.J(flagsA | 1);
                com.bumptech.glide.c_2.e(holder, data, visible, composer3, updated3, this.flagsB);
                break;
        }

        return n0_2.a;
    }
}
