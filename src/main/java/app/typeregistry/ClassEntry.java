/*
 * Pairs a Class with a ClassHandler in final fields set once by the constructor.
 */
package app.typeregistry;

import handlers.ClassHandler;

public final class ClassEntry {

    public final Class type;
    public final ClassHandler handler;

    public ClassEntry(Class type, ClassHandler handler) {
        super();
        this.type = type;
        this.handler = handler;
    }
}
