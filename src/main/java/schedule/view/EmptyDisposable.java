package schedule.view;

/**
 * Has nothing to release. dispose does nothing and may be called repeatedly.
 */
public final class EmptyDisposable implements n1.l0_2 {
    @Override
    public final void dispose() {
    }
}
