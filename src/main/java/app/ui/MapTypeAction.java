/*
 * Does one of several things to a captured MutableState, picked by kind: kinds 0 and 1 set it to
 * true, 2 sets it to false, 3 switches a MapType between NORMAL and HYBRID, 4 calls a stored
 * function and returns its result, and any other kind clears it to null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.maps.android.compose.MapType;
import n1.MutableState;
import app.promo.MapResult;

public final class MapTypeAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public MapTypeAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            case 1:
                state.setValue(Boolean.TRUE);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                MapType mapType = (MapType) state.getValue();
                // Only NORMAL becomes HYBRID; any other value, null included, becomes NORMAL.
                state.setValue(mapType == MapType.NORMAL ? MapType.HYBRID : MapType.NORMAL);
                return Unit.INSTANCE;

            case 4:
                // The state must hold a Function0 whose result is a MapResult, or the cast
                // throws.
                return (MapResult) ((Function0) state.getValue()).invoke();

            default:
                state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
