/*
 * Holds the arguments for DashboardMemberScreenKt.LastWorked. When invoked with a composer, it
 * calls LastWorked with them and the constant 1 passed through n1.b0_2.J, then returns n0_2.a.
 */
package app.screens;

import app.coroutines.util.n0_2;

public final class ActionCallback implements fo.m {
  public final a2.s_2 owner;
  public final String tag;
  /**
   * Passed through unchanged as LastWorked's third argument.
   */
  public final long seed;
  public final String label;
  public final String title;
  public final String subtitle;

  public ActionCallback(a2.s_2 owner, String tag, long seed, String label, String title, String subtitle, int mask) {
    this.owner = owner;
    this.tag = tag;
    this.seed = seed;
    this.label = label;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    n1.p_2 composer = (n1.p_2)composerArg;
    ((Number)changedArg).intValue();
    int placeId = n1.b0_2.J(1);
    DashboardMemberScreenKt.LastWorked(this.owner, this.tag, this.seed, this.label, this.title, this.subtitle, composer, placeId);
    return n0_2.a;
  }
}
