/*
 * Reacts to lifecycle events in one of two ways: kind 0 filters events through an optional list
 * and calls the callback currently held in state, while kind 1 hands state, a
 * StreetViewPanoramaView, the owner and the event to StreetViewKt.i.
 */
package app.ui2;

import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.maps.android.compose.streetview.StreetViewKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import n1.f1_2;

public final class StreetViewObserver implements androidx.lifecycle.y_2 {
    public final int kind;
    public final f1_2 state;
    public final Object value;

    public StreetViewObserver(StreetViewPanoramaView value, f1_2 state) {
        this.kind = 1;
        this.state = state;
        this.value = value;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.a0_2 owner, androidx.lifecycle.s_2 event) {
        switch (this.kind) {
            case 0:
                {
                    List list = (List) this.value;
                    // A null or empty list lets every event through; otherwise only listed events
                    // pass. The callback is read from state when each event arrives, so a replaced
                    // callback takes effect at once.
                    if (list == null || list.isEmpty() || list.contains(event)) {
                        ((Function1) this.state.getValue()).invoke(event);
                    }
                    return;
                }
            default:
                {
                    StreetViewKt.i(this.state, (StreetViewPanoramaView) this.value, owner, event);
                    return;
                }
        }
    }

    public StreetViewObserver(List value, f1_2 state) {
        this.kind = 0;
        this.value = value;
        this.state = state;
    }
}
