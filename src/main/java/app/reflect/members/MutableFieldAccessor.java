/*
 * FieldAccessor that also implements MutableAccessor, passing the field and instance flag through.
 */
package app.reflect.members;

import java.lang.reflect.Field;

public final class MutableFieldAccessor extends FieldAccessor implements MutableAccessor {

    public MutableFieldAccessor(Field field, boolean requiresInstance) {
        super(field, requiresInstance);
    }
}
