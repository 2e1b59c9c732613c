/*
 * Binds a work spec id into one callback whose argument type depends on mode. Modes 1 and 2 delete
 * the id's rows from SystemIdInfo and workspec. Mode 3 returns the id's distinct tags. Mode 0 sets
 * a flag on a SemanticsConfiguration and writes the id to formField. Other modes store a
 * one-element list under SemanticsKey.items. Each SQL path closes its statement in finally.
 */
package app.worker

import androidx.compose.ui.semantics.SemanticsConfiguration
import app.coroutines.util.AppUtils
import app.reflection.KeyPathArray
import app.semantics.PropertyMap
import app.semantics.SemanticsKey
import app.semanticsutil.DataStatusState
import app.semanticsutil.SemanticsUtils
import app.sqlite.DbConnection
import app.sqlite.DbStatement

// mode picks the action: 0 sets a semantics property, 1-3 run work spec statements, others store the id in a property map
class WorkDatabaseAction(val workSpecId: String, val mode: Int) : Function1<Any?,Any?> {
    /**
     * The argument is cast without checks, so a type that does not match the mode throws
     * ClassCastException.
     */
    override operator fun invoke(collection: Any?): Any? {
        when (this.mode) {
            0 -> {
                val p1: SemanticsConfiguration = collection as SemanticsConfiguration
                SemanticsUtils.setFlag(p1, 1)
                val property: KeyPathArray = SemanticsUtils.properties[2]
                DataStatusState.formField.set(p1, this.workSpecId)
                return Unit
            }
            1 -> {
                val p0: DbConnection = collection as DbConnection
                val stmt: DbStatement = p0.prepare("DELETE FROM SystemIdInfo where work_spec_id=?")
                try {
                    // Index 1 binds the single placeholder, and one step runs the delete.
                    stmt.bindText(1, this.workSpecId)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }
            2 -> {
                val p02: DbConnection = collection as DbConnection
                val stmt2: DbStatement = p02.prepare("DELETE FROM workspec WHERE id=?")
                try {
                    stmt2.bindText(1, this.workSpecId)
                    stmt2.step()
                } finally {
                    stmt2.close()
                }
                return Unit
            }
            3 -> {
                val p03: DbConnection = collection as DbConnection
                val stmt3: DbStatement = p03.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                val list: MutableList<String> = ArrayList()
                try {
                    stmt3.bindText(1, this.workSpecId)
                    while (true) {
                        // step returns false once no rows remain, and each true result exposes a
                        // row whose column 0 holds a tag.
                        if (!stmt3.step()) {
                            break
                        } else {
                            list.add(stmt3.getText(0))
                        }
                    }
                    // The finally block still runs after this return, so the statement is closed
                    // before the caller gets the list. An id with no tags yields an empty list.
                    return list
                } finally {
                    stmt3.close()
                }
            }
            else -> {
                val p04: PropertyMap = collection as PropertyMap
                val list2: List<String> = AppUtils.singletonListOf(this.workSpecId)
                p04.properties.put(SemanticsKey.items, list2)
                return Unit
            }
        }
    }

}
