/*
 * Wraps a data source with a growable peek buffer, so callers can look ahead without consuming
 * bytes and later read or skip past them. Peeked bytes are kept from index 0 of peekBuffer:
 * bufferedLength counts how many are held, and readPosition how far the current peek has gone.
 * Reads and skips first drain buffered bytes, then pull more straight from the source; position
 * counts only consumed bytes. End of input becomes -1 or false only when allowed and nothing of
 * the request was read yet; otherwise an EOFException is thrown.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements ExtractorInput {
    public final long streamLength;
    public final DataSource2 dataSource;
    /**
     * Throwaway 4 KiB destination for bytes being skipped.
     */
    public final byte[] scratchBuffer;
    /**
     * Holds peeked but unconsumed bytes from index 0; starts at 64 KiB, grows on demand and
     * shrinks in discardBuffered.
     */
    public byte[] peekBuffer;
    /**
     * Offset of the next peek within peekBuffer; reset to 0 by resetPeekPosition and after any
     * consumption.
     */
    public int readPosition;
    public int bufferedLength;
    /**
     * Stream offset of the first unconsumed byte, advanced by each successful read or skip.
     */
    public long position;

    static {
        // Registers the module name once, when the class is first loaded.
        ModuleRegistry.register("media3.extractor");
    }

    public BufferedExtractorInput(DataSource2 dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = length;
        this.peekBuffer = new byte[65536];
        this.scratchBuffer = new byte[4096];
    }

    @Override
    public void peekFully(int offset, int length, byte[] target) {
        peek(target, offset, length, false);
    }

    @Override
    public boolean readFullyOrEof(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int read = 0;
        if (this.bufferedLength != 0) {
            read = Math.min(this.bufferedLength, length);
            System.arraycopy(this.peekBuffer, 0, target, offset, read);
            discardBuffered(read);
        }
        while (read < length && read != -1) {
            read = readFromSource(target, offset, length, read, allowEndOfInput);
        }
        // position moves only on success, so a false result leaves it unchanged.
        if (read != -1) {
            position += (long)read;
        }
        return read != -1;
    }

    @Override
    public boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advanceBuffered(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, readPosition - length, target, offset, length);
        return true;
    }

    /**
     * Consumed bytes plus the peek offset; position 100 with readPosition 8 gives 108.
     */
    @Override
    public long getPeekPosition() {
        return position + (long)readPosition;
    }

    @Override
    public void skipFully(int length) {
        skip(length);
    }

    @Override
    public void resetPeekPosition() {
        readPosition = 0;
    }

    @Override
    public long getLength() {
        return streamLength;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void skip(int length) {
        int read = Math.min(bufferedLength, length);
        discardBuffered(read);
        // Each pass asks for at most scratchBuffer.length more bytes. Skipping 10000 with nothing
        // buffered requests 4096, then up to a total of 8192, then up to 10000.
        while (read < length && read != -1) {
            // The negative offset makes each chunk start at the beginning of the scratch buffer.
            read = readFromSource(scratchBuffer, -read, Math.min(length, read + scratchBuffer.length), read, false);
        }
        if (read != -1) {
            position += read;
        }
    }

    /**
     * Makes sure length bytes exist past readPosition, reading from the source into peekBuffer as
     * needed, then moves readPosition past them. It returns false only when nothing past
     * readPosition was buffered, the source is at end and allowEndOfInput is true; any other
     * shortfall throws EOFException.
     */
    public boolean advanceBuffered(int length, boolean allowEndOfInput) {
        ensureBufferCapacity(length);
        int remainingBytesToPeek = bufferedLength - readPosition;
        int result = remainingBytesToPeek;
        while (remainingBytesToPeek < length) {
            result = readFromSource(peekBuffer, readPosition, length, remainingBytesToPeek, allowEndOfInput);
            if (result == -1) {
                return false;
            }
            bufferedLength = readPosition + result;
            remainingBytesToPeek = result;
        }
        readPosition += length;
        return true;
    }

    /**
     * Grows peekBuffer when readPosition plus the extra bytes would overflow it. The new size
     * comes from nextCapacity, given double the current length, 65536 plus the requirement, and
     * the requirement plus 524288; existing bytes are copied over.
     */
    public void ensureBufferCapacity(int extraCapacity) {
        int requiredLength = readPosition + extraCapacity;
        if (requiredLength > peekBuffer.length) {
            int newPeekCapacity = ClampUtilsAlt.nextCapacity(
                    peekBuffer.length * 2,
                    65536 + requiredLength,
                    requiredLength + 524288
            );
            peekBuffer = Arrays.copyOf(peekBuffer, newPeekCapacity);
        }
    }

    /**
     * Reads through the peek buffer and advances readPosition. If peeked bytes remain past
     * readPosition it copies up to length of them; otherwise it first fills peekBuffer with one
     * source read. Returns -1 at end of input.
     */
    public int readFromBuffer(int offset, int length, byte[] target) {
        ensureBufferCapacity(length);
        int peekBufferRemainingBytes = bufferedLength - readPosition;
        int bytesToRead;
        if (peekBufferRemainingBytes == 0) {
            bytesToRead = readFromSource(peekBuffer, readPosition, length, 0, true);
            if (bytesToRead == -1) {
                return -1;
            }
            bufferedLength += bytesToRead;
        } else {
            bytesToRead = Math.min(length, peekBufferRemainingBytes);
        }
        System.arraycopy(peekBuffer, readPosition, target, offset, bytesToRead);
        readPosition += bytesToRead;
        return bytesToRead;
    }

    /**
     * Reads into target at offset plus bytesAlreadyRead, asks for the rest of length, and returns
     * the new running total. Thread.interrupted clears a pending interrupt and turns it into
     * InterruptedIOException. Every exception is rethrown unchecked.
     */
    public int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) {
        try {
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            int bytesRead = this.dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
            if (bytesRead == -1) {
                if (bytesAlreadyRead != 0 || !allowEndOfInput) {
                    throw new EOFException();
                }
                return -1;
            }
            return bytesAlreadyRead + bytesRead;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Drops the first bytesConsumed buffered bytes by moving the rest to index 0, and resets
     * readPosition, so any peek in progress starts over.
     */
    public void discardBuffered(int bytesConsumed) {
        bufferedLength -= bytesConsumed;
        readPosition = 0;
        byte[] newPeekBuffer = peekBuffer;
        // Shrink the peek buffer when it holds far more space than the remaining data needs.
        if (bufferedLength < peekBuffer.length - 524288) {
            // For example, a 1 MiB buffer left holding 100 bytes is replaced by one of 65636
            // bytes.
            newPeekBuffer = new byte[bufferedLength + 65536];
        }
        System.arraycopy(peekBuffer, bytesConsumed, newPeekBuffer, 0, bufferedLength);
        peekBuffer = newPeekBuffer;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        int read = 0;
        if (this.bufferedLength != 0) {
            read = Math.min(this.bufferedLength, length);
            System.arraycopy(this.peekBuffer, 0, target, offset, read);
            discardBuffered(read);
        }
        if (read == 0) {
            read = readFromSource(target, offset, length, 0, true);
        }
        if (read != -1) {
            position += read;
        }
        return read;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        readFullyOrEof(target, offset, length, false);
    }

    /**
     * Throws any Throwable unwrapped by casting through an unchecked type parameter; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
