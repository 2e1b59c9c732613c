/*
 * Writes one visit position and time onto every monitored site currently marked inside, in a
 * single UPDATE on the given connection.
 */
package app.storage.dao

import sqlite.SQLiteConnection

class UpdateVisitLocationQuery : (SQLiteConnection) -> Unit {
    public constructor(visitTime:Long,visitLat:Double,visitLon:Double) : super() {
        this.visitTime = visitTime
        this.visitLat = visitLat
        this.visitLon = visitLon
    }
    override fun invoke(connection:SQLiteConnection) : Unit {
        // Rows are chosen only by is_inside=1, so when no site is inside nothing changes.
        val statement1 = connection.prepare("UPDATE monitored_sites SET visit_lat=?, visit_lon=?, visit_time=? WHERE is_inside=1")
        try {
            statement1.bindDouble(1,visitLat)
            statement1.bindDouble(2,visitLon)
            statement1.bindLong(3,visitTime)
            statement1.step()
        } finally {
            // Closing in finally releases the statement even if binding or stepping throws.
            statement1.close()
        }
        return Unit
    }
    val visitTime : Long

    val visitLat : Double

    val visitLon : Double
}
