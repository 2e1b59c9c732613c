/*
 * Immutable record of a member's job, made of an id and a title, with getters and a toString such
 * as MemberJob{id=3,title=Inspect}.
 */
package com.obleza.norsarix.core;

/**
 * A job scheduled for a member.
 */
// Value object
public class MemberJob {

    final long id;
    final String title;

    public MemberJob(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("MemberJob");
        __sbuf.append("{id=").append(id).append(",");
        __sbuf.append("title=").append(title);
        __sbuf.append("}");
        return __sbuf.toString();
    }
}
