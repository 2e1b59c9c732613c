/*
 * Value key made of a listType and a long id.
 */
package app.list;

public final class Params {
    public final LocationType listType;
    public final long id;

    public Params(LocationType listType, long id) {
        this.listType = listType;
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Params)) {
            return false;
        }
        Params other = (Params) o;
        // listType is compared by reference, not with equals.
        if (this.listType != other.listType) {
            return false;
        }
        return (this.id == other.id);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the long id into an int as Long.hashCode does; e.g. id 4294967297 (0x100000001)
        // folds to 0, leaving listType.hashCode() * 31. listType must be non-null.
        return this.listType.hashCode() * 31 + (int) (id ^ id >>> 32L);
    }

    @Override
    public final String toString() {
        return "Params(listType=" + this.listType + ", id=" + this.id + ")";
    }
}
