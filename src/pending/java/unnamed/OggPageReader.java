/*
 * Parses Ogg page headers and searches for the next page boundary, with one version of each step
 * for each of two input types. The constructor variant decides which scratch reader is built.
 * populate and skipToNextPage cast it to ByteArrayScanner, so they need variant 1, while the
 * Legacy methods cast it to ByteBufferReader and need any other variant; a mismatch fails with
 * ClassCastException. A populate call resets and then fills the shared header fields, which stay
 * valid until the next call.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.ParserException;

import java.io.EOFException;

public final class OggPageReader {
    public int type;
    public long granulePosition;
    public int pageSegmentCount;
    public int headerSize;
    public int bodySize;
    /**
     * Sized 255 because the segment count is read from one unsigned byte.
     */
    public final int[] laceValues;
    public final Object scratch;

    // variant 1 reads through ByteArrayScanner, any other through ByteBufferReader
    public OggPageReader(int variant) {
        switch (variant) {
            case 1:
                this.laceValues = new int[255];
                this.scratch = new ByteArrayScanner(255);
                return;
            default:
                this.laceValues = new int[255];
                this.scratch = new ByteBufferReader(255);
                return;
        }
    }

    public boolean populateLegacy(ExtractorInput2 input, boolean quiet) throws ParserException, EOFException {
        this.type = 0;
        this.granulePosition = 0L;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
        ByteBufferReader buffer = (ByteBufferReader) this.scratch;
        // 27 bytes covers the fixed header: capture pattern 4, version 1, type 1, granule position
        // 8, three 32-bit fields 12, and segment count 1.
        buffer.reset(27);

        boolean headerPeeked;
        try {
            if (false) {
                throw (EOFException) null;
            }
            headerPeeked = input.peekFully(buffer.data, 0, 27, quiet);
        } catch (EOFException e) {
            // With quiet set, running out of input reports false instead of throwing.
            if (!quiet) {
                throw e;
            }
            headerPeeked = false;
        }

        // 1332176723 is the "OggS" capture pattern
        if (!headerPeeked || buffer.readUnsignedInt() != 1332176723L) {
            return false;
        }

        // Only stream structure version 0 is accepted; others throw unless quiet, then return
        // false.
        if (buffer.readUnsignedByte() != 0) {
            if (!quiet) {
                throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
            }
            return false;
        }

        this.type = buffer.readUnsignedByte();
        this.granulePosition = buffer.readLongLe();
        // The three 32-bit fields skipped here are, in the Ogg layout, the stream serial number,
        // page sequence number and checksum; none are kept.
        buffer.readUnsignedIntLe();
        buffer.readUnsignedIntLe();
        buffer.readUnsignedIntLe();
        int segmentCount = buffer.readUnsignedByte();
        this.pageSegmentCount = segmentCount;
        // Example: 3 segments give a header of 30 bytes, and laces 255, 255 and 10 then sum to a
        // body of 520 bytes.
        this.headerSize = segmentCount + 27;
        buffer.reset(segmentCount);

        boolean lacesPeeked;
        try {
            if (false) {
                throw (EOFException) null;
            }
            lacesPeeked = input.peekFully(buffer.data, 0, this.pageSegmentCount, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            lacesPeeked = false;
        }

        if (!lacesPeeked) {
            return false;
        }

        for (int index = 0; index < this.pageSegmentCount; ++index) {
            int lace = buffer.readUnsignedByte();
            this.laceValues[index] = lace;
            this.bodySize += lace;
        }

        return true;
    }

    public boolean populate(BufferedExtractorInput input, boolean quiet) throws androidx.media3.common.ParserException {
        // The body is wrapped so the EOFException rethrown when quiet is false can leave a method
        // that declares only ParserException.
        try {
            this.type = 0;
            this.granulePosition = 0L;
            this.pageSegmentCount = 0;
            this.headerSize = 0;
            this.bodySize = 0;
            ByteArrayScanner buffer = (ByteArrayScanner) this.scratch;
            buffer.reset(27);

            boolean headerPeeked;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                headerPeeked = input.peekFully(buffer.data, 0, 27, quiet);
            } catch (EOFException e) {
                if (!quiet) {
                    throw e;
                }
                headerPeeked = false;
            }

            // 1332176723 is the "OggS" capture pattern
            if (!headerPeeked || buffer.readUnsignedInt() != 1332176723L) {
                return false;
            }

            if (buffer.readUnsignedByte() != 0) {
                if (!quiet) {
                    throw androidx.media3.common.ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
                }
                return false;
            }

            this.type = buffer.readUnsignedByte();
            this.granulePosition = buffer.readLongLe();
            buffer.readUnsignedIntLe();
            buffer.readUnsignedIntLe();
            buffer.readUnsignedIntLe();
            int segmentCount = buffer.readUnsignedByte();
            this.pageSegmentCount = segmentCount;
            this.headerSize = segmentCount + 27;
            buffer.reset(segmentCount);

            boolean lacesPeeked;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                lacesPeeked = input.peekFully(buffer.data, 0, this.pageSegmentCount, quiet);
            } catch (EOFException e) {
                if (!quiet) {
                    throw e;
                }
                lacesPeeked = false;
            }

            if (!lacesPeeked) {
                return false;
            }

            for (int index = 0; index < this.pageSegmentCount; ++index) {
                int lace = buffer.readUnsignedByte();
                this.laceValues[index] = lace;
                this.bodySize += lace;
            }

            return true;
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    public boolean skipToNextPageLegacy(ExtractorInput2 input, long limit) {
        // The input must have no pending peeked bytes, so that position marks where the search
        // starts.
        LegacyChecks.checkArgument(input.position == input.getPeekPosition());
        ByteBufferReader buffer = (ByteBufferReader) this.scratch;
        buffer.reset(4);

        // A limit of -1 means no bound; otherwise the pattern is tested only while four bytes fit
        // before the limit.
        while (limit == -1L || input.position + 4L < limit) {
            boolean peeked = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                peeked = input.peekFully(buffer.data, 0, 4, true);
            } catch (EOFException e) {
                // end of input, handled below
            }

            if (!peeked) {
                break;
            }

            buffer.setPosition(0);
            // On a match the input has advanced only past bytes that did not start the pattern,
            // and readPosition is set to 0 before returning true.
            if (buffer.readUnsignedInt() == 1332176723L) {
                input.readPosition = 0;
                return true;
            }

            input.skipFully(1);
        }

        // no capture pattern found: skip the rest byte by byte up to the limit or the end of input
        while (limit == -1L || input.position < limit) {
            // Buffered bytes are used first; only when none remain is a single byte read from the
            // source, and -1 from that read ends the loop.
            int skipped = Math.min(input.bufferedLength, 1);
            input.discardBuffered(skipped);
            if (skipped == 0) {
                byte[] scratchBuffer = input.scratchBuffer;
                skipped = input.readFromSource(scratchBuffer, 0, Math.min(1, scratchBuffer.length), 0, true);
            }

            if (skipped != -1) {
                input.position += (long) skipped;
            }

            if (skipped == -1) {
                break;
            }
        }

        return false;
    }

    public boolean skipToNextPage(BufferedExtractorInput input, long limit) {
        // Same precondition as the legacy version: no pending peeked bytes.
        Checks.checkArgument(input.position == input.getPeekPosition());
        ByteArrayScanner buffer = (ByteArrayScanner) this.scratch;
        buffer.reset(4);

        // Example: with a limit of 100 and position 97, 97 + 4 is not below 100, so the scan stops
        // and the second loop skips bytes 97 to 99 before returning false.
        while (limit == -1L || input.position + 4L < limit) {
            boolean peeked = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                peeked = input.peekFully(buffer.data, 0, 4, true);
            } catch (EOFException e) {
                // end of input, handled below
            }

            if (!peeked) {
                break;
            }

            buffer.setPosition(0);
            // Leaves the input at the start of the capture pattern, so a following populate call
            // peeks a full page header from there.
            if (buffer.readUnsignedInt() == 1332176723L) {
                input.readPosition = 0;
                return true;
            }

            input.skipFully(1);
        }

        // no capture pattern found: skip the rest byte by byte up to the limit or the end of input
        while (limit == -1L || input.position < limit) {
            // One byte per pass, advancing position until the limit or the end of input.
            int skipped = Math.min(input.bufferedLength, 1);
            input.discardBuffered(skipped);
            if (skipped == 0) {
                byte[] scratchBuffer = input.scratchBuffer;
                skipped = input.readFromSource(scratchBuffer, 0, Math.min(1, scratchBuffer.length), 0, true);
            }

            if (skipped != -1) {
                input.position += (long) skipped;
            }

            if (skipped == -1) {
                break;
            }
        }

        return false;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
