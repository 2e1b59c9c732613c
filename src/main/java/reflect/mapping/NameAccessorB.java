/*
 * Named wrapper around a descriptor. Its string form is captured once at construction and returned
 * by every getName call.
 */
package reflect.mapping;

import descriptors.text.NamedDescriptor;

import input.keyevent.ClickListener;

public final class NameAccessorB extends ClickListener {
    public final NamedDescriptor descriptor;
    public final String name;

    public NameAccessorB(NamedDescriptor descriptor) {
        this.descriptor = descriptor;
        this.name = descriptor.asString();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
