/*
 * Output stream that discards every byte written to it, while the array overloads still throw
 * NullPointerException for a null buffer.
 */
package ads.internal;

import java.io.OutputStream;
import java.util.Objects;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(byte[] buf) {
        Objects.requireNonNull(buf);
    }

    @Override
    public final void write(byte[] buf, int off, int len) {
        // Only the buffer is checked here; off and len are ignored.
        Objects.requireNonNull(buf);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(int b) {
    }
}
