/*
 * Captures every argument of TeamDashboardWidget.DashboardContent so the call can be repeated
 * later. invoke receives a composer, casts it to n1.p_2, and reruns DashboardContent on the owner
 * with the stored values.
 */
package dashboard.team;

import android.content.Context;

public final class ConnectAction implements fo.m {
   public final TeamDashboardWidget owner;
   public final Context context;
   public final boolean flagOne;
   public final boolean flagTwo;
   public final boolean flagThree;
   public final String name;
   public final String label;
   public final String path;
   public final String tag;
   public final String value;
   public final int mode;
   public final int level;

   public ConnectAction(TeamDashboardWidget owner, Context context, boolean flagOne, boolean flagTwo, boolean flagThree, String name, String label, String path, String tag, String value, int mode, int level) {
      this.owner = owner;
      this.context = context;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
      this.flagThree = flagThree;
      this.name = name;
      this.label = label;
      this.path = path;
      this.tag = tag;
      this.value = value;
      this.mode = mode;
      this.level = level;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      n1.p_2 currentComposer = (n1.p_2)composer;
      // ORs 1 into mode before handing it to n1.b0_2.J; e.g. mode 6 becomes 7, while an odd mode
      // passes unchanged.
      int flags = n1.b0_2.J(this.mode | 1);
      // level goes last, after the composer and computed flags; the call's result is dropped and
      // qn.n0_2.a returned instead.
      this.owner.DashboardContent(this.context, this.flagOne, this.flagTwo, this.flagThree, this.name, this.label, this.path, this.tag, this.value, currentComposer, flags, this.level);
      return qn.n0_2.a;
   }
}
