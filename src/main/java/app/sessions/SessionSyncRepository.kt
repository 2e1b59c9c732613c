/*
 * Records the ids of submitted survey forms under the current organization, and tells whether an
 * id is stored yet.
 */
package app.sessions

import app.favorite.SubmittedSurveyFormInfo
import app.session.OrganizationManager
import app.storage.dao.StoreSession
import com.obleza.android.service.db.NorsarixDatabase

class SessionSyncRepository internal constructor(
    db: NorsarixDatabase,
    private val sessionService: OrganizationManager,
) {
    private val sessionDao: StoreSession = db.submittedSurveyDao()

    // True when nothing is stored for this id yet
    suspend fun exists(sessionId: String): Boolean {
        return sessionDao.sessionExists(sessionId) == null
    }

    suspend fun saveSessions(sessions: ArrayList<String>, organizationId: String) {
        val currentOrganization = sessionService.awaitSharedState()
        // The session's organization id becomes orgId, while the organizationId argument is stored
        // separately as apollonOrganizationId. For example, ids ["a", "b"] become two records that
        // share both values.
        val orgId = currentOrganization.id
        val forms = sessions.map { session ->
            SubmittedSurveyFormInfo(
                orgId = orgId,
                apollonOrganizationId = organizationId,
                id = session,
            )
        }

        sessionDao.insertIgnore(forms)
    }
}
