/*
 * Wraps each given View in a new ClientReportTracker, with nothing cached or reused.
 */
package app.callbacks

import android.view.View

internal object NodeFactory : Function1<View, ClientReportTracker> {

    override fun invoke(selectedElement: View): ClientReportTracker {
        val c: ClientReportTracker = ClientReportTracker(selectedElement)
        return c
    }
}
