/*
 * Value holder for one note: its author member, time text, message text and attachment list.
 * Equality, hashing and the text form all cover the four fields.
 */
package app.compose.screens;

import java.util.ArrayList;

import app.lambdas.FragmentUtils;

import app.reports2.ReportMember;

public final class NoteDataItem {
    public final ArrayList attachments;
    public final ReportMember member;
    public final String message;
    public final String time;

    public NoteDataItem(ReportMember member, String str, String str2, ArrayList arrayList) {
        this.member = member;
        this.time = str;
        this.message = str2;
        this.attachments = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteDataItem)) {
            return false;
        }
        NoteDataItem other = (NoteDataItem) obj;
        // Fields are compared by calling equals on this object's values, so all four must be
        // non-null here. Attachments match only when the lists hold equal elements in the same
        // order.
        if (!this.member.equals(other.member) || !this.time.equals(other.time) || !this.message.equals(other.message) || !this.attachments.equals(other.attachments)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The member hash times 31 is folded with the time and then the message through
        // combineHashString. The attachments hash is added last.
        return this.attachments.hashCode() + FragmentUtils.combineHashString(FragmentUtils.combineHashString(this.member.hashCode() * 31, 31, this.time), 31, this.message);
    }

    public final String toString() {
        return "NoteDataItem(member=" + this.member + ", time=" + this.time + ", message=" + this.message + ", attachments=" + this.attachments + ")";
    }
}
