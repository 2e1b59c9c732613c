/*
 * A one-argument function whose behavior depends on id, all keyed on a work spec name: id 0
 * compares its argument with the name, id 1 reads that work spec's state over a SQL connection,
 * and any other id runs a blocking query through a work database and maps the resulting list.
 */
package app.compat

import androidx.work.impl.WorkDatabase
import app.coroutines.util.LazyFactory
import app.lambdas.ConnectionLambda
import app.room.RoomQueries
import app.sqlite.SqlConnection
import app.telemetry.StringUtils

class WorkSpecQuery(
    @JvmField val workSpecName: String,
    @JvmField val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(args: Any?): Any? = when (id) {
        0 -> (args as String?) == workSpecName
        1 -> {
            val connection = args as SqlConnection
            val statement = connection.prepare("SELECT state FROM workspec WHERE id=?")
            try {
                statement.bindText(1, workSpecName)
                // No matching row and a NULL state both give null; otherwise the stored long is
                // narrowed to Int before conversion.
                if (statement.step()) {
                    val state = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                    if (state != null) LazyFactory.toWorkState(state) else null
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        else -> {
            val database = args as WorkDatabase
            val mapper = StringUtils.listMapper
            val workSpecDao = database.workSpecDao()
            mapper.apply(
                RoomQueries.performBlocking(
                    workSpecDao.database,
                    true,
                    true,
                    ConnectionLambda(7, workSpecName, workSpecDao)
                ) as List<*>
            ) as List<*>
        }
    }
}
