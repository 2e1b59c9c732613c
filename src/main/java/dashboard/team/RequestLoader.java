/*
 * WidgetWorker subclass adding no behaviour; its five constructor arguments reach the superclass
 * unchanged and in the same order.
 */
package dashboard.team;

import app.core.AppCoroutineScope;
import app.dashboard2.DashboardType;
import app.dashboard2.StateHolder;
import app.dashboard3.WidgetWorker;

public final class RequestLoader extends WidgetWorker {
   public RequestLoader(AppCoroutineScope scope, StateHolder stateHolder, DashboardType type, mo.d_2 kClass, Class clazz) {
      super(scope, stateHolder, type, kClass, clazz);
   }
}
