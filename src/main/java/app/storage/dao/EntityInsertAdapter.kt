/*
 * Supplies insert SQL and parameter binding for three tables, with the constructor's variant
 * picking the table. A caller takes the SQL from createQuery and then calls bind with one row
 * whose type matches that variant.
 */
package app.storage.dao

import app.favorite.FavoriteProject
import insertion.ContextHolder
import sqlite.SQLiteStatement
import workmodel.PreferenceRow
import workmodel.WorkTagRow

class EntityInsertAdapter(
    // Selects the table this adapter writes to.
    val variant: Int,
) : ContextHolder() {
    override fun createQuery(): String = when (variant) {
        // On a uniqueness conflict the existing row is replaced, while the WorkTag branch below
        // ignores the new row instead.
        0 -> "INSERT OR REPLACE INTO `favorite_project` (`user_id`,`project_id`,`org_id`) VALUES (?,?,?)"
        1 -> "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
        else -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
    }

    /**
     * value must be the row type for the variant, or the cast throws ClassCastException; for
     * example, variant 1 given a FavoriteProject fails.
     */
    override fun bind(statement: SQLiteStatement, value: Any?) {
        when (variant) {
            0 -> {
                val item = value as FavoriteProject
                // Bind indexes start at 1 and follow the column order written in the query text.
                statement.bindLong(1, item.memberId)
                statement.bindLong(2, item.projectId)
                statement.bindLong(3, item.orgId)
            }
            1 -> {
                val item = value as PreferenceRow
                statement.bindText(1, item.key)
                statement.bindLong(2, item.longValue)
            }
            else -> {
                val item = value as WorkTagRow
                statement.bindText(1, item.tag)
                statement.bindText(2, item.workSpecId)
            }
        }
    }
}
