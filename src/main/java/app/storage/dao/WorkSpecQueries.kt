/*
 * Runs one statement keyed by a string, chosen by kind. Kind 0 returns the submitted_surveys row
 * whose section_title matches, or null; 1 lists the work_spec_id values whose prerequisite is the
 * key; 2 and 3 update the workspec row with that id; any other kind returns id and state pairs for
 * the workspecs under a name. Every branch binds the key to its single placeholder and closes the
 * statement in a finally block, even when reading throws.
 */
package app.storage.dao

import app.favorite.SubmittedSurveyFormInfo
import u7.SQLiteConnection

class WorkSpecQueries(val key: String, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val driver = p1 as SQLiteConnection
                val query = driver.prepare("SELECT * FROM submitted_surveys WHERE submitted_surveys.section_title = ?")
                try {
                    query.bindText(1, this.key)
                    val formIdIdx = com.bumptech.glide.d_2.H(query, "form_id")
                    val orgIdIdx = com.bumptech.glide.d_2.H(query, "org_id")
                    val titleIdx = com.bumptech.glide.d_2.H(query, "section_title")

                    var result: SubmittedSurveyFormInfo? = null
                    // Only the first matching row is read; later matches are ignored.
                    if (query.step()) {
                        val formId = query.getText(formIdIdx)
                        val orgId = query.getLong(orgIdIdx)
                        val title = query.getText(titleIdx)
                        result = SubmittedSurveyFormInfo(
                            formId = formId,
                            orgId = orgId,
                            title = title,
                        )
                    }
                    result
                } finally {
                    query.close()
                }
            }
            1 -> {
                val driver = p1 as SQLiteConnection
                val query = driver.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                try {
                    query.bindText(1, this.key)
                    val result = mutableListOf<String>()
                    while (query.step()) {
                        result.add(query.getText(0))
                    }
                    // Empty when nothing depends on the key.
                    result
                } finally {
                    query.close()
                }
            }
            2 -> {
                val driver = p1 as SQLiteConnection
                // Rows in state 1 get stop_reason 1 and all others -256, and all end in state 5;
                // the CASE reads the old state, because SET expressions see the row as it was
                // before the update.
                val query = driver.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?")
                try {
                    query.bindText(1, this.key)
                    // An UPDATE yields no rows, so step() only executes it and its result is not
                    // needed.
                    query.step()
                    com.bumptech.glide.c_2.G(driver)
                } finally {
                    query.close()
                }
            }
            3 -> {
                val driver = p1 as SQLiteConnection
                // Matches no row, and changes nothing, if no workspec has this id.
                val query = driver.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?")
                try {
                    query.bindText(1, this.key)
                    query.step()
                    com.bumptech.glide.c_2.G(driver)
                } finally {
                    query.close()
                }
            }
            else -> {
                val driver = p1 as SQLiteConnection
                // The subquery first collects the work_spec_id values named by the key in
                // workname, so an unknown name gives an empty list.
                val query = driver.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    query.bindText(1, this.key)
                    val result = mutableListOf<s8.p_2>()
                    while (query.step()) {
                        val id = query.getText(0)
                        val state = qn.m.s(query.getLong(1).toInt())
                        val idAndState = s8.p_2()
                        idAndState.a = id
                        idAndState.b = state
                        // A fresh pair is built for each row, so the list's entries share no
                        // state.
                        result.add(idAndState)
                    }
                    result
                } finally {
                    query.close()
                }
            }
        }
    }
}
