/*
 * Packs several operations behind one function object chosen by variant. Variants 0 to 5 treat the
 * argument as a SQLite connection and run a statement keyed by the stored string, and any other
 * variant treats the argument as a string and merges it with the stored one. The reads cover a
 * monitored site by id, whether anything depends on a prerequisite, the names of a work spec, a
 * full work spec row and the live spec ids under a name, while variant 5 raises a run attempt
 * counter. The argument must be the type the variant expects, or the cast throws.
 */
package app.storage.dao

import app.coroutines.util.LazyFactory
import app.favorite.MonitoredJobSite
import app.lambdas.FragmentUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import sqlite.SQLiteConnection
import text.StringUtils
import validation.InputDataValidator
import work.WorkConstraints
import workmodel.WorkSpecRow

/**
 * value is the single bound query parameter, or the stored string in the fallback merge; invoke's
 * own parameter shadows it, hence this.value inside.
 */
class WorkDatabaseQuery(
    val value: String,
    // Selects which query or string operation runs.
    val variant: Int,
) : (Any?) -> Any? {
    /**
     * The branches return different types: MonitoredJobSite?, Boolean, List<String>, WorkSpecRow?,
     * List<String>, whatever c_2.G returns, or String, so callers must cast the result.
     */
    override fun invoke(value: Any?): Any? = when (variant) {
        // Each statement is prepared inside use, which closes it when the block ends or throws.
        0 -> {
            (value as SQLiteConnection).prepare("SELECT * FROM monitored_sites WHERE site_id=? LIMIT 1").use { statement ->
                statement.bindText(1, this.value)
                // SELECT * gives no fixed column order, so each index is looked up by name before
                // the row is read.
                val column = d_2.H(statement, "site_id")
                val column2 = d_2.H(statement, "org_id")
                val column3 = d_2.H(statement, "name")
                val column4 = d_2.H(statement, "lat")
                val column5 = d_2.H(statement, "lon")
                val column6 = d_2.H(statement, "radius")
                val column7 = d_2.H(statement, "color")
                val column8 = d_2.H(statement, "is_inside")
                val column9 = d_2.H(statement, "visit_lat")
                val column10 = d_2.H(statement, "visit_lon")
                val column11 = d_2.H(statement, "visit_time")
                // LIMIT 1 and a single step give at most one site, and an unknown id gives null.
                if (statement.step()) {
                    // radius and is_inside are read as longs and narrowed, with is_inside true for
                    // any nonzero value; color and the three visit columns are checked with isNull
                    // so that missing values stay null rather than reading as 0.
                    MonitoredJobSite(
                        statement.getLong(column),
                        statement.getLong(column2),
                        statement.getText(column3),
                        statement.getDouble(column4),
                        statement.getDouble(column5),
                        statement.getLong(column6).toInt(),
                        if (statement.isNull(column7)) null else statement.getLong(column7).toInt(),
                        statement.getLong(column8).toInt() != 0,
                        if (statement.isNull(column9)) null else statement.getDouble(column9),
                        if (statement.isNull(column10)) null else statement.getDouble(column10),
                        if (statement.isNull(column11)) null else statement.getLong(column11),
                    )
                } else {
                    null
                }
            }
        }
        1 -> {
            (value as SQLiteConnection).prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?").use { statement ->
                statement.bindText(1, this.value)
                // COUNT(*)>0 yields 0 or 1, so three matching rows give 1 and hence true; a failed
                // step also gives false.
                statement.step() && statement.getLong(0).toInt() != 0
            }
        }
        2 -> {
            (value as SQLiteConnection).prepare("SELECT name FROM workname WHERE work_spec_id=?").use { statement ->
                statement.bindText(1, this.value)
                // Collects every name tied to the work spec id, and the list is empty when there
                // are none.
                val result = ArrayList<String>()
                while (statement.step()) {
                    result.add(statement.getText(0))
                }
                result
            }
        }
        3 -> {
            (value as SQLiteConnection).prepare("SELECT * FROM workspec WHERE id=?").use { statement ->
                statement.bindText(1, this.value)
                // Thirty-three columns are looked up by name; the constructor order differs from
                // the column order, with the eight constraint columns grouped into WorkConstraints
                // right after flex_duration.
                val column = d_2.H(statement, "id")
                val column2 = d_2.H(statement, "state")
                val column3 = d_2.H(statement, "worker_class_name")
                val column4 = d_2.H(statement, "input_merger_class_name")
                val column5 = d_2.H(statement, "input")
                val column6 = d_2.H(statement, "output")
                val column7 = d_2.H(statement, "initial_delay")
                val column8 = d_2.H(statement, "interval_duration")
                val column9 = d_2.H(statement, "flex_duration")
                val column10 = d_2.H(statement, "run_attempt_count")
                val column11 = d_2.H(statement, "backoff_policy")
                val column12 = d_2.H(statement, "backoff_delay_duration")
                val column13 = d_2.H(statement, "last_enqueue_time")
                val column14 = d_2.H(statement, "minimum_retention_duration")
                val column15 = d_2.H(statement, "schedule_requested_at")
                val column16 = d_2.H(statement, "run_in_foreground")
                val column17 = d_2.H(statement, "out_of_quota_policy")
                val column18 = d_2.H(statement, "period_count")
                val column19 = d_2.H(statement, "generation")
                val column20 = d_2.H(statement, "next_schedule_time_override")
                val column21 = d_2.H(statement, "next_schedule_time_override_generation")
                val column22 = d_2.H(statement, "stop_reason")
                val column23 = d_2.H(statement, "trace_tag")
                val column24 = d_2.H(statement, "backoff_on_system_interruptions")
                val column25 = d_2.H(statement, "required_network_type")
                val column26 = d_2.H(statement, "required_network_request")
                val column27 = d_2.H(statement, "requires_charging")
                val column28 = d_2.H(statement, "requires_device_idle")
                val column29 = d_2.H(statement, "requires_battery_not_low")
                val column30 = d_2.H(statement, "requires_storage_not_low")
                val column31 = d_2.H(statement, "trigger_content_update_delay")
                val column32 = d_2.H(statement, "trigger_max_content_delay")
                val column33 = d_2.H(statement, "content_uri_triggers")
                if (statement.step()) {
                    // Integer-coded columns go back through LazyFactory and the input and output
                    // blobs through InputDataValidator.fromBytes; trace_tag and
                    // backoff_on_system_interruptions are the only fields here checked for NULL.
                    WorkSpecRow(
                        statement.getText(column),
                        LazyFactory.toWorkState(statement.getLong(column2).toInt()),
                        statement.getText(column3),
                        statement.getText(column4),
                        InputDataValidator.fromBytes(statement.getBlob(column5)),
                        InputDataValidator.fromBytes(statement.getBlob(column6)),
                        statement.getLong(column7),
                        statement.getLong(column8),
                        statement.getLong(column9),
                        WorkConstraints(
                            LazyFactory.toNetworkRequest(statement.getBlob(column26)),
                            LazyFactory.toNetworkType(statement.getLong(column25).toInt()),
                            statement.getLong(column27).toInt() != 0,
                            statement.getLong(column28).toInt() != 0,
                            statement.getLong(column29).toInt() != 0,
                            statement.getLong(column30).toInt() != 0,
                            statement.getLong(column31),
                            statement.getLong(column32),
                            LazyFactory.toContentUriTriggers(statement.getBlob(column33)),
                        ),
                        statement.getLong(column10).toInt(),
                        LazyFactory.toBackoffPolicy(statement.getLong(column11).toInt()),
                        statement.getLong(column12),
                        statement.getLong(column13),
                        statement.getLong(column14),
                        statement.getLong(column15),
                        statement.getLong(column16).toInt() != 0,
                        LazyFactory.toOutOfQuotaPolicy(statement.getLong(column17).toInt()),
                        statement.getLong(column18).toInt(),
                        statement.getLong(column19).toInt(),
                        statement.getLong(column20),
                        statement.getLong(column21).toInt(),
                        statement.getLong(column22).toInt(),
                        if (statement.isNull(column23)) null else statement.getText(column23),
                        if (statement.isNull(column24)) null else statement.getLong(column24).toInt() != 0,
                    )
                } else {
                    // No work spec with that id gives null.
                    null
                }
            }
        }
        // Specs in states 2, 3 and 5 are left out, so the list holds only the ids of specs in any
        // other state that carry the given name.
        4 -> {
            (value as SQLiteConnection).prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)").use { statement ->
                statement.bindText(1, this.value)
                val result = ArrayList<String>()
                while (statement.step()) {
                    result.add(statement.getText(0))
                }
                result
            }
        }
        // The counter is raised inside SQL, so the old value is never read, and an unknown id
        // updates nothing.
        5 -> {
            (value as SQLiteConnection).prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?").use { statement ->
                statement.bindText(1, this.value)
                statement.step()
                // c_2.G runs on the same connection after the update, and its return value becomes
                // the branch result.
                c_2.G(value)
            }
        }
        else -> {
            // Keeps the longer string for matching input, otherwise appends it.
            val asString = value as String
            // On a tie in length the input wins; for example, input "abc" against a stored "ab"
            // returns "abc".
            if (StringUtils.matches(asString)) {
                if (asString.length >= this.value.length) asString else this.value
            } else {
                // The stored value is passed first and the input second, so their order in the
                // result follows concatStrings.
                FragmentUtils.concatStrings(this.value, asString)
            }
        }
    }
}
