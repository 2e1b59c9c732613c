/*
 * Represents an array type whose element can be any Type, keeping the component in canonical form;
 * equality goes through s0_2.b, and hashing and printing both work from that one field.
 */
package app.json.types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import um.s0_2;

public final class GenericArrayTypeImpl implements GenericArrayType {

public final Type componentType;

public GenericArrayTypeImpl(Type componentType) {
    this.componentType = JsonUtil.canonicalize(componentType);
}

@Override // java.lang.reflect.GenericArrayType
public Type getGenericComponentType() {
    return this.componentType;
}

public boolean equals(Object o) {
    return (o instanceof GenericArrayType) && s0_2.b(this, (GenericArrayType) o);
}

public int hashCode() {
    return this.componentType.hashCode();
}

/**
 * The result is the component's printed form followed by [].
 */
public String toString() {
    return JsonUtil.typeToString(this.componentType) + "[]";
}
}
