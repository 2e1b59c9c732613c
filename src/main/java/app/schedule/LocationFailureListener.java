/*
 * Failure callback for a Play services task that hands the exception to a ControllerImpl through
 * handleError. Only kind 0 logs the failure before forwarding it.
 */
package app.schedule;

import com.google.android.gms.tasks.OnFailureListener;
import iu.AppLogger;
import ir.Controller;
import ir.ControllerImpl;

public final class LocationFailureListener implements OnFailureListener {
    /**
     * 0 logs and forwards; any other value only forwards.
     */
    public final int kind;

    /**
     * Must be a ControllerImpl at run time, since every branch of onFailure casts it before
     * calling handleError.
     */
    public final Controller callback;


    public LocationFailureListener(Controller controller, int i2) {
        this.kind = i2;
        this.callback = controller;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                AppLogger.INSTANCE.log("lsrv Failed to get last location: " + exception);
                ((ControllerImpl) this.callback).handleError(exception);
                return;
            case 1:
                ControllerImpl roomControllerImpl2 = (ControllerImpl) this.callback;
                // getClass() throws NullPointerException here if callback is null, before
                // handleError is reached.
                roomControllerImpl2.getClass();
                roomControllerImpl2.handleError(exception);
                return;
            // Same steps as case 1.
            default:
                ControllerImpl roomControllerImpl = (ControllerImpl) this.callback;
                roomControllerImpl.getClass();
                roomControllerImpl.handleError(exception);
                return;
        }
    }
}
