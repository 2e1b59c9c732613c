/*
 * Single-argument setter for a PropertyRef. Each invoke fetches the property's lazily created
 * setter and calls it. The call's result is discarded and Unit is returned.
 */
package reflect.mapping;

import app.coroutines.util.Lazy;
import kotlin.Unit;

import app.reflect.UnarySetter;

public final class SetterCaller1 extends FunctionCallableImpl implements UnarySetter {
    public final PropertyRef property;

    public SetterCaller1(PropertyRef propertyRef) {
        this.property = propertyRef;
    }

    @Override
    public final Object invoke(Object obj) {
        ((SetterCaller1) ((Lazy) this.property.setterDelegate).getValue()).call(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final PropertyImpl getProperty() {
        return this.property;
    }
}
