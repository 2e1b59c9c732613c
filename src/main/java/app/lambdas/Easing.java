/*
 * Maps an animation fraction to an eased fraction through one method.
 */
package app.lambdas;

public interface Easing {
    float ease(float fraction);
}
