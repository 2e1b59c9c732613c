/*
 * Maps a SolroLinRequest onto org_join_request, binding userId then ownerEmail to the 1-based
 * placeholders; OR REPLACE overwrites a conflicting row instead of failing.
 */
package app.storage.dao

import app.favorite.SolroLinRequest
import es.EntityInsertAdapter
import u7.SQLiteStatement

class SolroLinRequestInsert : EntityInsertAdapter<SolroLinRequest>() {

    override fun createQuery(): String = "INSERT OR REPLACE INTO `org_join_request` (`user_id`,`owner_email`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, value: SolroLinRequest) {
        statement.bindLong(1, value.userId)
        statement.bindText(2, value.ownerEmail)
    }
}
