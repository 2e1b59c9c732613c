/*
 * Models a wildcard with exactly one upper bound and at most one lower bound, storing just those
 * two single types. A lower bound forces the upper bound to be Object, which gives the ? super
 * form.
 */
package app.json.types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import um.s0_2;

public final class WildcardTypeImpl implements WildcardType {

public final Type lowerBound;
public final Type upperBound;

public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
    // Bounds are checked before anything is stored. More than one lower bound, or anything other
    // than exactly one upper bound, is rejected. When a lower bound is present, an upper bound
    // other than Object.class is rejected too.
    if (lowerBounds.length > 1) {
        throw new IllegalArgumentException();
    }
    if (upperBounds.length != 1) {
        throw new IllegalArgumentException();
    }
    if (lowerBounds.length == 1) {
        if (lowerBounds[0] == null) {
            throw new NullPointerException();
        }
        JsonUtil.checkNotPrimitive(lowerBounds[0]);
        if (upperBounds[0] != Object.class) {
            throw new IllegalArgumentException();
        }
        this.lowerBound = JsonUtil.canonicalize(lowerBounds[0]);
        this.upperBound = Object.class;
        return;
    }
    if (upperBounds[0] == null) {
        throw new NullPointerException();
    }
    JsonUtil.checkNotPrimitive(upperBounds[0]);
    this.lowerBound = null;
    this.upperBound = JsonUtil.canonicalize(upperBounds[0]);
}

@Override // java.lang.reflect.WildcardType
public Type[] getUpperBounds() {
    return new Type[]{this.upperBound};
}

@Override // java.lang.reflect.WildcardType
public Type[] getLowerBounds() {
    Type type = this.lowerBound;
    if (type != null) {
        return new Type[]{type};
    }
    return JsonUtil.EMPTY_TYPE_ARRAY;
}

public boolean equals(Object other) {
    return (other instanceof WildcardType) && s0_2.b(this, (WildcardType) other);
}

public int hashCode() {
    Type type = this.lowerBound;
    // Without a lower bound the left side is 1, so an unbounded wildcard hashes to 1 ^ (Object's
    // hash + 31).
    return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
}

public String toString() {
    if (this.lowerBound != null) {
        return "? super " + JsonUtil.typeToString(this.lowerBound);
    }
    if (this.upperBound == Object.class) {
        return "?";
    }
    return "? extends " + JsonUtil.typeToString(this.upperBound);
}
}
