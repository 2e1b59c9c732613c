/*
 * Wraps another p_2 adapter so that nulls are handled here on both paths: reading consumes a null
 * token itself, and writing sends a null value to writer.F. As a result, the delegate only ever
 * sees non-null data.
 */
package app.json.types;

import um.p_2;
import um.s_2;
import um.v_2;

public final class NullSafeTypeAdapter extends p_2 {
    public final p_2 delegate;

    public NullSafeTypeAdapter(p_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object b(s_2 reader) {
        // 9 is the reader's null token
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return this.delegate.b(reader);
    }

    @Override
    public final void e(v_2 writer, Object value) {
        if (value == null) {
            writer.F();
        } else {
            this.delegate.e(writer, value);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
