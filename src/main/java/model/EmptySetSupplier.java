/*
 * Singleton fo.a_2 whose invoke returns the shared rn.x_2.c value on each call.
 */
package model;

import java.util.Set;

public final class EmptySetSupplier implements fo.a_2 {
   public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

   @Override
   public final Object invoke() {
      Set items = WidgetCallback.items;
      return rn.x_2.c;
   }
}
