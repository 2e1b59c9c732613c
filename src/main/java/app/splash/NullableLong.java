package app.splash;

/**
 * Marker carrying an optional value and whether it is present.
 */
public final class NullableLong implements FormMarker {
    public final Long value;
    public final boolean present;

    public NullableLong(Long value) {
        this.value = value;
        // present is derived from value, so the two can never disagree.
        this.present = value != null;
    }
}
