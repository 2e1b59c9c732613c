/*
 * Adapts a Sink to Closeable, and close forwards to the delegate Sink. The list passed to the
 * constructor is not stored.
 */
package apollo.support;

import app.bytes.Sink;

import java.io.Closeable;
import java.util.ArrayList;

public final class SourceCloser implements Closeable {

    public final Sink delegate;

    public SourceCloser(ArrayList list, Sink delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }
}
