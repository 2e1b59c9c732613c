/*
 * Pairs a Class with a TypeHandler, both final and fixed at construction.
 */
package app.typeregistry;

import handlers.TypeHandler;

public final class ClassHandlerEntry {
    public final Class type;
    public final TypeHandler handler;

    public ClassHandlerEntry(Class type, TypeHandler handler) {
        super();
        this.type = type;
        this.handler = handler;
    }
}
