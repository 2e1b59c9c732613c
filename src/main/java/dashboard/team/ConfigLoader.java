/*
 * WidgetBase subclass passing its DashboardType straight to the superclass constructor.
 */
package dashboard.team;

import app.dashboard2.DashboardType;
import app.lambdas.WidgetBase;

public final class ConfigLoader extends WidgetBase {
   public ConfigLoader(DashboardType type) {
      super(type);
   }
}
