/*
 * Transformer that returns the given cache entry unchanged and ignores the params; it is shared
 * through a single INSTANCE.
 */
package app.transform2;

import app.request.TransformParams;

import app.cache.CacheEntryValue;

public final class IdentityTransformer implements Transformer2 {
  public static final IdentityTransformer INSTANCE = new IdentityTransformer();
  @Override
  public final CacheEntryValue transform(CacheEntryValue event, TransformParams context) {
    return event;
  }
}
