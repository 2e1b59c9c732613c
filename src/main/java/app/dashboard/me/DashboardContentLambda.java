/*
 * Re-entry lambda that calls MyDashboardWidget.dashboardContent again. It reuses the context, the
 * teams, data and loading flags, the title, subtitle, footer and action texts, and the loggedIn
 * value captured when it was built, and takes only the composer from its caller.
 */
package app.dashboard.me;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import runtime.ComposeHost;
import runtime.ComposerUtils;

import kotlin.Unit;

public final class DashboardContentLambda implements Function2 {
   public final Context $context;
   public final String $footer;
   public final boolean $hasData;
   public final boolean $hasTeams;
   public final boolean $isLoading;
   public final String $subtitle;
   public final String $title;
   public final MyDashboardWidget $widget;
   public final String actionLabel;
   public final int $$changed;
   public final int $loggedIn;

   public DashboardContentLambda(MyDashboardWidget widget, Context context, boolean hasTeams, boolean hasData, boolean isLoading, String title, String subtitle, String footer, String actionLabel, int changed, int loggedIn) {
      this.$widget = widget;
      this.$context = context;
      this.$hasTeams = hasTeams;
      this.$hasData = hasData;
      this.$isLoading = isLoading;
      this.$title = title;
      this.$subtitle = subtitle;
      this.$footer = footer;
      this.actionLabel = actionLabel;
      this.$$changed = changed;
      this.$loggedIn = loggedIn;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      ComposeHost composer = (ComposeHost)p0;
      ((Number) p1).intValue();
      int changed = this.$$changed;
      // Bit 0 is set in the captured changed mask before updateChangedFlags, and the result is
      // handed on. For example, a captured 4 goes in as 5.
      changed = ComposerUtils.updateChangedFlags(changed | 1);
      MyDashboardWidget widget = this.$widget;
      widget.dashboardContent(this.$context, this.$hasTeams, this.$hasData, this.$isLoading, this.$title, this.$subtitle, this.$footer, this.actionLabel, composer, changed, this.$loggedIn);
      return Unit.INSTANCE;
   }
}
