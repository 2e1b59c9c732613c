/*
 * Single-argument getter that reads a JavaPropertyImpl for a given receiver by calling its get,
 * and reports that property as its owner.
 */
package reflect.mapping;

import app.reflect.UnaryGetter;

public final class JavaPropertyGetter extends PropertyCallableImpl implements UnaryGetter {
    public final JavaPropertyImpl property;

    public JavaPropertyGetter(JavaPropertyImpl javaPropertyImpl) {
        this.property = javaPropertyImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.property.get(obj);
    }

    @Override
    public final PropertyImpl getProperty() {
        return this.property;
    }
}
