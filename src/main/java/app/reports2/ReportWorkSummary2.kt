/*
 * Serializable form of a work summary: worked seconds plus optional activity level, pay and
 * billable amounts, converted on demand to the core ReportWorkSummary.
 */
package app.reports2

import com.obleza.norsarix.core.ReportWorkSummary
import com.obleza.norsarix.core.type.Duration
import kotlinx.serialization.Serializable

/**
 * See [com.obleza.norsarix.core.ReportWorkSummary]
 */
@Serializable
data class ReportWorkSummary2(
    val workedSeconds: Long,
    val activityLevel: ActivityLevel2? = null,

    val pay: MonetaryValue? = null,

    val billable: MonetaryValue? = null
) {
    /**
     * Computed once, on the first read of summary. A null activity level, pay or billable passes
     * through as null.
     */
    private val summaryLazy by lazy {
        ReportWorkSummary(
            Duration.ofSeconds(workedSeconds),
            activityLevel?.formatLazy,
            pay?.monetaryHolder,
            billable?.monetaryHolder
        )
    }

    val summary: ReportWorkSummary
        get() = summaryLazy

    override fun toString(): String {
        return "ReportWorkSummary(workedSeconds=$workedSeconds, activityLevel=$activityLevel, pay=$pay, billable=$billable)"
    }
}
