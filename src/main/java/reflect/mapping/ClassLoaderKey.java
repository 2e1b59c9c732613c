/*
 * Map key for a class loader that does not keep the loader alive. It holds the loader weakly,
 * hashes by the loader's identity hash taken at construction, and treats two keys as equal when
 * their weak references currently point at the same object.
 */
package reflect.mapping;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    /**
     * A weak reference lets the loader be garbage collected while this key is still stored.
     */
    public final WeakReference<ClassLoader> loaderRef;
    public final int identityHash;

    public ClassLoaderKey(ClassLoader classLoader) {
        this.loaderRef = new WeakReference<>(classLoader);
        // The identity hash is taken once, so hashCode stays the same after the loader is
        // collected.
        this.identityHash = System.identityHashCode(classLoader);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassLoaderKey)) {
            return false;
        }
        // Equality is object identity of the current referents, not ClassLoader.equals.
        return this.loaderRef.get() == ((ClassLoaderKey) obj).loaderRef.get();
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }

    @Override
    public final String toString() {
        // The referent may already be cleared, so it is read once and null-checked.
        ClassLoader loader = this.loaderRef.get();
        if (loader != null) {
            String text = loader.toString();
            if (text != null) {
                return text;
            }
        }
        // Returned when the loader has been collected or its toString gives null.
        return "<null>";
    }
}
