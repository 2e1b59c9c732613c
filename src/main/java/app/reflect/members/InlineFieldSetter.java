/*
 * Adds nothing to InlineFieldAccessor beyond passing the field and both flags on.
 */
package app.reflect.members;

import java.lang.reflect.Field;

public final class InlineFieldSetter extends InlineFieldAccessor {

    public InlineFieldSetter(Field field, boolean requiresInstance, boolean boxed) {
        super(field, requiresInstance, boxed);
    }
}
