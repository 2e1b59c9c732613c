/*
 * Carries a title, a subtitle and two flags, allowed and immutable, in final fields with getters
 * and a toString. Nothing here derives one field from another, so every combination of the two
 * flags can be built.
 */
package com.obleza.norsarix.core;

public class Collision {
    /*package*/ final String title;
    /*package*/ final String subtitle;
    /*package*/ final boolean allowed;
    /*package*/ final boolean immutable;

    /**
     * No argument is checked, so null strings are kept and print as "null".
     */
    public Collision(
            String title,
            String subtitle,
            boolean allowed,
            boolean immutable) {
        this.title = title;
        this.subtitle = subtitle;
        this.allowed = allowed;
        this.immutable = immutable;
    }

    public boolean getAllowed() {
        return this.allowed;
    }

    public boolean getImmutable() {
        return this.immutable;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // Both flags print as true or false after the two strings.
        return "Collision{" +
                "title=" + this.title +
                ",subtitle=" + this.subtitle +
                ",allowed=" + this.allowed +
                ",immutable=" + this.immutable +
        "}";
    }
}
