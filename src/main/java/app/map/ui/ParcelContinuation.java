/*
 * Keeps the resume position, the pending result, a parcelable and a MapSelection for
 * MapCameraController.focusOn between suspensions. invokeSuspend records the result, sets the sign
 * bit of label and re-enters focusOn with null as its first argument and this object.
 */
package app.map.ui;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/// Resume state for the suspending call into MapCameraController.focusOn.
public final class ParcelContinuation extends wn.c_2 {
    public int label;     // resume state
    public Object result; // pending result
    public AbstractSafeParcelable parcelable;
    public MapSelection marker;
    public final MapCameraController owner;

    public ParcelContinuation(MapCameraController owner, wn.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.focusOn(null, this);
    }
}
