/*
 * Carries a project's id, the id of the organization it belongs to, a name and an Avatar; all four
 * fields are final and set only in the constructor.
 */
package com.obleza.norsarix.core;

/**
 * Project details.
 */
// Value object
public class Project {


    final long id;
    final long organizationId;
    final String name;
    final Avatar avatar;

    public Project(
            long id,
            long organizationId,
            String name,
            Avatar avatar)
    {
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
        // For id 5 in organization 2 named Docs this gives
        // Project{id=5,organizationId=2,name=Docs,avatar=...}, where the avatar part comes from
        // Avatar's own toString.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("Project");
        __sbuf.append("{id=").append(id).append(",");
        __sbuf.append("organizationId=").append(organizationId).append(",");
        __sbuf.append("name=").append(name).append(",");
        __sbuf.append("avatar=").append(avatar);
        __sbuf.append("}");
        return __sbuf.toString();
    }


}
