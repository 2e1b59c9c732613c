/*
 * Renders a date field list item through DateTimePickers.picker. When the composer requires
 * composition, it reads the date from dateState, reuses or rebuilds a remembered
 * DatePickedCallback bound to dateField, and passes both to the picker with the fragment manager
 * and format. Otherwise the group is skipped. Trace begin and end calls are paired so they stay
 * balanced.
 */
package app.forms2

import androidx.fragment.app.o0_2
import app.dates.DatePickedCallback
import app.form2.DateTimeEditor
import app.layout.ListItemScope
import app.ui4.DateTimePickers
import app.runtime.AnimatedOffset
import app.runtime.Composer
import app.runtime.ComposerEmpty
import app.runtime.ComposerState
import app.runtime.Tracing
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class MultiLineDateItem(
    private val fragmentManager: o0_2,
    private val dateFormat: DateFormat,
    private val dateField: DateTimeEditor,
    private val dateState: AnimatedOffset
) : Function3<ListItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ListItemScope, composer: Composer, changed: Int) {
        // False only when bit 4 of changed is set and bit 0 is clear: changed = 16 gives false,
        // while 17 or 0 give true.
        val changedArgs = (changed and 0x11) != 16
        val forced = changed and 1
        val state = composer as ComposerState
        if (state.shouldCompose(forced, changedArgs)) {
            if (Tracing.isEnabled()) {
                Tracing.begin("com.obleza.android.common.forms.FormDateField.<anonymous> (View.kt:606)")
            }
            // A null date state falls back to the current time, so the picker always gets a value.
            val dateVal = dateState.getValue() as Date? ?: Date()
            val dateField = this.dateField
            val action = state.changedInstance(dateField) or state.changed(null)
            val cb = state.rememberedValue()
            // The callback is rebuilt and stored when either change check reports true or nothing
            // has been remembered yet (the empty marker). Otherwise the stored one is reused, so
            // the picker keeps the same listener instance.
            val listener = if (action || cb === ComposerEmpty.marker) {
                DatePickedCallback(dateField, 2).also {
                    state.updateRememberedValue(it)
                }
            } else { cb }

            DateTimePickers.picker(
                dateVal, false, fragmentManager, dateFormat,
                listener as Function1<Any?, Unit>,
                state, 6, 4
            )
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
        } else {
            state.skipGroup()
        }
    }
}
