/*
 * Effect result with an empty dispose, so disposing the effect changes nothing.
 */
package schedule.view;

public final class NoopDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
