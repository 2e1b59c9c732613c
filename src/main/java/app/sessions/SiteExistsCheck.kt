/*
 * Reports whether a fixed user has join requests: true for any non-zero count.
 */
package app.sessions

class SiteExistsCheck internal constructor(
    private val repository: SolroLinRequestRepository,
    private val userId: Long,
) {
    suspend fun check(): Boolean {
        return repository.joinRequestDao.joinRequestCount(userId) != 0
    }
}
