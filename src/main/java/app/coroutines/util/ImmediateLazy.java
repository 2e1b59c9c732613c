/*
 * Lazy whose value is fixed when it is built, so getValue never computes anything. toString prints
 * that value, or "null".
 */
package app.coroutines.util;

import java.io.Serializable;

public final class ImmediateLazy implements Lazy, Serializable {
    public final Object value;

    public ImmediateLazy(Object obj) {
        this.value = obj;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
