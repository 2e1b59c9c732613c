/*
 * Lambda for the composer that draws one of four placeholder views with the captured Modifier2 and
 * then returns Unit. mode chooses the view.
 */
package taskdetails;

import kotlin.jvm.functions.Function2;
import app.projects2.TimesheetsScreenKt;
import app.support.Modifier2;
import kotlin.Unit;
import app.map.ui.MapViewKt;
import n1.Composer;
import n1.ComposerUtils;
import overview.ScreenshotsViewKt;

public final class ModeDispatcher implements Function2 {
   public final int modifier;
   public final Modifier2 one;

   /**
    * changed is not kept; only mode and the modifier are stored.
    */
   public ModeDispatcher(Modifier2 one, int changed, int mode) {
      this.modifier = mode;
      this.one = one;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.modifier;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // 0 draws the task-details icon, 1 the map web view, 2 the timesheets placeholder, and any
      // other value the screenshots placeholder. Each one gets flags from updateChangedFlags(1),
      // not the incoming argument.
      switch(mode){
         case 0: {
            int changed = ComposerUtils.updateChangedFlags(1);
            TaskDetailsViewKt.PlaceholderIcon(this.one, composer, changed);
            break;
         }
         case 1: {
            int changed = ComposerUtils.updateChangedFlags(1);
            MapViewKt.PlaceholderWebView(this.one, composer, changed);
            break;
         }
         case 2: {
            int changed = ComposerUtils.updateChangedFlags(1);
            TimesheetsScreenKt.access$PlaceholderTimesheets(this.one, composer, changed);
            break;
         }
         default: {
            int changed = ComposerUtils.updateChangedFlags(1);
            ScreenshotsViewKt.access$PlaceholderScreenshots(this.one, composer, changed);
         }
      }
      return Unit.INSTANCE;
   }
}
