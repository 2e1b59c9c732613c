/*
 * Field-less ApiResult singleton; NavStateHolder starts with it as its policy.
 */
package app.navigation4;

public final class DefaultNavPolicy implements ApiResult {
    public static final DefaultNavPolicy instance = new DefaultNavPolicy();
}
