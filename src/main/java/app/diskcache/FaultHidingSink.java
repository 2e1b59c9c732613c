/*
 * Wraps a sink so that failures in write, flush and close go to a callback instead of propagating.
 * The first failure sets hasErrors, and after that writes no longer reach the wrapped sink.
 */
package app.diskcache;

import app.actions.ExceptionCallback;

import java.io.IOException;

import app.bytes.j_2;
import app.bytes.k0_2;
import app.bytes.r_2;

public final class FaultHidingSink extends r_2 {
    public final ExceptionCallback onException;
    public boolean hasErrors;

    public FaultHidingSink(k0_2 sink, ExceptionCallback onException) {
        super(sink);
        this.onException = onException;
    }

    @Override
    public final void A0(j_2 buffer, long byteCount) {
        // After a failure the bytes are still skipped from the source buffer, so the caller sees
        // them consumed and gets no error.
        if (this.hasErrors) {
            buffer.skip(byteCount);
            return;
        }
        try {
            // the superclass may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            super.A0(buffer, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void close() {
        // Close and flush still reach the wrapped sink after an earlier failure, and a new failure
        // calls the callback again.
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }
}
