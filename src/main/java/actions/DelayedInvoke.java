/*
 * No-argument callback that passes its fixed day index to the owner's onDaySelected handler each
 * time it runs, then returns Unit.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedInvoke implements Function0 {
   public final CalendarState owner;
   public final int index;

   public DelayedInvoke(CalendarState owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      this.owner.getOnDaySelected().invoke(this.index);
      return Unit.INSTANCE;
   }
}
