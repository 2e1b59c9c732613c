/*
 * Holds two Class values and a ValueHandler in final fields set by the constructor. It has no
 * methods of its own.
 */
package app.typeregistry;

import handlers.ValueHandler;

public final class TypeTriple {
    public final Class firstType;
    public final Class secondType;
    public final ValueHandler handler;

    public TypeTriple(Class firstType, Class secondType, ValueHandler handler) {
        super();
        this.firstType = firstType;
        this.secondType = secondType;
        this.handler = handler;
    }
}
