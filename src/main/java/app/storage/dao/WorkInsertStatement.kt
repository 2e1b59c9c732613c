/*
 * One insert adapter serving two tables by kind: 0 upserts a SubmittedSurveyFormInfo into
 * submitted_surveys, any other kind adds a Dependency pair. createQuery and bind must agree on
 * kind, since bind casts value to that branch's type.
 */
package app.storage.dao

import app.favorite.SubmittedSurveyFormInfo
import es.EntityInsertAdapter
import s8.a_2
import u7.SQLiteStatement

class WorkInsertStatement(val kind: Int) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String {
        return when (this.kind) {
            0 -> "INSERT OR REPLACE INTO `submitted_surveys` (`form_id`,`org_id`,`section_title`) VALUES (?,?,?)"
            else -> "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
        }
    }

    override fun bind(statement: SQLiteStatement, value: Any) {
        when (this.kind) {
            0 -> {
                value as SubmittedSurveyFormInfo
                statement.bindText(1, value.formId)
                statement.bindLong(2, value.orgId)
                statement.bindText(3, value.title)
            }
            else -> {
                value as a_2
                statement.bindText(1, value.a)
                statement.bindText(2, value.b)
            }
        }
    }
}
