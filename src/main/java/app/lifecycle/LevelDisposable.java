/*
 * Disposable effect result that stores an int level. dispose has an empty body, so disposing the
 * result releases nothing.
 */
package app.lifecycle;

import androidx.compose.runtime.DisposableEffectResult;

public final class LevelDisposable implements DisposableEffectResult {
  public final int level;

  public LevelDisposable(int level) {
    this.level = level;
  }

  @Override
  public final void dispose() {
  }

  private final void releaseResources() {
  }

  private final void resetState() {
  }
}
