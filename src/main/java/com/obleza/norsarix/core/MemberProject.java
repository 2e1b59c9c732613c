/*
 * Holds a project's id, an organization id, a name and an Avatar. All four fields are final and
 * set once by the constructor, and toString prints them.
 */
package com.obleza.norsarix.core;

public class MemberProject {
    final  long id;
    final  long organizationId;
    final String name;
    final Avatar avatar;
    public MemberProject(long id, long organizationId, String name, Avatar avatar) {
        this.id = id;
        this.organizationId = organizationId;
        this.name = name;
        this.avatar = avatar;
    }
    public Avatar getAvatar() {
        return avatar;
    }
    public long getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public long getOrganizationId() {
        return organizationId;
    }
    @Override
    public String toString() {
        // Produces MemberProject{id=..,organizationId=..,name=..,avatar=..}. A null name or avatar
        // prints as the text null, because StringBuilder.append writes null references that way.
        StringBuilder builder = new StringBuilder();
        builder.append("MemberProject{");
        builder.append("id=");
        builder.append(id);
        builder.append(",organizationId=");
        builder.append(organizationId);
        builder.append(",name=");
        builder.append(name);
        builder.append(",avatar=");
        builder.append(avatar);
        builder.append("}");
        return builder.toString();
    }
}
