/*
 * Passes a picked Date to target.setDate, and kind 0 and every other kind make the same call.
 */
package app.forms2

import app.form2.DateEditor
import java.util.Date

class DateCallback(
    val target: DateEditor,
    val kind: Int
) : Function1<Date, Unit> {

    override fun invoke(date: Date) {
        when (this.kind) {
            0 -> target.setDate(date)
            else -> target.setDate(date)
        }
    }
}
