/*
 * EffectMarker that carries one long offset.
 */
package app.dispatch3;

public final class OffsetEffect implements EffectMarker {
    public final long offset;

    public OffsetEffect(long offset) {
        this.offset = offset;
    }
}
