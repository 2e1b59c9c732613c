/*
 * Immutable value that ties a member, a project and an organization together by three long ids.
 * Equality, hash and text form are all built from the same three fields, so two instances with
 * matching ids are interchangeable as map keys or set members.
 */
package app.favorite;

import app.inject2.HashUtils;

public final class FavoriteProject {
    public final long memberId;
    public final long projectId;
    public final long orgId;

    public FavoriteProject(final long memberId, final long projectId, final long orgId) {
        this.memberId = memberId;
        this.projectId = projectId;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteProject)) {
            return false;
        }
        final FavoriteProject favoriteProject = (FavoriteProject)o;
        return this.memberId == favoriteProject.memberId && this.projectId == favoriteProject.projectId && this.orgId == favoriteProject.orgId;
    }

    @Override
    public final int hashCode() {
        final long memberId = this.memberId;
        final long projectId = this.projectId;
        // Each long is folded to an int by XOR-ing its high and low halves, then the three parts
        // are combined with the multiplier 31; for ids 1, 2, 3 this gives (1*31+2)*31+3 = 1026,
        // and any change here must keep equal objects hashing equally.
        final int n = (int)(memberId ^ memberId >>> 32);
        final int n2 = (int)(projectId ^ projectId >>> 32);
        final long orgId = this.orgId;
        return (n * 31 + n2) * 31 + (int)(orgId ^ orgId >>> 32);
    }

    @Override
    public final String toString() {
        final StringBuilder x = HashUtils.builderOf(this.memberId, "FavoriteProject(memberId=", ", projectId=");
        x.append(this.projectId);
        x.append(", orgId=");
        x.append(this.orgId);
        x.append(")");
        return x.toString();
    }
}
