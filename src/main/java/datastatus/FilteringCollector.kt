/*
 * Adapts a single upstream value stream for a number of consumers, and the integer mode picks how
 * each value is cast and passed on.
 */
package datastatus

import androidx.core.view.l_2
import app.featureflags.ConfigState
import app.featureflags.FeatureFlags
import calendar2.CalendarPreviewData
import calendar2.FilterResult
import app.flow.SuccessEvent
import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector

// Forwards values to the downstream collector, filtered or mapped depending on the mode.
class FilteringCollector(private val downstream: FlowCollector<Any?>, private val mode: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> downstream.emit(value)
            // Mode 1 passes only false and mode 2 passes only true; a value that is not a Boolean
            // throws ClassCastException.
            1 -> if (!(value as Boolean)) downstream.emit(value)
            2 -> if (value as Boolean) downstream.emit(value)
            3 -> {
                val result = value as FilterResult
                downstream.emit(CalendarPreviewData(l_2.q(result.item.details.code), result.item.key))
            }
            // An is check is used here, so values other than SuccessEvent are dropped without an
            // error.
            4 -> if (value is SuccessEvent) downstream.emit(value)
            else -> {
                val flags = value as ConfigState
                AppLogger.instance.log("Feature flags updated: $flags")
                downstream.emit(
                    FeatureFlags(
                        flags.useJsWrapper,
                        flags.useEndDrivingUpdate,
                        flags.promoteDashboardWidget,
                        flags.timesheetApprovalPromoEnabled
                    )
                )
            }
        }
    }
}
