/*
 * Computes a position from the anchor bounds, a live offset read from OffsetProvider and the
 * delegate's alignment of the content size. It remembers the last usable offset for calls where
 * the provider has none.
 */
package app.compose.lambdas;

public final class AnchoredOffsetProvider implements b4.n0_2 {
   public final a2.e_2 delegate;
   public long lastOffset;
   public final OffsetProvider offsetProvider;

   public AnchoredOffsetProvider(a2.e_2 delegate, OffsetProvider offsetProvider) {
      this.delegate = delegate;
      this.offsetProvider = offsetProvider;
      this.lastOffset = 0L;
   }

   @Override
   public final long d(x3.l_2 anchor, long windowSize, x3.n_2 direction, long contentSize) {
      long current = this.offsetProvider.getOffset();
      long offset = current;
      // An unspecified offset (both halves NaN) falls back to the last known one.
      if ((9223372034707292159L & current) == 9205357640488583168L) {
         // Because lastOffset starts at 0L, an unspecified first read yields 0L.
         offset = this.lastOffset;
      }

      this.lastOffset = offset;
      long aligned = this.delegate.a(contentSize, 0L, direction);
      long base = x3.k_2.d(anchor.b(), qm.a_2.w(offset));
      return x3.k_2.d(base, aligned);
   }
}
