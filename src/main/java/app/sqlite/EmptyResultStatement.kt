/*
 * Implements a statement for SQL that produces no rows and takes no parameters. Its step runs one
 * transaction command picked by stepMode on the wrapped database. Reads and binds run ensureOpen
 * and then always throw a SQLite error, while close only sets the closed flag.
 */
package app.sqlite

import app.database.AndroidApiCompat
import app.errors.IllegalFieldException
import app.sqliteutil.IntArrayConverter

class EmptyResultStatement(
    db: AndroidApiCompat,
    sql: String,
    val stepMode: OrganizationModel
) : SqlStatementBase(db, sql) {

    override fun close() {
        closed = true
    }

    /**
     * With no result columns, the count is 0 rather than an error.
     */
    override fun getColumnCount(): Int {
        ensureOpen()
        return 0
    }

    /**
     * Every column read raises code 21 with "no row", since there is never a current row.
     */
    override fun getColumnName(index: Int): String {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(21, "no row")
    }

    override fun getBlob(index: Int): ByteArray {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(21, "no row")
    }

    override fun getDouble(index: Int): Double {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(21, "no row")
    }

    override fun getLong(index: Int): Long {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(21, "no row")
    }

    override fun getText(index: Int): String {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(21, "no row")
    }

    override fun isNull(index: Int): Boolean {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(21, "no row")
    }

    /**
     * Every bind raises code 25 with "column index out of range", since no index is valid without
     * parameters.
     */
    override fun bindBlob(index: Int, value: ByteArray) {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(25, "column index out of range")
    }

    override fun bindDouble(index: Int, value: Double) {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(25, "column index out of range")
    }

    override fun bindLong(index: Int, value: Long) {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(25, "column index out of range")
    }

    override fun bindText(index: Int, value: String) {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(25, "column index out of range")
    }

    override fun bindNull(index: Int) {
        ensureOpen()
        IntArrayConverter.throwSQLiteException(25, "column index out of range")
    }

    // Runs the transaction command selected by stepMode; such a statement never yields a row.
    override fun step(): Boolean {
        when (stepMode.ordinal) {
            // Marks the transaction successful before ending it, so the end commits; reversing the
            // order would roll back.
            0 -> {
                var db = this.database
                db.setTransactionSuccessful()
                db.endTransaction()
            }
            // Ends without marking success, so the transaction rolls back.
            1 -> this.database.endTransaction()
            2 -> this.database.beginTransaction()
            3 -> this.database.beginTransactionNonExclusive()
            4 -> this.database.beginTransactionReadOnly()
            else -> throw IllegalFieldException()
        }
        // Returning false signals no row, so a caller's step loop stops after the first call.
        return false
    }
}
