package com.obleza.norsarix.core;

import java.util.EnumSet;

/**
 * Hints for the domain layer to filter the returned tasks.
 */
public class DomainDataFilterTask {
    /**
     * Both fields are stored as passed and the EnumSet is not copied. A caller who later changes
     * the set also changes this filter.
     */
    final String term;
    final EnumSet<TaskStatusMatch> status;

    /**
     * Filtering terms.
     *
     * @param term Term to search for.
     * @param status Status of tasks to match.
     */
    public DomainDataFilterTask(
            @androidx.annotation.NonNull String term,
            @androidx.annotation.NonNull EnumSet<TaskStatusMatch> status) {
        this.term = term;
        this.status = status;
    }

    public @androidx.annotation.NonNull EnumSet<TaskStatusMatch> getStatus() {
        return status;
    }

    public @androidx.annotation.NonNull String getTerm() {
        return term;
    }

    @Override
    public @androidx.annotation.NonNull String toString() {
        return "DomainDataFilterTask" + "{" +
                "term=" + term +
                "," + "status=" + status +
                "}";
    }

}
