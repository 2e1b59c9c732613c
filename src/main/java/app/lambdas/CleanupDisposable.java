/*
 * Disposable whose cleanup is chosen by kind. Kind 0 releases a Worker2 and detaches its owner,
 * and kind 1 dismisses a PopupWindowView and removes it from its window manager. Kind 2 runs a
 * ConsentFeatureState's onDismiss, and any other kind runs the onDismiss of a
 * TrackingFeatureState's required consent prompt.
 */
package app.lambdas;

import app.consent.ConsentFeatureState;
import app.popup.PopupWindowView;
import app.runtime.Disposable;
import app.tracking.ConsentPrompt;
import app.timer.TrackingFeatureState;

public final class CleanupDisposable implements Disposable {
    public final int kind;

    public final Object target;

    public CleanupDisposable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                Worker2 worker2 = (Worker2) this.target;
                worker2.release();
                worker2.owner.detach();
                break;
            case 1:
                PopupWindowView popupView = (PopupWindowView) this.target;
                popupView.dismiss();
                androidx.lifecycle.x0_2.l(popupView, null);
                // removeViewImmediate takes the view out of the window synchronously, after
                // dismiss and the cleared view setting.
                popupView.windowManager.removeViewImmediate(popupView);
                break;
            case 2:
                ConsentFeatureState consentFeatureState = (ConsentFeatureState) this.target;
                // A null state is allowed and does nothing, unlike kinds 0 and 1.
                if (consentFeatureState != null) {
                    consentFeatureState.onDismiss.invoke();
                }
                break;
            default:
                ConsentPrompt consentPrompt = ((TrackingFeatureState) this.target).requiredConsent;
                if (consentPrompt != null) {
                    consentPrompt.onDismiss.invoke();
                }
                break;
        }
    }
}
