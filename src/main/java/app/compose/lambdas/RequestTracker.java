/*
 * Serves two roles, chosen by constructor and recorded in mode. Mode 0 keeps a p1_2 manager in
 * pending, starts paused and updates the selection through that manager. Mode 1 tracks c_2
 * requests in a weakly keyed set plus a strong HashSet. Each method casts the fields to one mode's
 * types, so callers must match the mode.
 */
package app.compose.lambdas;

import app.compose.lambdas.g0_2;
import app.compose.lambdas.p1_2;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import xa.c_2;

public final class RequestTracker {
   public boolean isPaused;
   public final Object pending;
   public Object requests;
   public final int mode;

   public RequestTracker(p1_2 manager) {
      this.mode = 0;
      this.pending = manager;
      this.isPaused = true;
   }

   public RequestTracker() {
      this.mode = 1;
      this.requests = Collections.newSetFromMap(new WeakHashMap());
      this.pending = new HashSet();
   }

   public boolean removeRequest(c_2 request) {
      boolean removed = true;
      if (request == null) {
         return true;
      } else {
         // Both removals always run, since the pending removal is the left operand. A request held
         // in both sets leaves both, and clear runs once if either set held it.
         boolean removedFromRequests = ((Set)this.requests).remove(request);
         if (!((HashSet)this.pending).remove(request) && !removedFromRequests) {
            removed = false;
         }

         if (removed) {
            request.clear();
         }

         return removed;
      }
   }

   public void resumeIfPaused() {
      if (this.isPaused) {
         p1_2.a((p1_2)this.pending, (k3.n0_2)this.requests);
      }

   }

   public long updateSelection(p3.b0_2 layout, long position, boolean isStart, g0_2 adjustment) {
      p1_2 manager = (p1_2)this.pending;
      long range = p1_2.c(manager, layout, position, isStart, false, adjustment, false);
      // Once k3.n0_2.a returns false, isPaused is cleared and nothing in this class sets it again,
      // so later resumeIfPaused calls do nothing.
      if (!k3.n0_2.a(range, (k3.n0_2)this.requests)) {
         this.isPaused = false;
      }

      r0.k0_2 state;
      if (k3.n0_2.c(range)) {
         state = r0.k0_2.Cursor;
      } else {
         state = r0.k0_2.Selection;
      }

      manager.p(state);
      return range;
   }

   @Override
   public String toString() {
      StringBuilder builder;
      switch(this.mode) {
      case 0:
         return super.toString();
      default:
         builder = new StringBuilder();
         builder.append(super.toString());
         builder.append("{numRequests=");
         builder.append(((Set)this.requests).size());
         builder.append(", isPaused=");
         return hq.a_2.x(builder, this.isPaused, "}");
      }
   }
}
