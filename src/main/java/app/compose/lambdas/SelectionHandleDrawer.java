/*
 * Function3 that takes a modifier, composer and changed flags, and returns the modifier extended
 * through androidx.compose.ui.draw.a_2.b with a g_2. The g_2 is kept in the composer slot and
 * rebuilt only when the color, drawBlock or isStartHandle changes, or when the slot holds
 * n1.o_2.d.
 */
package app.compose.lambdas;

import app.compose.lambdas.g_2;
import app.compose.lambdas.x1_2;
import app.compose.lambdas.y1_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectionHandleDrawer implements Function3 {
   public final fo.a_2 drawBlock;
   public final boolean isStartHandle;

   public SelectionHandleDrawer(fo.a_2 drawBlock, boolean isStartHandle) {
      this.drawBlock = drawBlock;
      this.isStartHandle = isStartHandle;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      a2.s_2 modifier = (a2.s_2)modifierArg;
      n1.p_2 composer = (n1.p_2)composerArg;
      ((Number)changedArg).intValue();
      n1.u_2 composerImpl = (n1.u_2)composer;
      composerImpl.Z(-196777734);
      if (n1.v_2.f()) {
         n1.v_2.i("androidx.compose.foundation.text.selection.drawSelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:129)");
      }

      long handleColor = ((x1_2)composerImpl.k(y1_2.a)).a;
      // Bitwise | makes each of the three checks run even after one of them reports a change.
      boolean changed = composerImpl.f(handleColor) | composerImpl.g(this.drawBlock) | composerImpl.h(this.isStartHandle);
      Object cached = composerImpl.M();
      if (changed || cached == n1.o_2.d) {
         cached = new g_2(handleColor, this.drawBlock, this.isStartHandle);
         composerImpl.k0(cached);
      }

      a2.s_2 result = androidx.compose.ui.draw.a_2.b(modifier, (Function1)cached);
      if (n1.v_2.f()) {
         n1.v_2.h();
      }

      // r(false) closes what Z opened; both sit on the single path through the method and must
      // stay paired.
      composerImpl.r(false);
      return result;
   }
}
