/*
 * Immutable sheet placement values: an alignment, an offset that BottomSheetScaffoldLambda only
 * tests for being above zero, and a padding.
 */
package app.map.sheet;

import q0.e_2;

public final class SheetLayout2 {
    public final e_2 alignment;
    public final float offset;
    public final float padding;

    public SheetLayout2(float offset, e_2 alignment, float padding) {
        this.offset = offset;
        this.alignment = alignment;
        this.padding = padding;
    }
}
