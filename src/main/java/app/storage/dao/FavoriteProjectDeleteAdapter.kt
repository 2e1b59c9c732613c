/*
 * Deletes the favorite_project row that matches all three ids, binding them from a FavoriteProject
 * in the order the query names them.
 */
package app.storage.dao

import app.favorite.FavoriteProject
import deletion.StringResources
import sqlite.SQLiteStatement

class FavoriteProjectDeleteAdapter : StringResources() {
    override fun querySql() = "DELETE FROM `favorite_project` WHERE `user_id` = ? AND `project_id` = ? AND `org_id` = ?"

    /**
     * Any value that is not a FavoriteProject makes the cast throw.
     */
    override fun bindRow(statement: SQLiteStatement, value: Any?) {
        val item = value as FavoriteProject
        statement.bindLong(1, item.memberId)
        statement.bindLong(2, item.projectId)
        statement.bindLong(3, item.orgId)
    }
}
