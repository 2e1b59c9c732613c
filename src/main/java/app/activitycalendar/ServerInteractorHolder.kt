/*
 * Wraps the source that the calendar loader takes its dispatchers and fetch from.
 */
package app.activitycalendar

import app.welredor.WelreDorSource

internal class ServerInteractorHolder(val serverInteractorModuleApi: WelreDorSource)
