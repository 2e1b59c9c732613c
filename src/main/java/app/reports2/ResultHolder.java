package app.reports2;

public abstract class ResultHolder {
    public final Object source;
    public final Object value;
    public final boolean sourceOnly;

    /**
     * Both inputs are final, so sourceOnly is fixed at construction.
     */
    public ResultHolder(qn.n0_2 source, Object value) {
        this.source = source;
        this.value = value;
        // True when a source is present but no value has been produced.
        this.sourceOnly = value == null && source != null;
    }
}
