/*
 * Immutable value holding a handle's r0.j0_2 kind, packed position, q0_2 anchor and visibility,
 * with equals, hashCode and toString all built from those four fields.
 */
package app.compose.lambdas;

import app.compose.lambdas.q0_2;

public final class SelectionHandleInfo {
   public final q0_2 anchor;
   public final r0.j0_2 handle;
   public final long position;
   public final boolean visible;

   public SelectionHandleInfo(r0.j0_2 handle, long position, q0_2 anchor, boolean visible) {
      this.handle = handle;
      this.position = position;
      this.anchor = anchor;
      this.visible = visible;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SelectionHandleInfo) {
            SelectionHandleInfo info = (SelectionHandleInfo)other;
            // handle and anchor are compared by reference, position through g2.b_2.c and visible
            // directly; a mismatch in any one makes the objects unequal.
            if (this.handle != info.handle || !g2.b_2.c(this.position, info.position) || this.anchor != info.anchor || this.visible != info.visible) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int result = this.handle.hashCode() * 31;
      result = (g2.b_2.g(this.position) + result) * 31;
      // Neither handle nor anchor may be null here; 1231 and 1237 are the values Boolean.hashCode
      // gives for true and false.
      return (this.anchor.hashCode() + result) * 31 + (this.visible ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SelectionHandleInfo(handle=");
      builder.append(this.handle);
      builder.append(", position=");
      builder.append(g2.b_2.k(this.position));
      builder.append(", anchor=");
      builder.append(this.anchor);
      builder.append(", visible=");
      return c0.h1_2.u(builder, this.visible, ')');
   }
}
