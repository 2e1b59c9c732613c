/*
 * Restart lambda for the composer. It renders a date item again with the captured modifier, date,
 * three flags and completion callback by calling StringResources.renderDateItem.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import ct.StringResources;
import java.util.Date;
import n1.Composer;
import n1.ComposerUtils;

public final class ScheduleCallback implements Function2 {
   public final Modifier2 modifier;
   public final Date date;
   public final boolean enabled;
   public final boolean visible;
   public final boolean flagged;
   public final Function0 onComplete;

   /**
    * The changed argument is not stored; only the six render inputs are kept.
    */
   public ScheduleCallback(Modifier2 modifier, Date date, boolean enabled, boolean visible, boolean flagged, Function0 onComplete, int changed) {
      this.modifier = modifier;
      this.date = date;
      this.enabled = enabled;
      this.visible = visible;
      this.flagged = flagged;
      this.onComplete = onComplete;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags passed on come from updateChangedFlags(1), not from the incoming changed value.
      int changed = ComposerUtils.updateChangedFlags(1);
      StringResources.renderDateItem(this.modifier, this.date, this.enabled, this.visible, this.flagged, this.onComplete, composer, changed);
      return Unit.INSTANCE;
   }
}
