/*
 * Stores sheet state, modifier, shape, elevation, three colours and content. When invoked, it
 * calls ProjectItemState.ProjectItem with those values in constructor order and the composer from
 * its first argument. The flag word comes from a fixed constant passed through J, not from
 * constructor input, so every invocation sends the same flags.
 */
package app.ui;

public final class ModalSheetLambda implements fo.m {
    public final long backgroundColor;
    public final long contentColor;
    public final long scrimColor;
    public final app.ui2.SheetStateHolder sheetState;
    public final a2.s_2 modifier;
    public final h2.p0_2 shape;
    public final float elevation;
    public final v1.c_2 content;

    public ModalSheetLambda(app.ui2.SheetStateHolder sheetStateHolder, a2.s_2 modifier, h2.p0_2 shape, float f, long j, long j2, long j3, v1.c_2 composableLambda, int i) {
        this.sheetState = sheetStateHolder;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = f;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.scrimColor = j3;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Number) obj2).intValue();
        // The constant does not depend on any field, so J receives the same input on every call.
        int updateChangedFlags = n1.b0_2.J(12582969);
        ProjectItemState.ProjectItem(this.sheetState, this.modifier, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.scrimColor, this.content, composer, updateChangedFlags);
        return qn.n0_2.a;
    }
}
