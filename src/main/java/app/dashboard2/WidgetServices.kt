/*
 * Groups the auth, session, coroutine scope, lifecycle observer and widget manager dependencies
 * that widget code needs into one holder.
 */
package app.dashboard2

import app.auth.AuthManager
import app.core.AppCoroutineScope
import app.core.AppLifecycleObserver
import app.session.OrganizationManager

class WidgetServices(
    val authService: AuthManager,
    val appCoroutineScope: AppCoroutineScope,
    val sessionService: OrganizationManager,
    val widgetEventsProcessor: WidgetManager,
    val lifecycleStateObserver: AppLifecycleObserver,
)
