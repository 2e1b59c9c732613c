/*
 * WidgetWorker subclass that adds no behaviour. Its constructor passes the scope, state holder,
 * dashboard type, class holder and class to the base unchanged.
 */
package app.dashboard.me;

import app.core.AppCoroutineScope;

import app.dashboard2.DashboardType;
import app.dashboard2.StateHolder;

import reflect.KClassHolder;

import app.dashboard3.WidgetWorker;

public final class LibraryFlowCollector extends WidgetWorker {
   public LibraryFlowCollector(AppCoroutineScope scope, StateHolder stateHolder, DashboardType type, KClassHolder kClassHolder, Class clazz) {
      super(scope, stateHolder, type, kClassHolder, clazz);
   }
}
