/*
 * Byte-ordered input that can seek to an absolute offset. It marks the stream at its start, then
 * handles a backward seek by resetting to that mark and skipping forward.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedInput extends ByteOrderedInput {
    public SeekableByteOrderedInput(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long target) throws IOException {
        int current = this.position;
        // For example, at position 10, seek(4) resets to 0 and skips 4 bytes, while seek(15) skips
        // 5 bytes.
        if (current > target) {
            this.position = 0;
            this.stream.reset();
        } else {
            target -= current;
        }
        skipFully((int) target);
    }

    public SeekableByteOrderedInput(InputStream inputStream) {
        super(inputStream);
        // Construction fails unless the stream supports mark/reset, because backward seeks depend
        // on resetting to the mark.
        if (inputStream.markSupported()) {
            this.stream.mark(Integer.MAX_VALUE);
            return;
        }
        throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
    }
}
