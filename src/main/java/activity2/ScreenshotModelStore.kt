/*
 * Holds the filters that a ScreenshotViewModel pushes into its ActivitiesModel, plus a
 * key-to-entry lookup guarded by this object's monitor. The owner must be set before apply is
 * called. The lookup, refQueue and engine must be assigned before put2 or remove2 are used.
 */
package activity2

import androidx.core.view.l_2
import app.cache.CacheEntryValue
import app.reports2.DateRange2
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import app.store.StoreEngine
import app.store.StoreEntry
import app.store.StoreListener
import app.store.keys.StoreKey
import app.sync3.toDateRangeModel
import com.obleza.norsarix.core.DateRange
import java.lang.ref.ReferenceQueue

class ScreenshotModelStore {
    var owner: ScreenshotViewModel? = null

    var filterMember: ReportMember? = null
    var dateFilter: DateRange2? = null
    var organizationFilter: OrganizationEntry? = null

    lateinit var lookup: HashMap<StoreKey, StoreEntry>
    lateinit var refQueue: ReferenceQueue<StoreListener>
    lateinit var engine: StoreEngine

    @Synchronized
    fun put2(key: StoreKey, listener: StoreListener) {
        // put returns the entry this key previously held, if any; that displaced entry has its
        // resource dropped and is cleared.
        lookup.put(key, StoreEntry(key, listener, refQueue))?.run {
            resource = null
            clear()
        }
    }

    fun remove2(entry: StoreEntry) {
        val resource: CacheEntryValue
        // The lookup change and the resource read happen under the lock, while the engine is
        // notified outside it. Entries that are not cacheable, or that have no resource, are only
        // removed.
        synchronized(this) {
            lookup.remove(entry.key)
            if (!entry.isCacheable) {
                return
            }
            resource = entry.resource ?: return
        }
        val listener2 = StoreListener(resource, true, false, entry.key, engine)
        engine.onResourceReleased(entry.key, listener2)
    }

    /**
     * Pushes the stored filters into the owner's model and refreshes it when a member is set.
     */
    fun apply() = owner!!.run {
        filterMember?.also {
            model.filterMember = it.member
        }
        dateFilter?.also {
            val startDay = it.startDay
            val endDay = it.endDay
            val dateRange = DateRange(startDay, endDay)
            if (!model.dateFilter.setRange(dateRange)) {
                val effective = model.dateFilter.effectiveDateRange
                l_2.S(
                    "ScreenshotModel",
                    "rejected range[ $startDay, $endDay], reverting to ${effective}"
                )
                // On rejection, the store adopts the model's effective range, so later != checks
                // in the view model compare against what is really applied.
                dateFilter = effective.toDateRangeModel()
            }
        }
        // Unlike the member and date filters, a null organization here clears the model's
        // organization instead of leaving it unchanged.
        organizationFilter.also {
            model.filterOrganization = it?.organization
        }
        // A refresh is requested only when a member filter is set.
        filterMember?.let { requestRefresh() }
    }


}
