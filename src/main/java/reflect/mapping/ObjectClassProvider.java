/*
 * Class provider that always returns Object.class.
 */
package reflect.mapping;

import kotlin.jvm.functions.Function0;
import app.reflect.KeyPathArray;

public final class ObjectClassProvider implements Function0 {
    public static final ObjectClassProvider instance = new ObjectClassProvider();

    @Override
    public final Object invoke() {
        // Reading this static field first initializes ClassData if that has not happened yet.
        KeyPathArray[] keyPathArrayArr = ClassData.delegatedProperties;
        return Object.class;
    }
}
