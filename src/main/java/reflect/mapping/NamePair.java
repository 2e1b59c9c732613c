/*
 * Value holder built from two name accessors. Its text is the first accessor's cached name.
 */
package reflect.mapping;

import values.ValueHolder;

public final class NamePair extends ValueHolder {
    public final NameAccessorB first;
    public final NameAccessorB second;

    public NamePair(NameAccessorB nameAccessorB, NameAccessorB nameAccessorB2) {
        this.first = nameAccessorB;
        this.second = nameAccessorB2;
    }

    @Override
    public final String getText() {
        return this.first.name;
    }
}
