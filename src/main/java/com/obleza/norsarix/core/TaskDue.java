package com.obleza.norsarix.core;

/** TaskDue represents a due date (or not) for a task */
public enum TaskDue {
    /**
     * Returned from native code by TaskModel.due(), so these constants must stay in step with the
     * native definition.
     */
    NOTDUE,
    SOON,
    TODAY,
    OVERDUE;

}
