/*
 * Builds an UPDATE over a variable-length list of site ids, wraps the SQL and values in
 * UpdateSiteVisitQuery, and passes it to DatabaseCalls.performQuery on the stored database.
 */
package app.storage.dao

import com.bumptech.glide.f_2
import database.FormScreenState
import dbutil.DatabaseCalls

class MonitoredSiteUpdater {
    constructor(db:FormScreenState) {
        this.database = db
    }
    val database : FormScreenState
    val helper : LocationPriority = LocationPriority(0)
    
/**
 * Batch-update visit data for one or more sites.
 */
fun updateSiteVisits(siteIds:List<String>,isInside:Boolean,visitLat:Double?,visitLon:Double?,visitTime:Long?){
    val _stringBuilder1 = StringBuilder()
    _stringBuilder1.append("UPDATE monitored_sites SET is_inside=?, visit_lat=?, visit_lon=?, visit_time=? WHERE site_id IN (")
    f_2.h(siteIds.size,_stringBuilder1)
    _stringBuilder1.append(")")
    val _sql1 = _stringBuilder1.toString()
    // Placeholders 1 to 4 take the visit values, so the site ids bind from index 5; the id list
    // must be the same list whose size shaped the SQL.
    val _invokeResult1 = UpdateSiteVisitQuery(_sql1,isInside,visitLat,visitLon,visitTime,siteIds)
    DatabaseCalls.performQuery(database,false,true,_invokeResult1)
}
}
