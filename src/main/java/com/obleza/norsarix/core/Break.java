/*
 * Holds one break record in final fields: its id, name, duration, whether it is paid, and the
 * project it belongs to. Getters expose each field, and toString prints all five.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

public class Break {
    /*package*/ final long id;
    /*package*/ final String name;
    /*package*/ final Duration duration;
    /*package*/ final boolean paid;
    /*package*/ final Project project;

    public Break(
            long id,
            String name,
            Duration duration,
            boolean paid,
            Project project) {
        // No argument is checked, so a null name, duration or project is stored and later prints
        // as "null".
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.paid = paid;
        this.project = project;
    }

    public Duration getDuration() {
        return this.duration;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean getPaid() {
        return this.paid;
    }

    public Project getProject() {
        return this.project;
    }

    @Override
    public String toString() {
        // String concatenation calls toString on duration and project. The nested project record
        // is therefore printed inside this one.
        return "Break{" +
                "id=" + this.id +
                ",name=" + this.name +
                ",duration=" + this.duration +
                ",paid=" + this.paid +
                ",project=" + this.project +
        "}";
    }
}
