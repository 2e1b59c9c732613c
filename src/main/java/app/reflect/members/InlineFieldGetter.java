/*
 * Adds nothing to InlineFieldAccessor; it passes the field and both flags to its constructor.
 */
package app.reflect.members;

import java.lang.reflect.Field;

public final class InlineFieldGetter extends InlineFieldAccessor {

    public InlineFieldGetter(Field field, boolean requiresInstance, boolean boxed) {
        super(field, requiresInstance, boxed);
    }
}
