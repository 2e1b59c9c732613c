package calendar.report;

/**
 * Continuation for CalendarPreviewRepository.setUpPreviewData. The owner and location fields keep
 * state across suspensions.
 */
public final class PrepareFlowContinuation extends wn.c_2 {
    public ReportPreviewPresenter owner;
    public CalendarPreviewRepository location;
    public Object result;
    public int label;
    public final CalendarPreviewRepository target;

    public PrepareFlowContinuation(CalendarPreviewRepository repository, wn.c_2 continuation) {
        super(continuation);
        this.target = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on every resume before setUpPreviewData is re-entered with null.
        this.label |= Integer.MIN_VALUE;
        return this.target.setUpPreviewData(null, this);
    }
}
