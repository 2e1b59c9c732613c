package app.lambdas;

/**
 * Builds an animation spec from the given context.
 */
public interface AnimationFactory extends AnimationSpecSource {
    VectorizedAnimationSpec createAnimation(AnimationSpecContext animationSpecContext);
}
