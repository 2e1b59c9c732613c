/*
 * Declaration container used for local functions, lambdas, anonymous functions, local variables
 * and type aliases. Every lookup of the Java class, constructors, properties or functions throws
 * UnsupportedDeclarationException, so callers cannot introspect these declarations. The only
 * lookup that does not throw is getLocalProperty, which returns null. One shared instance serves
 * all uses.
 */
package reflect.mapping;

import java.util.Collection;

import descriptors.name.Identifier;

import descriptors2.PropertyDescriptor;

public final class LocalDeclarationUnsupported extends DeclarationContainer {
    public static final LocalDeclarationUnsupported instance = new LocalDeclarationUnsupported();

    @Override
    public final Class getJClass() {
        throw new UnsupportedDeclarationException("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0);
    }

    @Override
    public final Collection getConstructorDescriptors() {
        throw new UnsupportedDeclarationException("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0);
    }

    @Override
    public final Collection getPropertiesByName(Identifier identifier) {
        throw new UnsupportedDeclarationException("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0);
    }

    @Override
    public final PropertyDescriptor getLocalProperty(int i) {
        // This is the one lookup here that does not throw. It returns null for every index.
        return null;
    }

    @Override
    public final Collection getFunctionsByName(Identifier identifier) {
        throw new UnsupportedDeclarationException("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0);
    }
}
