package com.obleza.norsarix.core;

/** TaskStatusMatch represents the task state. */
public enum TaskStatusMatch {
    ACTIVE,
    COMPLETED,
    DELETED,
    /** Transitioning to the completed state */
    COMPLETING,
    /** Transitioning to the deleted state */
    DELETING,
    /**
     * Has no TaskStatus counterpart. The other five names mirror TaskStatus one to one.
     */
    UNKNOWN;

}
