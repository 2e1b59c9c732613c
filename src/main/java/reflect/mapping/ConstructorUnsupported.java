package reflect.mapping;

import kotlin.Unit;
import app.lambdas.WrapperAdapter;

import descriptors.model.ConstructorDescriptor;

/**
 * Visitor that must never see a constructor.
 */
public final class ConstructorUnsupported extends WrapperAdapter {
    public ConstructorUnsupported(Object obj) {
        super(obj);
    }

    @Override
    public final Object createSetter(ConstructorDescriptor constructorDescriptor, Object obj) {
        // An argument that is not a Unit fails this cast with ClassCastException first.
        Unit unitValue = (Unit) obj;
        // Always throws, naming the descriptor in the message.
        throw new IllegalStateException("No constructors should appear here: " + constructorDescriptor);
    }
}
