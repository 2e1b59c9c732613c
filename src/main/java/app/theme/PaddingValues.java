/*
 * Represents uniform padding: one float is copied to all four sides, and the same four values are
 * also packed into a PaddingValuesImpl held in values.
 */
package app.theme;

import app.spacing.PaddingValuesBase;
import app.spacing.PaddingValuesImpl;

public final class PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final PaddingValuesBase values;

    public PaddingValues(float value) {
        // All four arguments are the same value, so 8f gives (8, 8, 8, 8) in both the fields and
        // the packed object.
        PaddingValuesImpl computedValues = new PaddingValuesImpl(value, value, value, value);
        this.start = value;
        this.top = value;
        this.end = value;
        this.bottom = value;
        this.values = computedValues;
    }
}
