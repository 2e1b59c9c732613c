/*
 * EffectMarker that carries one long size.
 */
package app.dispatch3;

public final class SizeEffect implements EffectMarker {
    public final long size;

    public SizeEffect(long size) {
        this.size = size;
    }
}
