/*
 * Lazy initializer for a KClassImpl. Kind 0 yields new class data. Any other kind yields the
 * class's fully qualified name, or null for anonymous or local classes.
 */
package reflect.mapping;

import kotlin.jvm.functions.Function0;

import descriptors.name.ClassId;

public final class LazyProvider implements Function0 {
    public final int kind;
    public final KClassImpl owner;

    public LazyProvider(KClassImpl kClassImpl, int i) {
        this.kind = i;
        this.owner = kClassImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ClassData(this.owner);
            default:
                // Anonymous classes are ruled out before getClassId is called. Local ids also give
                // null. For example, a named top-level class returns its dotted name.
                if (!this.owner.jClass.isAnonymousClass()) {
                    ClassId classId = this.owner.getClassId();
                    if (!classId.isLocal) {
                        return classId.asSingleFqName().unsafeName.value;
                    }
                }
                return null;
        }
    }
}
