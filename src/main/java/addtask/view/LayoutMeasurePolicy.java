/*
 * Measures a list of children by giving the incoming constraints, the layout direction, the
 * spacing, the list and a fresh map to the measurer, then returns the scope's u result built from
 * the measured width and height and a NavigationEffectLambda. kind chooses the int handed to that
 * lambda: 0 for kind 0 and 1 for any other value. The other four overrides forward this, the
 * scope, the list and the int to n7.a_2 helpers.
 */
package addtask.view;

import app.compose.util.m;
import app.compose.util.r_2;

import java.util.LinkedHashMap;
import java.util.List;

import n1.f1_2;

import rn.y_2;

import x2.o0_2;
import x2.p0_2;
import x2.q0_2;
import x2.q_2;

public final class LayoutMeasurePolicy implements o0_2 {
    /**
     * Zero selects the first branch of f; every other value takes the default branch.
     */
    public final int kind;
    public final f1_2 widthState;
    public final r_2 measurer;
    public final m spacing;
    public final f1_2 heightState;

    public LayoutMeasurePolicy(f1_2 widthState, r_2 measurer, m spacing, f1_2 heightState, int kind) {
        this.kind = kind;
        this.widthState = widthState;
        this.measurer = measurer;
        this.spacing = spacing;
        this.heightState = heightState;
    }

    @Override
    public final int b(q_2 scope, List list, int i) {
        // The switch has no cases, so every kind reaches the delegate below.
        switch (this.kind) {
        }
        return n7.a_2.d(this, scope, list, i);
    }

    @Override
    public final p0_2 f(q0_2 layoutMeasureScope, List list, long j) {
        switch (this.kind) {
            case 0:
                // One new map per call; the same instance goes to measurer.f and to the lambda, so
                // the lambda sees whatever f put into it.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                this.widthState.getValue();
                long f = this.measurer.f(j, layoutMeasureScope.getLayoutDirection(), this.spacing, list, linkedHashMap);
                this.heightState.getValue();
                NavigationEffectLambda navigationEffectLambda = new NavigationEffectLambda(this.measurer, 0, list, linkedHashMap);
                // The measured size packs the width in the high and the height in the low 32 bits.
                final int iWidth = (int) (f >> 32);
                // The mask keeps the low half: a result of (300L << 32) | 200 yields width 300 and
                // height 200.
                final int i = (int) (f & 4294967295L);
                return layoutMeasureScope.u(iWidth, i, y_2.c, navigationEffectLambda);
            default:
                // Same steps as case 0; only the 1 passed to the lambda differs.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.widthState.getValue();
                long f2 = this.measurer.f(j, layoutMeasureScope.getLayoutDirection(), this.spacing, list, linkedHashMap2);
                this.heightState.getValue();
                NavigationEffectLambda navigationEffectLambda2 = new NavigationEffectLambda(this.measurer, 1, list, linkedHashMap2);
                final int iWidth2 = (int) (f2 >> 32);
                final int i2 = (int) (f2 & 4294967295L);
                return layoutMeasureScope.u(iWidth2, i2, y_2.c, navigationEffectLambda2);
        }
    }

    @Override
    public final int g(q_2 scope, List list, int i) {
        switch (this.kind) {
        }
        return n7.a_2.g(this, scope, list, i);
    }

    @Override
    public final int h(q_2 scope, List list, int i) {
        switch (this.kind) {
        }
        return n7.a_2.i(this, scope, list, i);
    }

    @Override
    public final int j(q_2 scope, List list, int i) {
        switch (this.kind) {
        }
        return n7.a_2.b(this, scope, list, i);
    }
}
