/*
 * Function2 that replays one of two calls with captured arguments and the composer it receives.
 * Type 0 calls l8.c0_2.m with flag, a v3.j_2 and a p1_2. Type 1 calls qn.t_2.a with a String, a
 * List and flag.
 */
package app.compose.lambdas;

import app.compose.lambdas.p1_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionInvoker implements Function2 {
   public final Object first;
   public final int flags;
   public final boolean flag;
   public final int type;
   public final Object second;

   public SelectionInvoker(boolean flag, v3.j_2 first, p1_2 second, int flags) {
      this.type = 0;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   public SelectionInvoker(String first, List second, boolean flag, int flags) {
      this.type = 1;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      if (this.type != 0) {
         n1.p_2 composer = (n1.p_2)composerArg;
         ((Integer)changedArg).intValue();
         // In both branches, flags | 1 sets the lowest bit before n1.b0_2.J; for example, flags 6
         // becomes 7, while 7 stays 7.
         int changed = n1.b0_2.J(this.flags | 1);
         qn.t_2.a((String)this.first, (List)this.second, this.flag, composer, changed);
      } else {
         n1.p_2 composer = (n1.p_2)composerArg;
         ((Integer)changedArg).intValue();
         int changed = n1.b0_2.J(this.flags | 1);
         l8.c0_2.m(this.flag, (v3.j_2)this.first, (p1_2)this.second, composer, changed);
      }

      return Unit.INSTANCE;
   }
}
