/*
 * Runs one of two suspending jobs, chosen by kind. Kind 0 wraps the session, target and scope into
 * a ScopedTask, passes it to gr.d0_2.k, then completes the scope. Any other kind asks the
 * ProjectFieldsModel client to resolve a field's value. The project_id field sends the selected
 * id, the selected site ids and the owner id. Other fields send the current option, search query
 * and all options. Only an ApiSuccess whose data has the expected type updates the selection.
 */
package app.lambdas

import app.navigation4.ApiSuccess
import app.map.model.KeyedListItem
import app.map.model.TimesheetFilterOptions
import app.form2.BaseField
import app.form2.FieldOption
import app.fields.SuspendRefreshContext
import app.projects.ProjectFieldsModel
import app.projects.SiteSelection

class ProjectSyncTask(
    @JvmField val source: Any?,
    @JvmField val cache: Any?,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() = when (kind) {
        0 -> runFirst()
        else -> runSecond()
    }

    private suspend fun runFirst() {
        val scope = source as ContentScope
        val session = cache as Session
        val t = target
        val caller = ScopedTask(session, t, scope, null)
        gr.d0_2.k(caller)
        scope.complete()
    }

    private suspend fun runSecond() {
        val dispatch = cache as ProjectFieldsModel
        val ctx = source as SuspendRefreshContext
        val stateHolder = ctx.valueState()
        val isProject = ctx as? BaseField
        // The project field resolves an id from the selected sites; other fields resolve an option.
        val isProjectField = "project_id".equals(isProject?.definition()?.key)
        if (isProjectField) {
            val current = stateHolder.value as FieldOption?
            val selected = current?.id?.let { xq.v_2.S(it) }
            val reselect = ((target as a3.w4_2).c as jr.s1_2).value as SiteSelection
            val ids = reselect.items.map { it.id }
            val hub = (ctx as BaseField).owner.id
            val entity = KeyedListItem(selected, ids, hub)
            // If resolve returns null, the safe call skips await and the selection stays
            // unchanged.
            val response = dispatch.client.resolve(entity)?.await()
            if (response is ApiSuccess) {
                val p0 = response.data
                if (p0 is Long) {
                    // A Long id such as 42 becomes FieldOption("", "42").
                    ctx.setSelection(FieldOption("", p0.toString()))
                }
            }
        } else {
            val selected = stateHolder.value as FieldOption?
            val all = ctx.options()
            val search = ctx.searchQuery()
            val entity = TimesheetFilterOptions(selected, search, all)
            val response = dispatch.client.resolve(entity)?.await()
            if (response is ApiSuccess) {
                val p0 = response.data
                if (p0 is FieldOption) {
                    ctx.setSelection(p0)
                }
            }
        }
    }
}
