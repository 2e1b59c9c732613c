/*
 * Reads its offset on each call from owner.k, passing the isStart flag fixed at construction;
 * nothing is cached.
 */
package app.compose.lambdas;

import app.compose.lambdas.p1_2;

public final class HandleOffsetProvider implements OffsetProvider {
   public final boolean isStart;
   public final p1_2 owner;

   public HandleOffsetProvider(p1_2 owner, boolean isStart) {
      this.owner = owner;
      this.isStart = isStart;
   }

   @Override
   public final long getOffset() {
      return this.owner.k(this.isStart);
   }
}
