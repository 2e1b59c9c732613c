/*
 * Holds a min and a max count and precomputes their difference and an empty flag. Equality and
 * hashing use only the two counts.
 */
package app.forms2;

public final class TextFieldConstraints {
    public final int minCount;
    public final int maxCount;
    public final int range;
    public final boolean isEmpty;

    public TextFieldConstraints(int minCount, int maxCount) {
        this.minCount = minCount;
        this.maxCount = maxCount;
        // No ordering is enforced: (2,5) gives range 3, while (5,2) gives -3.
        this.range = maxCount - minCount;
        // True only for (0,0). For example, (3,3) has range 0 but is not empty.
        this.isEmpty = maxCount == minCount && minCount == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldConstraints)) {
            return false;
        }
        TextFieldConstraints other = (TextFieldConstraints) obj;
        return this.minCount == other.minCount && this.maxCount == other.maxCount;
    }

    @Override
    public final int hashCode() {
        return (this.minCount * 31) + this.maxCount;
    }

    @Override
    public final String toString() {
        return "TextFieldConstraints(minCount=" + this.minCount + ", maxCount=" + this.maxCount + ")";
    }
}
