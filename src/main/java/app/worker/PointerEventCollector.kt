/*
 * Suspend function that awaits the next pointer event in a PointerScope on its fixed EventPass.
 */
package app.worker

import app.pointer.EventPass
import app.pointer.PointerScope
import app.timesheets.compose.DelayUtils

class PointerEventCollector(val pass: EventPass) : suspend (PointerScope) -> Any? {
    override suspend fun invoke(collection: PointerScope): Any? {
        return DelayUtils.awaitPointerEvent(collection, this.pass)
    }

}
