/*
 * Rebuilds Ogg packets from the segments of consecutive pages into one growing byte buffer. kind
 * picks the pairing: 1 gives a ParsableByteArray buffer read by readPacketAndroidx, and any other
 * value gives a ByteBufferReader read by readPacket. Each read method casts packetBuffer to its
 * own type. State carries over between calls: segmentIndex is -1 when the next page header must be
 * read, and packetContinued is true once a packet is complete, which makes the next call empty the
 * buffer first.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.ParserException;

import java.io.EOFException;

public final class OggPacketReader {

    public final Object pageHeader;
    public final Object packetBuffer;

    public OggPacketReader(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
            {
                pageHeader = new OggPageReader(1);
                // 255 * 255 = 65025 bytes holds a full page body, since a page has at most 255
                // segments of at most 255 bytes each. Larger packets grow the buffer through
                // ensureCapacity.
                packetBuffer = new ParsableByteArray(new byte[255 * 255], 0);
                segmentIndex = -1;
                return;
            }
            
            default:
            {
                pageHeader = new OggPageReader(0);
                packetBuffer = new ByteBufferReader(new byte[255 * 255], 0);
                segmentIndex = -1;
                return;
            }
        }
    }

    public final int kind;
    public int lacingIndex;
    public boolean packetContinued;
    public int segmentIndex;

    // Adds up lacing values from startIndex until one below 255 ends the packet;
    // lacingIndex is left at the number of segments read.
    public final int readLacingSum(int startIndex) {
        // Both branches run the same loop. For example, laces [255, 255, 10] read from index 0
        // give 520 and leave lacingIndex at 3. If the page ends while every lace read is 255, the
        // partial sum is returned and the packet continues on the next page.
        switch (this.kind) {
            case 0: {
                int sum = 0;
                lacingIndex = 0;
                int seg;
                do {
                    int idx = lacingIndex;
                    OggPageReader page = (OggPageReader) pageHeader;
                    if (startIndex + idx >= page.pageSegmentCount) {
                        return sum;
                    }
                    int[] laces = page.laceValues;
                    lacingIndex = idx + 1;
                    seg = laces[idx + startIndex];
                    sum += seg;
                } while (seg == 255);
                return sum;
            }
            default: {
                int sum = 0;
                lacingIndex = 0;
                int seg;
                do {
                    int idx = lacingIndex;
                    OggPageReader page = (OggPageReader) pageHeader;
                    if (startIndex + idx >= page.pageSegmentCount) {
                        return sum;
                    }
                    int[] laces = page.laceValues;
                    lacingIndex = idx + 1;
                    seg = laces[idx + startIndex];
                    sum += seg;
                } while (seg == 255);
                return sum;
            }
        }
    }

    public boolean readPacket(ExtractorInput2 input) throws ParserException, EOFException {
        int segmentStart;
        int i;
        ComposeUiSetContent.checkState(input != null);
        // The previous call returned a finished packet, so its bytes are dropped before the next
        // packet is assembled.
        if (packetContinued) {
            packetContinued = false;
            ((ByteBufferReader) packetBuffer).reset(0);
        }
        while (!packetContinued) {
            if (segmentIndex < 0) {
                OggPageReader page = (OggPageReader) pageHeader;
                // If there are no more pages or a header fails to parse, the read ends with false
                // and any partial packet stays in the buffer.
                if (!page.skipToNextPageLegacy(input, -1L) || !page.populateLegacy(input, true)) {
                    return false;
                }
                int pageSize = page.headerSize;
                // A page flagged as continuing a packet while the buffer is empty starts with the
                // tail of a packet that was never read. Those segments are added to the skip, and
                // reading starts after them.
                if ((page.type & 1) == 1 && ((ByteBufferReader) packetBuffer).limit == 0) {
                    pageSize += readLacingSum(0);
                    segmentStart = lacingIndex + 0;
                } else {
                    segmentStart = 0;
                }
                try {
                    input.skipFully(pageSize);
                    segmentIndex = segmentStart;
                } catch (EOFException e) {
                    return false;
                }
            }
            int sum = readLacingSum(segmentIndex);
            int segmentEnd = segmentIndex + lacingIndex;
            if (sum > 0) {
                ByteBufferReader buffer = (ByteBufferReader) packetBuffer;
                // Capacity is grown before the read because a packet spanning pages keeps
                // appending at limit, after the data already stored.
                buffer.ensureCapacity(buffer.limit + sum);
                byte[] data = ((ByteBufferReader) packetBuffer).data;
                int offset = ((ByteBufferReader) packetBuffer).limit;
                try {
                    input.readFully(data, offset, sum, false);
                    ByteBufferReader buffer2 = (ByteBufferReader) packetBuffer;
                    buffer2.setLimit(buffer2.limit + sum);
                    packetContinued = ((OggPageReader) pageHeader).laceValues[segmentEnd + (-1)] != 255;
                } catch (EOFException e2) {
                    return false;
                }
            }
            // For example, with 3 segments on the page and segmentEnd 3, segmentIndex becomes -1
            // and the next iteration reads a new page header.
            if (segmentEnd == ((OggPageReader) pageHeader).pageSegmentCount) {
                i = -1;
            } else {
                i = segmentEnd;
            }
            segmentIndex = i;
        }
        return true;
    }

    /**
     * Runs the same steps as readPacket for androidx inputs. It needs kind 1, because it casts
     * packetBuffer to ParsableByteArray.
     */
    public boolean readPacketAndroidx(BufferedExtractorInput input) throws androidx.media3.common.ParserException {
        int segmentStart;
        int i;
        PainterResources.checkArgument(input != null);
        if (packetContinued) {
            packetContinued = false;
            ((ParsableByteArray) packetBuffer).reset(0);
        }
        while (!packetContinued) {
            if (segmentIndex < 0) {
                OggPageReader page = (OggPageReader) pageHeader;
                if (!page.skipToNextPage(input, -1L) || !page.populate(input, true)) {
                    return false;
                }
                int pageSize = page.headerSize;
                if ((page.type & 1) == 1 && ((ParsableByteArray) packetBuffer).limit == 0) {
                    pageSize += readLacingSum(0);
                    segmentStart = lacingIndex + 0;
                } else {
                    segmentStart = 0;
                }
                try {
                    input.skipFully(pageSize);
                    segmentIndex = segmentStart;
                } catch (EOFException e) {
                    return false;
                }
            }
            int sum = readLacingSum(segmentIndex);
            int segmentEnd = segmentIndex + lacingIndex;
            if (sum > 0) {
                ParsableByteArray buffer = (ParsableByteArray) packetBuffer;
                buffer.ensureCapacity(buffer.limit + sum);
                byte[] data = ((ParsableByteArray) packetBuffer).data;
                int offset = ((ParsableByteArray) packetBuffer).limit;
                try {
                    input.readFully(data, offset, sum, false);
                    ParsableByteArray buffer2 = (ParsableByteArray) packetBuffer;
                    buffer2.setLimit(buffer2.limit + sum);
                    packetContinued = ((OggPageReader) pageHeader).laceValues[segmentEnd + (-1)] != 255;
                } catch (EOFException e2) {
                    return false;
                }
            }
            if (segmentEnd == ((OggPageReader) pageHeader).pageSegmentCount) {
                i = -1;
            } else {
                i = segmentEnd;
            }
            segmentIndex = i;
        }
        return true;
    }
}
