/*
 * Carries a ReportMember as a UiEvent that also serves as a NavArgsProvider; delegate is fixed at
 * construction.
 */
package app.navigation.schedules;

import app.navigation4.NavArgsProvider;
import app.reports2.ReportMember;

public final class WrappedUiEvent implements UiEvent, NavArgsProvider {

    public final ReportMember delegate;

    public WrappedUiEvent(ReportMember action) {
        this.delegate = action;
    }
}
