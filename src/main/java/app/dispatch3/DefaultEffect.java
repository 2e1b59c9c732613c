/*
 * EffectMarker with no data, shared through INSTANCE.
 */
package app.dispatch3;

public final class DefaultEffect implements EffectMarker {
    public static final DefaultEffect INSTANCE = new DefaultEffect();
}
