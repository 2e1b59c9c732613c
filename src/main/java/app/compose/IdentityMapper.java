/*
 * Exposes one shared IdentityMapper through instance, created in the static initializer.
 */
package app.compose;

public final class IdentityMapper implements NoOpCallbackBase {

  public static final IdentityMapper instance;

  static {
    IdentityMapper mapper = new IdentityMapper();
    instance = mapper;
  }

}
