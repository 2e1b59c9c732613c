/*
 * Measure policy that leaves sizing to rankItems. Each measure makes a fresh LinkedHashMap and
 * passes it, with the constraints, layout direction and snapToBounds, to rankItems.f. The returned
 * long is split into two ints, which are handed to scope.u together with an ItemPlacer built from
 * the same map. The six switch branches differ only in the int given to ItemPlacer, which equals
 * getView for 0 to 4 and is 5 otherwise. The four intrinsic methods pass this policy to helper
 * functions in n7.a_2.
 */
package app.screens;

import java.util.LinkedHashMap;
import java.util.List;

import n1.f1_2;

import x2.o0_2;
import x2.p0_2;
import x2.q0_2;

public final class RowMeasurePolicy implements o0_2 {

  /**
   * Copied from the constructor's type argument; it picks the ItemPlacer variant built in f.
   */
  public final int getView;
  public final f1_2 resizeOnScroll;
  public final c4.r_2 rankItems;
  public final c4.m snapToBounds;
  public final f1_2 maxInt;

  public RowMeasurePolicy(f1_2 resizeOnScroll, c4.r_2 rankItems, c4.m snapToBounds, f1_2 maxInt, int type) {
    this.getView = type;
    this.resizeOnScroll = resizeOnScroll;
    this.rankItems = rankItems;
    this.snapToBounds = snapToBounds;
    this.maxInt = maxInt;
  }

  @Override
  public final int b(x2.q_2 scope, List measurables, int size) {
    int view = this.getView;
    return n7.a_2.d(this, scope, measurables, size);
  }

  @Override
  public final p0_2 f(q0_2 scope, List measurables, long constraints) {
    switch(this.getView) {
      case 0:
        // A new map on every measure pass, so entries from an earlier pass never reach the placer;
        // this one instance goes both to rankItems.f and to the ItemPlacer.
        LinkedHashMap indexer = new LinkedHashMap<>();
        this.resizeOnScroll.getValue();
        x3.n_2 direction = scope.getLayoutDirection();
        c4.m bounds = this.snapToBounds;
        long layout = this.rankItems.f(constraints, direction, bounds, measurables, indexer);
        this.maxInt.getValue();
        ItemPlacer placer = new ItemPlacer(this.rankItems, measurables, indexer, 0);
        // The long packs two ints: the upper 32 bits become the first argument and the lower 32
        // bits, kept by masking with 4294967295L, the second; e.g. 0x0000012C000000C8 gives 300
        // and 200.
        return scope.u((int)(layout >> 32), (int)(layout & 4294967295L), rn.y_2.c, placer);
      case 1:
        LinkedHashMap indexer2 = new LinkedHashMap<>();
        this.resizeOnScroll.getValue();
        x3.n_2 direction2 = scope.getLayoutDirection();
        c4.m scrollStateCallback = this.snapToBounds;
        long layout2 = this.rankItems.f(constraints, direction2, scrollStateCallback, measurables, indexer2);
        this.maxInt.getValue();
        ItemPlacer placer2 = new ItemPlacer(this.rankItems, measurables, indexer2, 1);
        return scope.u((int) (layout2 >> 32), (int) (layout2 & 4294967295L), rn.y_2.c, placer2);
      case 2:
        LinkedHashMap indexer3 = new LinkedHashMap<>();
        this.resizeOnScroll.getValue();
        x3.n_2 direction3 = scope.getLayoutDirection();
        c4.m bounds3 = this.snapToBounds;
        long layout3 = this.rankItems.f(constraints, direction3, bounds3, measurables, indexer3);
        this.maxInt.getValue();
        ItemPlacer placer3 = new ItemPlacer(this.rankItems, measurables, indexer3, 2);
        return scope.u((int) (layout3 >> 32), (int) (layout3 & 4294967295L), rn.y_2.c, placer3);
      case 3:
        LinkedHashMap indexer4 = new LinkedHashMap<>();
        this.resizeOnScroll.getValue();
        x3.n_2 direction4 = scope.getLayoutDirection();
        c4.m bounds4 = this.snapToBounds;
        long layout4 = this.rankItems.f(constraints, direction4, bounds4, measurables, indexer4);
        this.maxInt.getValue();
        ItemPlacer placer4 = new ItemPlacer(this.rankItems, measurables, indexer4, 3);
        return scope.u((int) (layout4 >> 32), (int) (layout4 & 4294967295L), rn.y_2.c, placer4);
      case 4:
        LinkedHashMap indexer5 = new LinkedHashMap<>();
        this.resizeOnScroll.getValue();
        x3.n_2 direction5 = scope.getLayoutDirection();
        c4.m bounds5 = this.snapToBounds;
        long layout5 = this.rankItems.f(constraints, direction5, bounds5, measurables, indexer5);
        this.maxInt.getValue();
        ItemPlacer placer5 = new ItemPlacer(this.rankItems, measurables, indexer5, 4);
        return scope.u((int) (layout5 >> 32), (int) (layout5 & 4294967295L), rn.y_2.c, placer5);
      // Any getView outside 0 to 4, including negative values, lands here and builds the placer
      // with 5.
      default:
        LinkedHashMap indexer6 = new LinkedHashMap<>();
        this.resizeOnScroll.getValue();
        x3.n_2 direction6 = scope.getLayoutDirection();
        c4.m bounds6 = this.snapToBounds;
        long layout6 = this.rankItems.f(constraints, direction6, bounds6, measurables, indexer6);
        this.maxInt.getValue();
        ItemPlacer placer6 = new ItemPlacer(this.rankItems, measurables, indexer6, 5);
        return scope.u((int)(layout6 >> 32), (int)(layout6 & 4294967295L), rn.y_2.c, placer6);
    }
  }

  @Override
  public final int g(x2.q_2 scope, List measurables, int size) {
    int view = this.getView;
    return n7.a_2.g(this, scope, measurables, size);
  }

  @Override
  public final int h(x2.q_2 scope, List measurables, int size) {
    int view = this.getView;
    return n7.a_2.i(this, scope, measurables, size);
  }

  @Override
  public final int j(x2.q_2 scope, List measurables, int size) {
    int view = this.getView;
    return n7.a_2.b(this, scope, measurables, size);
  }
}
