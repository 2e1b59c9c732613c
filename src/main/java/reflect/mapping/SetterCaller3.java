/*
 * Three-argument setter for an ExtensionPropertyRef. Each invoke resolves the property's lazy
 * setter, forwards all three arguments, drops the call's result and returns Unit.
 */
package reflect.mapping;

import app.coroutines.util.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SetterCaller3 extends FunctionCallableImpl implements Function3 {
    public final ExtensionPropertyRef property;

    public SetterCaller3(ExtensionPropertyRef extensionPropertyRef) {
        this.property = extensionPropertyRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((SetterCaller3) ((Lazy) this.property.setterDelegate).getValue()).call(obj, obj2, obj3);
        return Unit.INSTANCE;
    }

    @Override
    public final PropertyImpl getProperty() {
        return this.property;
    }
}
