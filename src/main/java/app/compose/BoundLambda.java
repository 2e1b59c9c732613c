/*
 * Wraps one of three composable calls that share a stored a2.s_2 value, with the call selected by
 * mode when invoked. The first constructor takes mode from resolvedId, and the second fixes it at
 * 1. On each call, the four stored arguments are cast to the branch's types and passed on together
 * with the incoming composer and a constant int run through b0_2.J.
 */
package app.compose;

import app.map.DashboardScreenViewKt;
import app.reports2.OrganizationEntry;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class BoundLambda implements fo.m {

  /**
   * 0 calls OrgViewsKt.OrgChangeNotificationContent, 1 calls mo.i0_2.e, and any other value calls
   * DashboardScreenViewKt.widgetPromoCard.
   */
  public final int mode;
  public final a2.s_2 composer;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final Object fourthArg;

  /**
   * For mode 0, firstArg and secondArg must be OrganizationEntry values; for any mode above 1 they
   * must be Strings, or the cast in invoke throws.
   */
  public BoundLambda(a2.s_2 composer, Object firstArg, Object secondArg, fo.a_2 thirdArg, fo.a_2 fourthArg, int changed, int resolvedId) {
    this.composer = composer;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
    this.mode = resolvedId;
  }

  /**
   * Mode 1: secondArg is stored as a plain Object and handed to mo.i0_2.e without a cast.
   */
  public BoundLambda(pm.a_2 firstArg, a2.s_2 composer, Object secondArg, om.m thirdArg, h2.f_2 fourthArg, int resolvedId) {
    this.mode = 1;
    this.firstArg = firstArg;
    this.composer = composer;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.mode) {
      case 0:
        OrganizationEntry entry = (OrganizationEntry)this.firstArg;
        OrganizationEntry otherEntry = (OrganizationEntry)this.secondArg;
        fo.a_2 firstAction = (fo.a_2)this.thirdArg;
        fo.a_2 secondAction = (fo.a_2)this.fourthArg;
        n1.p_2 callComposer = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        // 24577 is already odd, so 24577 | 1 stays 24577 before b0_2.J.
        int placeId = b0_2.J(24577 | 1);
        OrgViewsKt.OrgChangeNotificationContent(this.composer, entry, otherEntry, firstAction, secondAction, callComposer, placeId);
        break;
      case 1:
        pm.a_2 source = (pm.a_2)this.firstArg;
        om.m target = (om.m)this.thirdArg;
        h2.f_2 style = (h2.f_2)this.fourthArg;
        n1.p_2 callComposer1 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        // 1 | 1 evaluates to 1.
        int placeId1 = b0_2.J(1 | 1);
        mo.i0_2.e(source, this.composer, this.secondArg, target, style, callComposer1, placeId1);
        break;
      default:
        String title = (String)this.firstArg;
        String message = (String)this.secondArg;
        fo.a_2 primaryAction = (fo.a_2)this.thirdArg;
        fo.a_2 secondaryAction = (fo.a_2)this.fourthArg;
        n1.p_2 callComposer2 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        // Passes the constant 7 to b0_2.J with no OR step.
        int placeId2 = b0_2.J(7);
        DashboardScreenViewKt.widgetPromoCard(this.composer, title, message, primaryAction, secondaryAction, callComposer2, placeId2);
        break;
    }

    return n0_2.a;
  }
}
