package reflect.mapping;

import app.reflect.ReflectFunction;
import app.reflect.members.Caller;

import descriptors.model.FunctionDescriptorImpl;

import descriptors2.AccessorDescriptor;

/**
 * Base for reflective function members backed by an accessor descriptor. The external and inline
 * flags are read from that descriptor, which must be a FunctionDescriptorImpl or the cast throws.
 * The infix, operator and suspend checks still fetch the descriptor but always answer false.
 * Container and bound state come from the property that subclasses supply.
 */
public abstract class FunctionImpl extends CallableMember implements ReflectFunction {
    @Override
    public final boolean isExternal() {
        return ((FunctionDescriptorImpl) getAccessorDescriptor()).isExternal;
    }

    @Override
    public final boolean isInfix() {
        // The descriptor is fetched and discarded, so an exception from getAccessorDescriptor
        // still surfaces here.
        getAccessorDescriptor();
        return false;
    }

    @Override
    public final boolean isInline() {
        return ((FunctionDescriptorImpl) getAccessorDescriptor()).isInline;
    }

    @Override
    public final boolean isOperator() {
        getAccessorDescriptor();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        getAccessorDescriptor();
        return false;
    }

    @Override
    public final DeclarationContainer getContainer() {
        return getProperty().container;
    }

    @Override
    public final Caller getDefaultCaller() {
        // There is never a default caller, so callers must handle null.
        return null;
    }

    @Override
    public final boolean isBound() {
        return getProperty().isBound();
    }

    public abstract AccessorDescriptor getAccessorDescriptor();

    public abstract PropertyImpl getProperty();
}
