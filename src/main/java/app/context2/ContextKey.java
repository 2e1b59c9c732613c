/*
 * Named key whose toString depends on kind: the no-arg form (kind 0) uses a fixed name and prints
 * it bare, the named form (kind 1) builds its text from "<", the name and '>'.
 */
package app.context2;

import app.draratia.ProtoHelpers;

import java.util.logging.Logger;

public final class ContextKey {
    public final int kind;
    public final String name;

    public ContextKey(String name) {
        this.kind = 1;
        this.name = name;
    }

    @Override
    public String toString() {
        int i = this.kind;
        String str = this.name;
        switch (i) {
            case 0:
                return str;
            default:
                return ProtoHelpers.appendCharSuffix(new StringBuilder("<"), str, '>');
        }
    }

    public ContextKey() {
        this.kind = 0;
        // Reading the logger makes sure Context2 is initialized first.
        Logger logger = Context2.LOGGER;
        this.name = "opencensus-trace-span-key";
    }
}
