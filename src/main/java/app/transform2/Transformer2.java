/*
 * Contract for turning one cache entry value into another using transform params.
 */
package app.transform2;

import app.request.TransformParams;

import app.cache.CacheEntryValue;

public interface Transformer2 {
  CacheEntryValue transform(CacheEntryValue value, TransformParams params);
}
