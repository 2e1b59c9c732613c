package app.dashboard2

/**
 * Every event type acts only on the config whose own type is widgetType.
 */
data class WidgetEvent(
    val eventType: WidgetEventType,
    val widgetType: DashboardType
)
