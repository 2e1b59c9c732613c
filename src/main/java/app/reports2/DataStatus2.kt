/*
 * Holds sync and data-state flags for one data source and can merge several statuses into one. The
 * merging constructor ORs each flag, keeps the state with the lowest ordinal, takes the latest
 * dates, and builds a predicate that holds when any merged status's predicate holds.
 */
package app.reports2

import java.util.Date

class DataStatus2(
    val isInvalidated: Boolean,
    val isSyncing: Boolean,
    val hasSyncError: Boolean,
    val hasInternalDataError: Boolean,
    val state: DataState2,
    val lastUpdated: Date?,
    val lastChanged: Date?,
    private val predicate: (Boolean) -> Boolean)
{
    /**
     * At least one status is needed, because reduce throws on an empty state list. For example,
     * merging a syncing status with a failed one gives both isSyncing and hasSyncError true.
     */
    constructor(vararg statuses: DataStatus2) : this(
        statuses.any { it.isInvalidated },
        statuses.any { it.isSyncing },
        statuses.any { it.hasSyncError },
        statuses.any { it.hasInternalDataError },
        statuses
            .map { it.state }
            // reduce, selecting state least by ordinal
            .reduce { acc, state ->
                if (acc.ordinal < state.ordinal) acc else state
            },
        statuses
            .mapNotNull { it.lastUpdated }
            // find max date
            .maxOrNull(),
        statuses
            .mapNotNull { it.lastChanged }
            // find max date
            .maxOrNull(),
        // check if any passed element satisfies predicate
        { value -> statuses.any { status -> status.predicate.invoke(value) } })

    fun hasAnyError(): Boolean {
        return hasSyncError || hasInternalDataError
    }

    fun matches(is2G: Boolean): Boolean {
        return predicate(is2G)
    }

    override fun toString(): String {
        return "DataStatus(isInvalidated=$isInvalidated, isSyncing=$isSyncing, hasSyncError=$hasSyncError, hasInternalDataError=$hasInternalDataError, state=$state, lastUpdated=$lastUpdated, lastChanged=$lastChanged)"
    }

    companion object {
        /**
         * Placeholder that reports syncing, with no state or dates, and whose predicate matches
         * nothing.
         */
        val DEFAULT =
            DataStatus2(
                isInvalidated = false,
                isSyncing = true,
                hasSyncError = false,
                hasInternalDataError = false,
                state = DataState2.NONE,
                lastUpdated = null,
                lastChanged = null,
            ) {
                false
            }
    }
}
