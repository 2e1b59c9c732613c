/*
 * Measures a set of children by delegating to a shared MeasureState, then returns a layout whose
 * placement step is a LabelComposable built from the same state and children. Each measure pass
 * creates a fresh LinkedHashMap and passes it to performMeasure with the constraints, layout
 * direction and spacing callback. It then hands that same map to the placement object, so
 * measuring and placing share it. The three switch branches run identical steps and differ only in
 * the kind number given to LabelComposable. Intrinsic sizes go through HashUtils defaults with
 * this policy.
 */
package app.compose.screens;

import java.util.LinkedHashMap;
import java.util.List;

import collections.ContentAlignment;

import app.compose.util.MeasureState;

import app.compose.util.ScrollStateCallback;

import app.inject2.HashUtils;

import measurement.ChildLayout;

import measurement.IntrinsicsScope;

import measurement.LayoutMeasureScope;

import measurement.MeasurePolicy;

import runtime.ItemOptions;

import unit.LayoutDirection;

public final class MeasurePolicyImpl implements MeasurePolicy {
    public final ItemOptions footerState;
    public final ItemOptions headerState;
    /**
     * Selects the placement variant. Values 0 and 1 pass through as they are, and any other value,
     * negative ones included, takes the default branch and becomes 2.
     */
    public final int layoutKind;
    public final MeasureState layoutAlgorithm;
    public final ScrollStateCallback spacing;

    public MeasurePolicyImpl(ItemOptions headerState, MeasureState layoutAlgorithm, ScrollStateCallback spacing, ItemOptions footerState, int i) {
        this.layoutKind = i;
        this.headerState = headerState;
        this.layoutAlgorithm = layoutAlgorithm;
        this.spacing = spacing;
        this.footerState = footerState;
    }

    @Override // measurement.MeasurePolicy
    public final int maxIntrinsicHeight(IntrinsicsScope scope, List list, int i) {
        int kind = this.layoutKind;
        return HashUtils.defaultMaxIntrinsicHeight(this, scope, list, i);
    }

    @Override // measurement.MeasurePolicy
    public final ChildLayout measure(LayoutMeasureScope scope, List list, long j) {
        // the measured size packs the width into the high and the height into the low 32 bits
        switch (this.layoutKind) {
            case 0: {
                // A new map for each pass keeps entries from an earlier measurement out of this
                // placement.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The header value is read before measuring and the footer value after it; both
                // results are discarded.
                this.headerState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                ScrollStateCallback spacing = this.spacing;
                // For example, size 0x0000012C000000C8 yields width 300 from the high half and
                // height 200 from the low half.
                long size = this.layoutAlgorithm.performMeasure(j, layoutDirection, spacing, list, linkedHashMap);
                this.footerState.getValue();
                LabelComposable placement = new LabelComposable(this.layoutAlgorithm, list, linkedHashMap, 0);
                return scope.layout((int) (size >> 32), (int) (size & 0xffffffffL), ContentAlignment.EMPTY, placement);
            }
            case 1: {
                LinkedHashMap linkedHashMap1 = new LinkedHashMap();
                this.headerState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                ScrollStateCallback spacing = this.spacing;
                long size = this.layoutAlgorithm.performMeasure(j, layoutDirection, spacing, list, linkedHashMap1);
                this.footerState.getValue();
                LabelComposable placement = new LabelComposable(this.layoutAlgorithm, list, linkedHashMap1, 1);
                return scope.layout((int) (size >> 32), (int) (size & 0xffffffffL), ContentAlignment.EMPTY, placement);
            }
            default: {
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.headerState.getValue();
                LayoutDirection layoutDirection = scope.getLayoutDirection();
                ScrollStateCallback spacing = this.spacing;
                long size = this.layoutAlgorithm.performMeasure(j, layoutDirection, spacing, list, linkedHashMap2);
                this.footerState.getValue();
                LabelComposable placement = new LabelComposable(this.layoutAlgorithm, list, linkedHashMap2, 2);
                return scope.layout((int) (size >> 32), (int) (size & 0xffffffffL), ContentAlignment.EMPTY, placement);
            }
        }
    }

    @Override // measurement.MeasurePolicy
    public final int maxIntrinsicWidth(IntrinsicsScope scope, List list, int i) {
        int kind = this.layoutKind;
        return HashUtils.defaultMaxIntrinsicWidth(this, scope, list, i);
    }

    @Override // measurement.MeasurePolicy
    public final int minIntrinsicHeight(IntrinsicsScope scope, List list, int i) {
        int kind = this.layoutKind;
        return HashUtils.defaultMinIntrinsicHeight(this, scope, list, i);
    }

    @Override // measurement.MeasurePolicy
    public final int minIntrinsicWidth(IntrinsicsScope scope, List list, int i) {
        int kind = this.layoutKind;
        return HashUtils.defaultMinIntrinsicWidth(this, scope, list, i);
    }
}
