package calendar.report;

import app.calendar.ProjectListState;
import app.calendar.SharedStateKey;

import calendar.DateRange2;

/**
 * Continuation for loadCalendarPreviewData. owner, source, cache and scope hold values across
 * suspensions.
 */
public final class CreatePreviewFlowContinuation extends wn.c_2 {
    public CalendarPreviewRepository owner;
    public DateRange2 source;
    public ProjectListState cache;
    public SharedStateKey scope;
    public Object result;
    public int label;
    public final CalendarPreviewRepository repository;

    public CreatePreviewFlowContinuation(CalendarPreviewRepository repository, un.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set on every resume before loadCalendarPreviewData is
        // re-entered with nulls.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCalendarPreviewData(null, null, null, this);
    }
}
