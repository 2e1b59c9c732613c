/*
 * Gives Java code a task list for one Project. The nested CppProxy implements the abstract API by
 * passing each call, with a nonzero long handle, to a matching native method. Callers get an
 * instance from the static create(Project) and read columns, cell values, counts and filtered Task
 * lists from it. They change the view with the setters for the search term, the order, whether
 * completed tasks are included and the two filter index groups. The supports* methods return
 * native booleans. CreateTask and EditTask return a BaseForm, and CompleteTask and DeleteTask
 * return a boolean. The handle is released at most once, either by an explicit destroy call or
 * from finalize.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TasksModel {
    /**
     * getValue and setOrder take an int column that the Java layer passes on without checking it
     * against the size of this list.
     */
    public abstract ArrayList<TasksColumnDefinition> columns();

    public abstract boolean supportsAdd();

    public abstract boolean supportsCompletion();

    public abstract boolean supportsDelete();

    public abstract boolean supportsEdit();

    public abstract boolean supportsNotes();

    public abstract boolean supportsOpen();

    public abstract boolean supportsTasks();

    /**
     * Both row and column reach native code unchanged, because Java does no range check here, so
     * negative or oversized indices are dealt with only on the native side.
     */
    public abstract String getValue(int row, int column);

    /**
     * Like the other setters, this stores nothing in Java; the flag goes straight to native code,
     * and later reads such as filteredCount reflect it only through native state.
     */
    public abstract void setIncludeCompleted(boolean include);

    /**
     * The ascending flag and column index are forwarded as one call, so a single call sets both
     * the sort column and its direction.
     */
    public abstract void setOrder(int column, boolean ascending);

    public abstract void setSearchTerm(String searchTerm);

    /**
     * filters, filtersIndex and setFiltersIndex form one list-plus-index group, and filterValues,
     * filterValuesIndex and setFilterValuesIndex form a second; the setters accept any int, and
     * the proxy keeps no copy of either index, so each getter asks native code again.
     */
    public abstract ArrayList<String> filters();

    public abstract int filtersIndex();

    public abstract void setFiltersIndex(int index);

    public abstract ArrayList<String> filterValues();

    public abstract int filterValuesIndex();

    public abstract void setFilterValuesIndex(int index);

    /**
     * CreateTask does not call supportsAdd first, so whether a caller should check supportsAdd
     * before calling is left to the caller.
     */
    public abstract BaseForm CreateTask();

    /**
     * Returns the native boolean result directly; the Task passed in is not checked for null in
     * Java.
     */
    public abstract boolean CompleteTask(Task task);

    public abstract boolean DeleteTask(Task task);

    public abstract BaseForm EditTask(Task task);

    /**
     * filteredCount and unfilteredCount are separate native queries, and nothing in Java ties
     * filteredCount to filteredTasks().size().
     */
    public abstract int filteredCount();

    public abstract ArrayList<Task> filteredTasks();

    public abstract Project project();

    /**
     * The Closure is passed straight to native code; the proxy holds no Java field for it.
     */
    public abstract void setOnChange(Closure closure);

    public abstract int unfilteredCount();

    /**
     * Static and not tied to any TasksModel instance; it forwards the note to the native
     * CppProxy.AddTaskNote and returns that boolean unchanged.
     */
    public static boolean AddTaskNote(TaskNote note) {
        return CppProxy.AddTaskNote(note);
    }

    /**
     * projectsSupportingAddTask and doAnyProjectsSupportAddTask are two independent native calls;
     * Java does not compute the boolean from the list's emptiness.
     */
    public static ArrayList<Project> projectsSupportingAddTask(Organization organization) {
        return CppProxy.projectsSupportingAddTask(organization);
    }

    public static boolean doAnyProjectsSupportAddTask(Organization organization) {
        return CppProxy.doAnyProjectsSupportAddTask(organization);
    }

    /**
     * Returns whatever the native CppProxy.create produces for the project, with no null check on
     * the argument or the result.
     */
    public static TasksModel create(Project project) {
        return CppProxy.create(project);
    }

    /**
     * Every instance method here passes nativeRef and its own arguments to the matching private
     * native method and returns the result unchanged, so the Java layer adds no logic of its own.
     */
    public static final class CppProxy extends TasksModel {
        /**
         * Flipped once by _djinni_private_destroy, so nativeDestroy runs at most once even when
         * that method and finalize both run, possibly on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Final and assigned only in the constructor, which refuses zero, so every proxy carries a
         * nonzero handle.
         */
        private final long nativeRef;

        private native boolean native_CompleteTask(long nativeRef, Task task);

        private native BaseForm native_CreateTask(long nativeRef);

        private native boolean native_DeleteTask(long nativeRef, Task task);

        private native BaseForm native_EditTask(long nativeRef, Task task);

        private native ArrayList<TasksColumnDefinition> native_columns(long nativeRef);

        private native ArrayList<String> native_filterValues(long nativeRef);

        private native int native_filterValuesIndex(long nativeRef);

        private native int native_filteredCount(long nativeRef);

        private native ArrayList<Task> native_filteredTasks(long nativeRef);

        private native ArrayList<String> native_filters(long nativeRef);

        private native int native_filtersIndex(long nativeRef);

        private native String native_getValue(long nativeRef, int row, int column);

        private native Project native_project(long nativeRef);

        private native void native_setFilterValuesIndex(long nativeRef, int index);

        private native void native_setFiltersIndex(long nativeRef, int index);

        private native void native_setIncludeCompleted(long nativeRef, boolean include);

        private native void native_setOnChange(long nativeRef, Closure onChange);

        private native void native_setOrder(long nativeRef, int column, boolean ascending);

        private native void native_setSearchTerm(long nativeRef, String searchTerm);

        private native boolean native_supportsAdd(long nativeRef);

        private native boolean native_supportsCompletion(long nativeRef);

        private native boolean native_supportsDelete(long nativeRef);

        private native boolean native_supportsEdit(long nativeRef);

        private native boolean native_supportsNotes(long nativeRef);

        private native boolean native_supportsOpen(long nativeRef);

        private native boolean native_supportsTasks(long nativeRef);

        private native int native_unfilteredCount(long nativeRef);

        /**
         * Private and not called from Java code here; a zero handle throws
         * RuntimeException("nativeRef is zero") before the field is assigned.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public ArrayList<TasksColumnDefinition> columns() {
            return native_columns(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean supportsAdd() {
            return native_supportsAdd(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean supportsCompletion() {
            return native_supportsCompletion(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean supportsDelete() {
            return native_supportsDelete(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean supportsEdit() {
            return native_supportsEdit(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean supportsNotes() {
            return native_supportsNotes(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean supportsOpen() {
            return native_supportsOpen(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean supportsTasks() {
            return native_supportsTasks(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public String getValue(int row, int column) {
            return native_getValue(this.nativeRef, row, column);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public void setIncludeCompleted(boolean include) {
            native_setIncludeCompleted(this.nativeRef, include);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public void setOrder(int column, boolean ascending) {
            native_setOrder(this.nativeRef, column, ascending);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public void setSearchTerm(String searchTerm) {
            native_setSearchTerm(this.nativeRef, searchTerm);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public ArrayList<String> filters() {
            return native_filters(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public int filtersIndex() {
            return native_filtersIndex(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public void setFiltersIndex(int index) {
            native_setFiltersIndex(this.nativeRef, index);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public ArrayList<String> filterValues() {
            return native_filterValues(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public int filterValuesIndex() {
            return native_filterValuesIndex(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public void setFilterValuesIndex(int index) {
            native_setFilterValuesIndex(this.nativeRef, index);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public BaseForm CreateTask() {
            return native_CreateTask(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean CompleteTask(Task task) {
            return native_CompleteTask(this.nativeRef, task);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public boolean DeleteTask(Task task) {
            return native_DeleteTask(this.nativeRef, task);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public BaseForm EditTask(Task task) {
            return native_EditTask(this.nativeRef, task);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public int filteredCount() {
            return native_filteredCount(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public ArrayList<Task> filteredTasks() {
            return native_filteredTasks(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public Project project() {
            return native_project(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public void setOnChange(Closure onChange) {
            native_setOnChange(this.nativeRef, onChange);
        }

        @Override // com.obleza.norsarix.core.TasksModel
        public int unfilteredCount() {
            return native_unfilteredCount(this.nativeRef);
        }

        public static native boolean AddTaskNote(TaskNote taskNote);

        public static native TasksModel create(Project project);

        public static native boolean doAnyProjectsSupportAddTask(Organization organization);

        public static native ArrayList<Project> projectsSupportingAddTask(Organization organization);

        @Override // java.lang.Object
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * getAndSet(true) returns the previous value, so only the first caller sees false and
         * calls nativeDestroy; for example, an explicit destroy followed by finalize gives one
         * native call, not two. Only this method reads destroyed.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Receives the handle at most once, through the guard in _djinni_private_destroy.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
