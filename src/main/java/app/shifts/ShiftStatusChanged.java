/*
 * Immutable record of a shift status change from one ShiftStatus to another. UNKNOWN is a shared
 * instance whose two ends are both ShiftStatus.UNKNOWN.
 */
package app.shifts;

public final class ShiftStatusChanged {
    public static final ShiftStatusChanged UNKNOWN = new ShiftStatusChanged(ShiftStatus.UNKNOWN, ShiftStatus.UNKNOWN);

    public final ShiftStatus from;
    public final ShiftStatus to;

    public ShiftStatusChanged(ShiftStatus from, ShiftStatus to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiftStatusChanged)) {
            return false;
        }
        ShiftStatusChanged shiftStatusChanged = (ShiftStatusChanged) obj;
        // Both ends are compared with ==, so equality needs the very same ShiftStatus objects.
        return this.from == shiftStatusChanged.from && this.to == shiftStatusChanged.to;
    }

    @Override
    public final int hashCode() {
        // hash = 31 * from.hashCode() + to.hashCode(), so swapping from and to usually changes the
        // hash.
        return this.to.hashCode() + (this.from.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShiftStatusChanged(from=" + this.from + ", to=" + this.to + ")";
    }
}
