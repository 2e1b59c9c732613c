package reflect.mapping;

import app.function.NullaryFunction;
import app.reflect.KeyPathArray;

/**
 * Shared provider that always yields Object.class.
 */
public final class ObjectClassProvider implements NullaryFunction {
    public static final ObjectClassProvider instance = new ObjectClassProvider();

    @Override
    public final Object invoke() {
        // Reading this static field first forces ClassData to be initialised.
        KeyPathArray[] keyPathArrayArr = ClassData.delegatedProperties;
        return Object.class;
    }
}
