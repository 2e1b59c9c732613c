/*
 * Makes the stored monitored sites match a freshly received list. It writes every incoming site,
 * then deletes the stored sites whose id the list lacks.
 */
package app.sessions

import app.favorite.MonitoredJobSite
import app.logging.AppLogger
import app.storage.dao.MonitoredSiteUpdater
import com.obleza.android.service.db.NorsarixDatabase
import kotlinx.coroutines.flow.firstOrNull

class MonitoredSitesSync internal constructor(
    db: NorsarixDatabase,
) {
    private val siteDao: MonitoredSiteUpdater = db.monitoredSiteDao()

    suspend fun syncMonitoredSites(sessions: ArrayList<MonitoredJobSite>) {
        // Only the first emission is read, as a snapshot taken before the insert; an empty flow
        // gives an empty list, so nothing is deleted.
        val localSiteIds = siteDao.observeSites().firstOrNull()?.map { it.siteId } ?: emptyList()
        siteDao.insertAll(sessions)

        // Stored sites that are missing from the new list get deleted
        val syncedSiteIds = sessions.map { it.siteId }
        val outdatedSiteIds = localSiteIds.filter { it !in syncedSiteIds }
        AppLogger.log("outdated sites list is " + outdatedSiteIds.joinToString())
        if (outdatedSiteIds.isNotEmpty()) {
            siteDao.deleteSites(outdatedSiteIds.map { it.toString() })
        }
    }
}
