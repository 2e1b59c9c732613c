/*
 * Sync event that also provides navigation arguments, carrying the ReportMember that caused the
 * error.
 */
package app.event;

import app.reports2.ReportMember;

import app.navigation4.NavArgsProvider;

public final class ErrorEvent 
  implements SyncEvent, NavArgsProvider {
  public final ReportMember cause;

  public ErrorEvent(ReportMember cause) {
    this.cause = cause;
  }
}
