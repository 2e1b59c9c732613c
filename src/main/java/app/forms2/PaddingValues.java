/*
 * Immutable four-sided Dp value with top, start, end and bottom fields. Two values are compared
 * side by side through Dp.areEqual, and the hash is built from each side's bits.
 */
package app.forms2;

import app.coroutines2.StringHelpers;
import app.unit.Dp;
import app.coroutines2.MiscHelpers;

public final class PaddingValues {
    public static final PaddingValues ZERO = new PaddingValues(0, 0, 0, 0);
    public final float top;
    public final float start;
    public final float end;
    public final float bottom;

    public PaddingValues(float f, float f2, float f3, float f4) {
        this.top = f;
        this.start = f2;
        this.end = f3;
        this.bottom = f4;
    }

    // Bit 1 of the mask keeps the current top, bit 8 keeps the current bottom.
    public static PaddingValues copy$default(PaddingValues paddingValues, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = paddingValues.top;
        }
        // Start and end are always copied from the source, so only top and bottom can change. With
        // source (1,2,3,4), f=9, f2=7 and mask 8, the result is (9,2,3,4): top comes from f and
        // bottom is kept.
        float f3 = paddingValues.start;
        float f4 = paddingValues.end;
        if ((i & 8) != 0) {
            f2 = paddingValues.bottom;
        }
        paddingValues.getClass();
        return new PaddingValues(f, f3, f4, f2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingValues)) {
            return false;
        }
        PaddingValues paddingValues = (PaddingValues) obj;
        return Dp.areEqual(this.top, paddingValues.top) && Dp.areEqual(this.start, paddingValues.start) && Dp.areEqual(this.end, paddingValues.end) && Dp.areEqual(this.bottom, paddingValues.bottom);
    }

    @Override
    public final int hashCode() {
        // Starts from top's bits times 31, folds in start and then end with factor 31 through
        // hashFloat, and finally adds bottom's raw bits.
        return Float.floatToIntBits(this.bottom) + MiscHelpers.hashFloat(this.end, MiscHelpers.hashFloat(this.start, Float.floatToIntBits(this.top) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Prints the sides in constructor order, each formatted by Dp.format, under the label
        // CalculatedPadding.
        return MiscHelpers.concat(StringHelpers.concat5("CalculatedPadding(top=", Dp.format(this.top), ", start=", Dp.format(this.start), ", end="), Dp.format(this.end), ", bottom=", Dp.format(this.bottom), ")");
    }
}
