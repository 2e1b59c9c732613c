/*
 * Runs one prepared UPDATE on a connection, binding the inside flag, the three nullable visit
 * values and then each site id in list order.
 */
package app.storage.dao

import sqlite.SQLiteConnection

class UpdateSiteVisitQuery : (SQLiteConnection) -> Unit {
    public constructor(sql:String,isInside:Boolean,visitLat:Double?,visitLon:Double?,visitTime:Long?,siteIds:List<String>) : super() {
        this.sql = sql
        this.isInside = isInside
        this.visitLat = visitLat
        this.visitLon = visitLon
        this.visitTime = visitTime
        this.siteIds = siteIds
    }
    override fun invoke(connection:SQLiteConnection) : Unit {
        val statement1 = connection.prepare(sql)
        try {
            // SQLite has no boolean type, so the flag is stored as 1 or 0.
            statement1.bindLong(1,(if (isInside) 1 else 0).toLong())

            // A null coordinate or time is written as SQL NULL rather than as a default number.
            if (visitLat == null) statement1.bindNull(2) else 
            statement1.bindDouble(2,visitLat)
        
            if (visitLon == null) statement1.bindNull(3) else 
            statement1.bindDouble(3,visitLon)
        
            if (visitTime == null) statement1.bindNull(4) else 
            statement1.bindLong(4,visitTime)
            // Ids follow the four fixed parameters; with three ids they take indexes 5, 6 and 7.
            var _argIndex1 = 5
            for(_item1 in siteIds) {
                statement1.bindText(_argIndex1,_item1)
                _argIndex1 ++ 
            }
            // A single step runs the UPDATE, and no rows are read back.
            statement1.step()
        } finally {
            statement1.close()
        }
        return Unit
    }
    val sql : String

    val isInside : Boolean

    val visitLat : Double?

    val visitLon : Double?

    val visitTime : Long?

    val siteIds : List<String>
}
