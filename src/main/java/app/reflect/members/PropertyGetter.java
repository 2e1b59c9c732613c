/*
 * Adds nothing to FieldAccessor beyond passing the field and instance flag on.
 */
package app.reflect.members;

import java.lang.reflect.Field;

public final class PropertyGetter extends FieldAccessor {

    public PropertyGetter(Field field, boolean requiresInstance) {
        super(field, requiresInstance);
    }
}
