/*
 * Builds a generic type from an owner, a raw type and type arguments. Construction checks that the
 * owner fits the raw class and that no argument is null or primitive, then stores every part in
 * canonical form. The argument array is copied both on the way in and on the way out. Equality is
 * decided by s0_2.b, while the hash and the text come from the stored fields.
 */
package app.json.types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import um.s0_2;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // The owner check applies only when the raw type is a Class. A nested class needs an owner
        // for which s0_2.d returns exactly its enclosing class, and a top-level class must have a
        // null owner. For example, a raw Map.Entry with a null owner throws, and so does a
        // top-level class given any owner.
        if (rawType instanceof Class) {
            Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || s0_2.d(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }
        this.ownerType = ownerType == null ? null : JsonUtil.canonicalize(ownerType);
        this.rawType = JsonUtil.canonicalize(rawType);
        // Cloning keeps later changes to the caller's array, including a varargs array, out of
        // this object.
        this.typeArguments = (Type[]) typeArguments.clone();
        int i = 0;
        while (true) {
            Type[] typeArr = this.typeArguments;
            if (i >= typeArr.length) {
                return;
            }
            if (typeArr[i] == null) {
                throw new NullPointerException();
            }
            JsonUtil.checkNotPrimitive(typeArr[i]);
            Type[] typeArr2 = this.typeArguments;
            typeArr2[i] = JsonUtil.canonicalize(typeArr2[i]);
            i++;
        }
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getRawType() {
        return this.rawType;
    }

    public boolean equals(Object other) {
        return (other instanceof ParameterizedType) && s0_2.b(this, (ParameterizedType) other);
    }

    public int hashCode() {
        // XORs the arguments' hash, the raw type's hash and the owner's hash, using 0 when there
        // is no owner.
        int result = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return result ^ (type != null ? type.hashCode() : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder((this.typeArguments.length + 1) * 30);
        stringBuilder.append(JsonUtil.typeToString(this.rawType));
        Type[] typeArr = this.typeArguments;
        if (typeArr.length == 0) {
            return stringBuilder.toString();
        }
        stringBuilder.append("<");
        stringBuilder.append(JsonUtil.typeToString(typeArr[0]));
        int i = 1;
        while (true) {
            Type[] typeArr2 = this.typeArguments;
            if (i < typeArr2.length) {
                stringBuilder.append(", ");
                stringBuilder.append(JsonUtil.typeToString(typeArr2[i]));
                i++;
            } else {
                stringBuilder.append(">");
                return stringBuilder.toString();
            }
        }
    }
}
