/*
 * A Disposable whose action is chosen by kind. Kind 0 clears a MeasureHolder's content, 1 releases
 * a UserIconEffect unless it is null, and 2 destroys the TwaLauncher held in a MutableValue if one
 * is present. Any other kind tears down a SelectionActionModeController's menu state and action
 * mode.
 */
package ui;

import app.contextmenu.SelectionActionModeController;

import com.google.androidbrowserhelper.trusted.TwaLauncher;

import composition.Disposable;
import composition.MutableValue;

public final class DisposeHandle implements Disposable {
  public final int kind;
  public final Object target;

  public DisposeHandle(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void dispose() {
    switch (kind) {
      case 0 -> ((MeasureHolder) target).content = null;
      case 1 -> {
        var lifecycle = (UserIconEffect) target;
        if (lifecycle != null) {
          lifecycle.release();
        }
      }
      case 2 -> {
        var launcher = ((TwaLauncher) ((MutableValue) target).getValue());
        if (launcher != null) {
          launcher.destroy();
        }
      }
      default -> {
        var controller = (SelectionActionModeController) target;
        var state = controller.showMenuState;
        var adapter = state.adapter;
        if (adapter != null) {
          adapter.dispose();
        }
        // The menu state is cleared even when it has no adapter.
        state.clear();

        var mode = controller.actionMode;
        if (mode != null) {
          mode.finish();
        }
        // Nulled after finishing, so a second dispose finds no mode and skips finish.
        controller.actionMode = null;
      }
    }
  }
}
