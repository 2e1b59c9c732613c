/*
 * Adapts a ReportMember into a DashboardState by holding it unchanged.
 */
package app.dashboard.state

import app.reports2.ReportMember

public class MemberWrapper(
  public val member: ReportMember,
): DashboardState
