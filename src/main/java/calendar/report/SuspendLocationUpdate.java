/*
 * A coroutine body that, unless first is true, rebuilds the presenter's report model from the
 * OrganizationEntry, applies the presenter's date range and any grouping, and then returns the
 * model's value. create copies the captured fields onto a new continuation, and invoke runs create
 * and then invokeSuspend.
 */
package calendar.report;

import app.calendar.ProjectListState;
import app.reports2.OrganizationEntry;

import gr.a0_2;

import app.coroutines.util.n0_2;
import app.coroutines.util.t_2;

public final class SuspendLocationUpdate extends wn.j_2 implements fo.m {
    public final boolean first;
    public final ReportPreviewPresenter state;
    public final OrganizationEntry result;

    public SuspendLocationUpdate(boolean first, ReportPreviewPresenter state, OrganizationEntry result, un.c_2 continuation) {
        super(2, continuation);
        this.first = first;
        this.state = state;
        this.result = result;
    }

    @Override
    public final un.c_2 create(Object value, un.c_2 continuation) {
        return new SuspendLocationUpdate(this.first, this.state, this.result, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuspendLocationUpdate) create((a0_2) coroutineScope, (un.c_2) continuation)).invokeSuspend(n0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
        t_2.R(previousResult);
        ReportPreviewPresenter presenter = this.state;
        // When first is true, the existing model is kept and only its value is returned.
        if (!this.first) {
            presenter.model = presenter.createReport(this.result);
            ReportModel model = presenter.getModel();
            // setDateRange runs before applyGrouping. Grouping is applied only when
            // presenter.grouping is non-null, after conversion by toGroupBy.
            model.setDateRange(presenter.startDate, presenter.endDate);
            if (presenter.grouping != null) {
                presenter.getModel().applyGrouping(ReportPreviewPresenter.toGroupBy(presenter.grouping));
            }
        }
        return presenter.getModel().value;
    }
}
