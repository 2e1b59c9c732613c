/*
 * Two-argument callable for a JavaMutablePropertyImpl. Each invoke resolves the property's lazily
 * created caller and forwards both arguments to it.
 */
package reflect.mapping;

import app.coroutines.util.Lazy;
import app.reflect.BinaryGetter;

public final class JavaSetterCaller extends PropertyCallableImpl implements BinaryGetter {
    public final JavaMutablePropertyImpl property;

    public JavaSetterCaller(JavaMutablePropertyImpl javaMutablePropertyImpl) {
        this.property = javaMutablePropertyImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // setterDelegate must be a Lazy whose value is a JavaSetterCaller. Otherwise the casts
        // throw ClassCastException. The first call may trigger the lazy computation.
        return ((JavaSetterCaller) ((Lazy) this.property.setterDelegate).getValue()).call(obj, obj2);
    }

    @Override
    public final PropertyImpl getProperty() {
        return this.property;
    }
}
