/*
 * Runs as a function on a connection and returns every favorite project saved for one user in one
 * organization, as a new list that is empty when no row matches.
 */
package app.storage.dao

import app.favorite.FavoriteProject
import com.bumptech.glide.d_2
import sqlite.SQLiteConnection

class FavoriteProjectsQuery(
    val userId: Long,
    val orgId: Long,
) : (SQLiteConnection) -> List<FavoriteProject> {
    override fun invoke(connection: SQLiteConnection): List<FavoriteProject> {
        val statement = connection.prepare("SELECT * FROM favorite_project WHERE favorite_project.user_id = ? AND favorite_project.org_id = ?")
        return try {
            statement.bindLong(1, userId)
            statement.bindLong(2, orgId)
            // The three results are looked up by column name once, before stepping, and the row
            // loop then reads by these indexes.
            val column = d_2.H(statement, "user_id")
            val column2 = d_2.H(statement, "project_id")
            val column3 = d_2.H(statement, "org_id")
            val result = ArrayList<FavoriteProject>()
            while (statement.step()) {
                result.add(
                    FavoriteProject(
                        statement.getLong(column),
                        statement.getLong(column2),
                        statement.getLong(column3),
                    ),
                )
            }
            result
        } finally {
            // The statement is closed in finally, so it is released even when binding or reading
            // throws.
            statement.close()
        }
    }
}
