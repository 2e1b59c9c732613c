/*
 * A titled group of values, with equality, hashing and text built from both fields.
 */
package app.projects2;

import java.util.ArrayList;

public final class Section {
    public final String title;
    public final ArrayList values;

    public Section(String title, ArrayList values) {
        this.title = title;
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Section) {
                Section that = (Section) obj;
                // A null title or values field throws NullPointerException here and in hashCode.
                if (!title.equals(that.title)) {
                    return false;
                }
                else if (!values.equals(that.values)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title hash is weighted by 31. For example, title "A" (hash 65) with an empty list
        // gives 65*31 + 1 = 2016.
        return values.hashCode() + (title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Section(title=" + title + ", values=" + values + ")";
    }
}
