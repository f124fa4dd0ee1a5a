/*
 * Reads into one reusable 4096-byte buffer and drops the bytes, so readSampleData consumes at most
 * that many per call. Both append methods skip the given length on their reader, and the format
 * and metadata calls do nothing.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.datasource.upstream.AssetDataSource$AssetDataSourceException;
import com.fentavio.storyly.exoplayer2.datasource.upstream.ContentDataSource$ContentDataSourceException;
import com.fentavio.storyly.exoplayer2.datasource.upstream.FileDataSource$FileDataSourceException;
import com.fentavio.storyly.exoplayer2.datasource.upstream.HttpDataSource$HttpDataSourceException;
import com.fentavio.storyly.exoplayer2.datasource.upstream.RawResourceDataSource$RawResourceDataSourceException;
import com.fentavio.storyly.exoplayer2.datasource.upstream.UdpDataSource$UdpDataSourceException;

import java.io.EOFException;

/*
 * Track output that discards everything written to it.
 */
public final class NullTrackOutput implements TrackOutput {
    public final byte[] readBuffer;

    @Override
    public final void setFormat(FlagsSource flagsSource) {
    }

    @Override
    public final int readSampleData(DataReader reader, int length, boolean allowEndOfInput) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException {
        byte[] buffer = this.readBuffer;
        // Reads at most min(4096, length) bytes and returns the count read, so a length of 10000
        // takes at least three calls to consume.
        int bytesRead = reader.read(buffer, 0, Math.min(buffer.length, length));
        // A -1 from the reader throws EOFException unless the caller allowed end of input, in
        // which case -1 is returned.
        if (bytesRead == -1) {
            if (!allowEndOfInput) {
                throw new EOFException();
            }
            bytesRead = -1;
        }
        return bytesRead;
    }

    @Override
    public final void appendSampleData(int length, ByteBufferReader data) {
        // The bytes are skipped rather than copied, which leaves the reader positioned past this
        // sample's data.
        data.skipBytes(length);
    }

    @Override
    public final void appendSampleDataFromBuffer(int length, ByteBufferReader data) {
        data.skipBytes(length);
    }

    @Override
    public final void outputSampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata sampleMetadata) {
    }

    public NullTrackOutput() {
        this.readBuffer = new byte[4096];
    }
}
