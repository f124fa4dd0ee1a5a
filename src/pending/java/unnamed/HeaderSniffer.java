/*
 * Recognizes a stream by a magic number at its start, then passes the whole stream through as one
 * sample of a fixed MIME type. init must run first: it opens the track, declares the format, ends
 * tracks, marks the stream unseekable and enters state 1. In state 1 each read copies up to 1024
 * bytes into the track and adds them to bytesWritten. At end of input it writes one sample's
 * metadata covering all those bytes and moves to state 2, where reads report end. A seek to the
 * start restarts the copy.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public final class HeaderSniffer implements Extractor {
    public final int expectedMagic;
    public final int headerLength;
    public final String mimeType;
    public int state;
    public ExtractorOutput extractorOutput;
    public TrackOutput2 trackOutput;
    public int bytesWritten;

    public HeaderSniffer(int expectedMagic, int headerLength, String mimeType) {
        this.expectedMagic = expectedMagic;
        this.headerLength = headerLength;
        this.mimeType = mimeType;
    }

    @Override
    public void seek(long position, long timeUs) {
        if (position == 0L || state == 1) {
            state = 1;
            bytesWritten = 0;
        }
    }

    @Override
    public Extractor unwrap() {
        return this;
    }

    /**
     * Peeks headerLength bytes without consuming them and compares an unsigned int read from their
     * start with expectedMagic masked to 32 bits, so a negative magic value can still match. The
     * input must be a BufferedExtractorInput, or the cast fails.
     */
    @Override
    public boolean sniff(ExtractorInput extractorInput) {
        Assertions.checkArgument(expectedMagic != -1 && headerLength != -1);
        ParsableByteArray scratch = new ParsableByteArray(headerLength);
        ((BufferedExtractorInput) extractorInput).peek(scratch.data, 0, headerLength, false);
        return scratch.readUnsignedInt() == (expectedMagic & 0xFFFFFFFFL);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws ParserException, DataSourceException,
            CacheDataSink.CacheDataSinkException, com.fentavio.storyly.exoplayer2.common.ParserException,
            com.fentavio.storyly.exoplayer2.datasource.upstream.DataSourceException, EOFException,
            InterruptedIOException, UnsupportedEncodingException {
        switch (state) {
            // Returns 0 after each chunk so the caller keeps calling; the sample metadata is
            // written once, with the total byte count, only after the source reports end.
            case 1:
                int bytesRead = trackOutput.sampleData(input, 1024, true);
                if (bytesRead == -1) {
                    state = 2;
                    trackOutput.sampleMetadata(0L, 1, bytesWritten, 0, null);
                    bytesWritten = 0;
                } else {
                    bytesWritten += bytesRead;
                }
                return 0;
            case 2:
                return -1;
            default:
                // Any other state, including 0 before init, is rejected.
                throw new IllegalStateException();
        }
    }

    @Override
    public List getMetadata() {
        ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        return ArrayBackedList.EMPTY;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
        trackOutput = this.extractorOutput.track(1024, 4);
        Formatter formatBuilder = new Formatter();
        formatBuilder.sampleMimeType = ParseUtil.normalize(mimeType);
        FormatUtil.attachFormat(formatBuilder, trackOutput);
        this.extractorOutput.endTracks();
        this.extractorOutput.setSeekMap(new UnseekableSeekMap());
        state = 1;
    }
}
