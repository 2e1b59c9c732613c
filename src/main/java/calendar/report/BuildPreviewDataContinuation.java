/*
 * Holds resumption state for CalendarPreviewRepository.buildPreviewData. invokeSuspend stores the
 * result, sets the sign bit of label and re-enters buildPreviewData with null arguments, passing
 * this object to carry label and result.
 */
package calendar.report;

import app.report.summary.GroupedReportData;

public final class BuildPreviewDataContinuation extends wn.c_2 {
    public GroupedReportData request;
    public Object result;
    public int label;
    public final CalendarPreviewRepository target;

    public BuildPreviewDataContinuation(CalendarPreviewRepository repository, wn.c_2 continuation) {
        super(continuation);
        this.target = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.buildPreviewData(null, null, this);
    }
}
