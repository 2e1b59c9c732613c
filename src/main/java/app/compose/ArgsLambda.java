/*
 * Wraps one of six composable calls as a two-argument function object. A constructor stores three
 * arguments, a changed value and a mode. When invoked, the object picks the call by mode, casts
 * the stored arguments to that call's parameter types, and passes on the composer it receives as
 * its first argument. Modes 0, 2, 3, 4 and the default pass changed | 1 through b0_2.J as the last
 * argument. Mode 1 instead passes a fixed b0_2.J(385) and then changed as a separate trailing
 * argument.
 */
package app.compose;

import app.ui.content2.CardsKt;
import calendar.DateRangeState;
import app.lambdas.ReportContext;
import app.screenshots.ScreenshotsState;
import overview.ScreenshotsViewKt;
import app.graph.CalendarScreenState;
import app.graph.WeeklyReportsKt;

import java.util.ArrayList;
import java.util.List;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class ArgsLambda implements fo.m {

  /**
   * Selects the branch in invoke; any value other than 0 to 4 takes the default branch, which
   * calls ScreenshotsViewKt.Screenshots.
   */
  public final int mode;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  /**
   * Forwarded to the wrapped call; most branches set its low bit before passing it through b0_2.J,
   * e.g. 4 becomes 5.
   */
  public final int changed;

  /**
   * General constructor: the last parameter becomes mode and resolvedId becomes changed. The
   * caller must supply arguments of the types that mode's branch casts to, or invoke throws
   * ClassCastException.
   */
  public ArgsLambda(Object firstArg, Object secondArg, Object thirdArg, int resolvedId, int getThis) {
    this.mode = getThis;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.changed = resolvedId;
  }

  /**
   * Fixes mode at 1, the branch that calls com.bumptech.glide.c_2.b with these three typed
   * arguments.
   */
  public ArgsLambda(w5.l_2 firstArg, e6.c_2 secondArg, v1.c_2 thirdArg, int flags, int changed) {
    this.mode = 1;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.changed = changed;
  }

  /**
   * Fixes mode at 4; the first parameter is stored in secondArg and the second in firstArg, which
   * is the order the mode 4 branch reads them back in.
   */
  public ArgsLambda(om.m secondArg, a2.s_2 firstArg, m2.a_2 thirdArg, int resolvedId) {
    this.mode = 4;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.changed = resolvedId;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Every branch casts composerArg to n1.p_2 and the stored slots to fixed types, so a mode
    // paired with the wrong constructor arguments fails here with ClassCastException.
    switch(this.mode) {
      case 0:
        a2.s_2 modifier = (a2.s_2)this.firstArg;
        OrgState orgState = (OrgState)this.secondArg;
        fo.a_2 action = (fo.a_2)this.thirdArg;
        n1.p_2 callComposer = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        OrgViewsKt.OrgChangeNotificationLayout(modifier, orgState, action, callComposer, b0_2.J(this.changed | 1));
        break;
      case 1:
        w5.l_2 source1 = (w5.l_2)this.firstArg;
        e6.c_2 request1 = (e6.c_2)this.secondArg;
        v1.c_2 image1 = (v1.c_2)this.thirdArg;
        n1.p_2 callComposer1 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        // Unlike the other branches, this one ignores changed for this value and passes the
        // constant 1 | 384 = 385 through b0_2.J, then hands changed over as its own trailing
        // argument.
        int placeId1 = b0_2.J(1 | 384);
        com.bumptech.glide.c_2.b(source1, request1, image1, callComposer1, placeId1, this.changed);
        break;
      case 2:
        a2.s_2 modifier2 = (a2.s_2)this.firstArg;
        ArrayList cards = (ArrayList)this.secondArg;
        List items2 = (List)this.thirdArg;
        n1.p_2 callComposer2 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        int placeId2 = b0_2.J(this.changed | 1);
        CardsKt.Cards(modifier2, cards, items2, callComposer2, placeId2);
        break;
      case 3:
        DateRangeState range3 = (DateRangeState)this.firstArg;
        ReportContext context3 = (ReportContext)this.secondArg;
        CalendarScreenState calendarState = (CalendarScreenState)this.thirdArg;
        n1.p_2 callComposer3 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        int placeId3 = b0_2.J(this.changed | 1);
        WeeklyReportsKt.WeeklyReports(range3, context3, calendarState, callComposer3, placeId3);
        break;
      case 4:
        // Reads secondArg first because the mode 4 constructor stored its first parameter there.
        om.m target = (om.m)this.secondArg;
        a2.s_2 modifier4 = (a2.s_2)this.firstArg;
        m2.a_2 value4 = (m2.a_2)this.thirdArg;
        n1.p_2 callComposer4 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        k7.w_2.f(target, modifier4, value4, callComposer4, b0_2.J(this.changed | 1));
        break;
      default:
        DateRangeState range5 = (DateRangeState)this.firstArg;
        ReportContext context5 = (ReportContext)this.secondArg;
        ScreenshotsState screenshotsState = (ScreenshotsState)this.thirdArg;
        n1.p_2 callComposer5 = (n1.p_2)composerArg;
        ((Number)changedArg).intValue();
        int placeId4 = b0_2.J(this.changed| 1);
        ScreenshotsViewKt.Screenshots(range5, context5, screenshotsState, callComposer5, placeId4);
    }

    // Every mode ends with the same n0_2.a result.
    return n0_2.a;
  }
}
