/*
 * Immutable member record with an id, a name and an avatar, plus getters and a toString that lists
 * all three fields.
 */
package com.obleza.norsarix.core;

/**
 * Member details.
 */
// Value object
public class Member {

    final long id;
    final String name;
    final Avatar avatar;

    /**
     * The constructor stores the values as given and makes no null checks.
     */
    public Member(long id, String name, Avatar avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    @Override
    public String toString() {
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("Member");
        __sbuf.append("{id=").append(id).append(",");
        __sbuf.append("name=").append(name).append(",");
        __sbuf.append("avatar=").append(avatar);
        __sbuf.append("}");
        return __sbuf.toString();
    }
}
