/*
 * Sets, removes and observes a user's favorite project, scoped to the current user and
 * organization. Each call first suspends until the session service yields both the user state and
 * the shared organization state. It then keys the database record by those two ids.
 */
package app.sessions

import app.favorite.FavoriteProject
import app.session.OrganizationManager
import app.storage.dao.StoreBundle
import com.obleza.android.service.db.NorsarixDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FavoriteProjectRepository internal constructor(
    db: NorsarixDatabase,
    private val sessionService: OrganizationManager,
) {
    private val favoriteDao: StoreBundle = db.favoriteProjectDao()

    suspend fun observeFavoriteProject(): Flow<FavoriteProject?> {
        // The user and organization ids are read once per call, so the returned flow keeps
        // watching that pair even if the session changes later.
        val userId = sessionService.awaitUserState().userId
        val organizationId = sessionService.awaitSharedState().id
        return favoriteDao.selectFavoriteProject(userId, organizationId).map { project ->
            project
        }
    }

    suspend fun setFavorite(projectId: Long) {
        val userId = sessionService.awaitUserState().userId
        val organizationId = sessionService.awaitSharedState().id
        val favoriteProject = FavoriteProject(
            userId = userId,
            projectId = projectId,
            organizationId = organizationId,
        )
        favoriteDao.insertFavoriteProject(favoriteProject)
    }

    suspend fun removeFavorite(projectId: Long) {
        val userId = sessionService.awaitUserState().userId
        val organizationId = sessionService.awaitSharedState().id
        // Removal builds the same three-field record as setFavorite, so the DAO receives a value
        // matching what was inserted for this user, project and organization.
        val selection = FavoriteProject(
            userId = userId,
            projectId = projectId,
            organizationId = organizationId,
        )
        favoriteDao.deleteFavoriteProject(selection)
    }
}
