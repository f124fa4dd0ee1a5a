/*
 * Wraps an upstream source whose stream interleaves fixed-length data chunks with length-prefixed
 * metadata blocks, and hands callers only the data bytes. read counts remaining down across calls.
 * When a chunk is used up, it reads one length byte and then the metadata block, drops trailing
 * zero bytes, and writes what is left as one sample to the metadataOutput of cacheSink, with a
 * timestamp taken from that sink's state. open and close throw UnsupportedOperationException, so
 * this wrapper never opens or closes the upstream itself. Chunk boundaries stay aligned only while
 * every read goes through it.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink$CacheDataSinkException;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class CacheWritingDataSource implements UpstreamDataSource {
    /**
     * Number of data bytes between metadata blocks; checked positive so that refilling remaining
     * always gives a nonzero count.
     */
    public final int chunkLength;
    public final MetadataLoadable cacheSink;
    /**
     * Data bytes still to return before the next length byte; starts at chunkLength and is reset
     * to it after each metadata block.
     */
    public int remaining;
    public final UpstreamDataSource upstream;
    /**
     * Reused one-byte buffer for reading the length byte.
     */
    public final byte[] singleByte = new byte[1];

    public CacheWritingDataSource(UpstreamDataSource upstream, int chunkLength, MetadataLoadable cacheSink) {
        this.upstream = upstream;
        ComposeButtonsRow.checkArgument(chunkLength > 0);
        this.chunkLength = chunkLength;
        this.cacheSink = cacheSink;
        this.remaining = chunkLength;
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public long open(SourceSpec spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addTransferListener(TransferObserver observer) {
        observer.getClass();
        this.upstream.addTransferListener(observer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws ParserException, DataSourceException,
            CacheDataSink$CacheDataSinkException, com.fentavio.storyly.exoplayer2.common.ParserException,
            com.fentavio.storyly.exoplayer2.datasource.upstream.DataSourceException, InterruptedIOException,
            UnsupportedEncodingException {
        // The chunk is fully consumed, so the next upstream byte is the metadata length and must
        // be read before any more data.
        if (this.remaining == 0) {
            // End of stream at the length byte also ends this read.
            if (this.upstream.read(this.singleByte, 0, 1) == -1) {
                return -1;
            }
            // The length byte counts the metadata block in units of 16 bytes.
            int metadataLength = (this.singleByte[0] & 255) << 4;
            // A length byte of 0 means no block follows and the next chunk starts at once; a byte
            // of 2 gives 32 bytes to read.
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int bytesToRead = metadataLength;
                int position = 0;
                // Upstream may return fewer bytes than asked, so this loops until the whole block
                // is in. End of stream partway through returns -1 and leaves remaining at 0, so a
                // later read starts again with a length byte.
                while (bytesToRead > 0) {
                    int bytesRead = this.upstream.read(metadata, position, bytesToRead);
                    if (bytesRead == -1) {
                        return -1;
                    }
                    position += bytesRead;
                    bytesToRead -= bytesRead;
                }
                // Strip the trailing zero padding.
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    metadataLength--;
                }
                // A block made only of zero bytes is skipped entirely.
                if (metadataLength > 0) {
                    ParsedBytes data = new ParsedBytes(metadata, metadataLength);
                    MetadataLoadable sink = this.cacheSink;
                    long timeUs;
                    // The first metadata uses sink.lastTimeUs alone. Later ones use the larger of
                    // that and the owner's largest queued time, so their timestamps do not fall
                    // behind samples already queued.
                    if (!sink.seenMetadata) {
                        timeUs = sink.lastTimeUs;
                    } else {
                        timeUs = Math.max(sink.owner.largestQueuedTimeUs(true), sink.lastTimeUs);
                    }
                    int size = data.bytesLeft();
                    SampleOutput output = sink.metadataOutput;
                    output.getClass();
                    output.sampleData(size, data);
                    // Writes the block as one sample of size bytes at timeUs, passing 1 as the
                    // flags.
                    output.sampleMetadata(timeUs, 1, size, 0, null);
                    sink.seenMetadata = true;
                }
            }
            // Starts the next data chunk whether or not a metadata block was present.
            this.remaining = this.chunkLength;
        }
        // Caps the read at the rest of the current chunk so the next length byte is never handed
        // to the caller; with remaining 10 and length 4096, at most 10 bytes are read.
        int read = this.upstream.read(buffer, offset, Math.min(this.remaining, length));
        // A result of -1 leaves remaining unchanged.
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
