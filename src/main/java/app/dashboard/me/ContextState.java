/*
 * WidgetBase subclass that only passes its DashboardType to the base constructor.
 */
package app.dashboard.me;

import app.dashboard2.DashboardType;

import app.lambdas.WidgetBase;

public final class ContextState extends WidgetBase {
   public ContextState(DashboardType type) {
      super(type);
   }
}
