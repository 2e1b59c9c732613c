/*
 * Two-argument setter for a MutablePropertyRef. Each invoke resolves the property's lazy setter,
 * passes both arguments to it, ignores its result and returns Unit.
 */
package reflect.mapping;

import app.coroutines.util.Lazy;
import kotlin.Unit;

import app.reflect.BinarySetter;

public final class SetterCaller2 extends FunctionCallableImpl implements BinarySetter {
    public final MutablePropertyRef property;

    public SetterCaller2(MutablePropertyRef mutablePropertyRef) {
        this.property = mutablePropertyRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SetterCaller2) ((Lazy) this.property.setterDelegate).getValue()).call(obj, obj2);
        return Unit.INSTANCE;
    }

    @Override
    public final PropertyImpl getProperty() {
        return this.property;
    }
}
