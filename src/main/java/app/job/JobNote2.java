/*
 * Immutable job note holding an id, a ReportMember, a timestamp, text and an attachment list. It
 * compares field by field and has a matching hash, and toString labels it JobNote.
 */
package app.job;

import app.inject2.HashUtils;
import java.util.ArrayList;
import java.util.Date;
import app.lambdas.FragmentUtils;
import app.reports2.ReportMember;

public final class JobNote2 {
    public final long id;
    public final ReportMember member;
    public final Date recordedAt;
    public final String text;
    public final ArrayList attachments;

    public JobNote2(long id, ReportMember member, Date recordedAt, String text, ArrayList attachments) {
        this.id = id;
        this.member = member;
        this.recordedAt = recordedAt;
        this.text = text;
        this.attachments = attachments;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JobNote2) {
                JobNote2 other = (JobNote2) o;
                // Every object field is compared with equals, so member, recordedAt, text and
                // attachments must be non-null or a NullPointerException follows.
                if (this.id == other.id && this.member.equals(other.member) && this.recordedAt.equals(other.recordedAt) && this.text.equals(other.text) && this.attachments.equals(other.attachments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long l = this.id;
        // Folds the long id to 32 bits, then chains a 31-multiplier scheme through each field in
        // declaration order; e.g. id 1 with member hash m gives (m + 31) * 31.
        int hash = (this.member.hashCode() + (int)(l ^ l >>> 32L) * 31) * 31;
        // recordedAt and text are mixed in through HashUtils.mixHash and
        // FragmentUtils.mixStringHash with multiplier 31, and the attachments hash is added last.
        int combined = FragmentUtils.mixStringHash(HashUtils.mixHash(this.recordedAt, hash, 31), 31, this.text);
        return this.attachments.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "JobNote(id=" + this.id + ", member=" + this.member + ", recordedAt=" + this.recordedAt + ", text=" + this.text + ", attachments=" + this.attachments + ")";
    }
}
