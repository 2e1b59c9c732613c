package app.map.ui;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.UUID;

public final class MapSelection {
    public final String id;
    public final LatLng position;
    public final LatLngBounds bounds;
    public final boolean visible;

    // The last argument is a bit mask of parameters that take their default value.
    public MapSelection(String id, LatLng position, LatLngBounds bounds, int mask) {
        this.id = (mask & 1) != 0 ? UUID.randomUUID().toString() : id;
        this.position = (mask & 2) != 0 ? null : position;
        this.bounds = (mask & 4) != 0 ? null : bounds;
        // visible comes only from bit 8 of the mask. Example: mask 5 gives a random id, the given
        // position, null bounds and visible true.
        this.visible = (mask & 8) == 0;
    }
}
