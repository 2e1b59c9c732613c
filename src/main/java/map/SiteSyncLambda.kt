/*
 * Two suspending helpers feed a flow collector from coroutines run on the main dispatcher, and
 * each falls back to an empty flow when the coroutine returns null.
 */
package map

import app.location.RefreshCoroutine
import app.report.ReportPresenter
import app.reports2.OrganizationEntry
import app.screens.MultiStepCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

suspend fun reportSiteSync(
    flowCollector: FlowCollector<Any?>,
    reportPresenter: ReportPresenter,
    reportMember: OrganizationEntry?
) {
    // Computed before the presenter's request is overwritten, so the coroutine learns whether this
    // entry was already the current request.
    val isSameEntry = reportMember == reportPresenter.request
    reportPresenter.request = reportMember

    // A null entry still clears the stored request but emits nothing.
    if (reportMember == null) {
        return flowCollector.emitAll(emptyFlow())
    }

    return flowCollector.emitAll(
        withContext(
            Dispatchers.Main,
            RefreshCoroutine(
                isSameEntry,
                reportPresenter,
                reportMember,
                null
            )
        ) ?: emptyFlow()
    )
}

/**
 * Unlike reportSiteSync, this takes a non-null entry and stores no request state.
 */
internal suspend fun mapSiteSync(flowCollector: FlowCollector<Any?>, mapPresenter: MapPresenter, entry: OrganizationEntry) {
    return flowCollector.emitAll(withContext(Dispatchers.Main, MultiStepCoroutine(
        7,
        entry,
        mapPresenter,
        null
    )
    ) ?: emptyFlow())
}
