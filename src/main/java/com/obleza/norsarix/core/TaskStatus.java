package com.obleza.norsarix.core;

/** TaskStatus represents the task state. */
public enum TaskStatus {
    /**
     * ACTIVE, COMPLETED and DELETED are settled states. The two -ING values below are transient.
     */
    ACTIVE,
    COMPLETED,
    DELETED,
    /** Transitioning to the completed state */
    COMPLETING,
    /** Transitioning to the deleted state */
    DELETING;

}
