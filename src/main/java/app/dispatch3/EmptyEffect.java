/*
 * EffectMarker with no data, shared through INSTANCE.
 */
package app.dispatch3;

public final class EmptyEffect implements EffectMarker {
    public static final EmptyEffect INSTANCE = new EmptyEffect();
}
