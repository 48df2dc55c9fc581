/*
 * Wraps an input stream so that no more than a fixed number of bytes can be read or skipped
 * through it. Every read, skip and available call is capped by the remaining count and lowers it
 * by what the wrapped stream actually delivered. Mark and reset save and restore that count along
 * with the wrapped stream's position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Bytes still allowed, starting at 1048577. Once it reaches 0, reads return -1 even if the
     * wrapped stream has more data.
     */
    public long remaining = 1048577L;
    /**
     * Remaining count saved by mark. A value of -1 means no mark has been set, so reset fails.
     */
    public long markRemaining = -1;

    @Override
    public final int available() throws IOException {
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override
    public final synchronized void mark(int i) {
        this.in.mark(i);
        this.markRemaining = this.remaining;
    }

    /**
     * With 10 bytes remaining and len 4096, at most 10 bytes are requested from the wrapped
     * stream. An end-of-stream result (-1) leaves the count unchanged.
     */
    @Override
    public final int read(byte b[], int off, int len) throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int read = this.in.read(b, off, (int) Math.min(len, this.remaining));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }

    /**
     * Restores the remaining count only after the wrapped stream has reset. It throws if the
     * wrapped stream has no mark support or mark was never called.
     */
    @Override
    public final synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        } else if (this.markRemaining != -1) {
            this.in.reset();
            this.remaining = this.markRemaining;
        } else {
            throw new IOException("Mark not set");
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = this.in.skip(Math.min(n, this.remaining));
        this.remaining -= skipped;
        return skipped;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int result = this.in.read();
        if (result != -1) {
            this.remaining--;
        }
        return result;
    }

    public LimitedInputStream(InputStream stream) {
        super(stream);
    }
}
