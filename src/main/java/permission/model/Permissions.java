/*
 * Value object for three permission flags, where canViewWeb is always a copy of canInviteMember.
 * equals, hashCode and toString cover all three flags, so instances built from the same two
 * constructor arguments are equal.
 */
package permission.model;

import app.draratia.ProtoHelpers;

public final class Permissions {
    public final boolean canViewWeb;
    public final boolean canCreateProject;
    public final boolean canInviteMember;

    public Permissions(boolean canCreateProject, boolean canInviteMember) {
        this.canCreateProject = canCreateProject;
        this.canInviteMember = canInviteMember;
        this.canViewWeb = canInviteMember;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Permissions)) {
            return false;
        }
        Permissions other2 = (Permissions) other;
        if (this.canCreateProject != other2.canCreateProject) {
            return false;
        }
        if (this.canInviteMember != other2.canInviteMember) {
            return false;
        }
        return this.canViewWeb == other2.canViewWeb;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 when true and 1237 when false, as Boolean.hashCode does,
        // combined as ((a*31)+b)*31+c; with all three true: 1231*31=38161, +1231=39392,
        // *31=1221152, +1231=1222383.
        int i;
        int result;

        if (this.canCreateProject) {
            i = 1231;
        } else {
            i = 1237;
        }
        result = i * 31;

        if (this.canInviteMember) {
            i = 1231;
        } else {
            i = 1237;
        }
        result = (result + i) * 31;

        if (this.canViewWeb) {
            i = 1231;
        } else {
            i = 1237;
        }
        result = (result + i);

        return result;
    }

    @Override
    public final String toString() {
        // The text begins with "Data(" rather than the class name; the last flag and ")" are
        // handed to ProtoHelpers.appendBooleanSuffix, whose result is returned.
        StringBuilder builder = new StringBuilder("Data(canCreateProject=");
        builder.append(this.canCreateProject);
        builder.append(", canInviteMember=");
        builder.append(this.canInviteMember);
        builder.append(", canViewWeb=");
        return ProtoHelpers.appendBooleanSuffix(builder, this.canViewWeb, ")");
    }
}
