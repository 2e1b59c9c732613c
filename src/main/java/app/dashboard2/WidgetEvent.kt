package app.dashboard2

/**
 * Only WIDGET_REFRESH compares widgetType. The other event types act on every config's own type.
 */
data class WidgetEvent(
    val eventType: WidgetEventType,
    val widgetType: DashboardType
)
