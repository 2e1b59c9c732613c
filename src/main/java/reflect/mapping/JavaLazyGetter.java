/*
 * Nullary getter whose invoke returns the current value of a LazyValueRef. The same object is also
 * reported as its property.
 */
package reflect.mapping;

import app.reflect.NullaryGetter;

public final class JavaLazyGetter extends PropertyCallableImpl implements NullaryGetter {
    public final LazyValueRef lazy;

    public JavaLazyGetter(LazyValueRef lazyValueRef) {
        this.lazy = lazyValueRef;
    }

    @Override
    public final Object invoke() {
        // Each call delegates to the property's get.
        return this.lazy.get();
    }

    @Override
    public final PropertyImpl getProperty() {
        return this.lazy;
    }
}
