/*
 * Receives home-screen widget broadcasts for the user dashboard and moves each update onto a
 * background coroutine. onUpdate logs the requested widget ids, builds an e1 from the context,
 * then launches on the injected application scope with Dispatchers.IO, where a
 * DashboardWidgetUpdate tagged USER_DASHBOARD processes those ids. Hilt must fill the lateinit
 * fields before any callback touches them, because reading an uninitialized lateinit property
 * throws.
 */
package com.obleza.android.widget.dashboard.me

import android.appwidget.AppWidgetManager
import android.content.Context
import app.callbacks.DashboardWidgetUpdate
import app.auth.AuthManager
import app.core.AppCoroutineScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dashboard3.w_2
import logging.AppLogger
import app.dashboard.me.MyDashboardWidget
import app.dashboard2.DashboardType
import app.dashboard2.WidgetManager
import y5.e1
import y5.k1_2

@AndroidEntryPoint
class MyDashboardReceiver : k1_2() {
    /**
     * A single instance is created with each receiver object, and e() hands back that same
     * instance.
     */
    private val dataHolder = MyDashboardWidget()

    @Inject
    lateinit var appCoroutineScope: AppCoroutineScope
    @Inject
    lateinit var settingsStore: AuthManager
    @Inject
    lateinit var dashboardRepository: WidgetManager

    override fun e(): w_2 = dataHolder

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        appCoroutineScope.scope.launch {
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AppLogger.log("Widget onUpdate for ids: ${appWidgetIds.joinToString()}")

        val widgetWorker = e1(context)
        // onUpdate returns before this work finishes, because the job belongs to the application
        // scope rather than to the broadcast call, and nothing here waits for it.
        appCoroutineScope.scope.launch(Dispatchers.IO) {
            DashboardWidgetUpdate(
                context,
                widgetWorker,
                this@MyDashboardReceiver,
                DashboardType.USER_DASHBOARD
            ).onUpdate(appWidgetIds)
        }
    }
}
