/*
 * Creates a tasks model for the given item's project. From that model's create-task form it builds
 * a form view model that dispatches through an adapter. Whether adding is supported is read once,
 * at construction.
 */
package app.tasks2

import com.obleza.norsarix.core.TasksModel
import app.actions.DispatchAdapter
import app.form2.FormFieldSource
import app.form2.FormViewModel
import kotlinx.coroutines.flow.Flow
import app.reports2.ProjectItem

class TaskFormController(projectItem: ProjectItem) : FormFieldSource {

    val model = TasksModel.create(projectItem.project)

    val canAdd = model.supportsAdd()
    /**
     * Declared without an initializer, so the init block must assign it exactly once.
     */
    val taskForm: FormViewModel

    override val state: Flow<*>
        get() {
            throw NullPointerException()
        }
    override val actions: Flow<*>
        get() {
            throw NullPointerException()
        }
    override val sideEffects: Flow<*>
        get() {
            throw NullPointerException()
        }

    init {
        model.supportsEdit()
        model.supportsCompletion()

        val formModel = model.CreateTask().form()
        val formViewModel = FormViewModel(DispatchAdapter(formModel), null)
        taskForm = formViewModel
    }
}
