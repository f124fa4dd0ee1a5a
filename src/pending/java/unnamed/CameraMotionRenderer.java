/*
 * Reads camera-motion samples from its stream and hands each parsed rotation to the listener
 * delivered through handleMessage. render pulls samples until the stream ends or the last sample
 * time reaches 100000 us past the playback position. Samples before the stream start position are
 * read but not reported, and reported times have the offset recorded in onStreamChanged
 * subtracted. setPosition and disableInternal both tell the listener to reset, and isReady always
 * returns true.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer2 {
    public final DecoderInputBuffer2 inputBuffer;
    public long lastTimestampUs;
    public final ParsableByteArray scratch;
    public long streamOffsetUs;
    public CameraMotionListener cameraMotionListener;

    public CameraMotionRenderer() {
        super(6);
        this.inputBuffer = new DecoderInputBuffer2(1);
        this.scratch = new ParsableByteArray();
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        // Message type 8 carries the listener, and a null message clears it; every other type is
        // ignored.
        if (messageType == 8) {
            this.cameraMotionListener = (CameraMotionListener)message;
        }

    }

    @Override
    public String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return this.hasReadStreamToEnd();
    }

    @Override
    public void disableInternal() {
        CameraMotionListener listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onCameraMotionReset();
        }

    }

    @Override
    public void setPosition(long positionUs, boolean joining) {
        // Long.MIN_VALUE makes the lookahead check in render pass again after a seek, so reading
        // resumes from the new position.
        this.lastTimestampUs = Long.MIN_VALUE;
        CameraMotionListener listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onCameraMotionReset();
        }

    }

    @Override
    public void onStreamChanged(StreamFormat[] formats, long startPositionUs, long offsetUs) {
        this.streamOffsetUs = offsetUs;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // Example: at positionUs 2000000 the loop keeps reading while the last sample time is
        // below 2100000.
        while(!this.hasReadStreamToEnd() && this.lastTimestampUs < positionUs + 100000L) {
            DecoderInputBuffer2 buffer = this.inputBuffer;
            buffer.clear();
            DelegatingHandler formatHolder = this.bufferFlags;
            formatHolder.reset();
            // Only a result of -4 without flag 4 yields a sample to process; any other outcome
            // ends this call's loop.
            if (this.readSource(formatHolder, buffer, 0) != -4 || buffer.hasFlag(4)) {
                break;
            }

            boolean isDecodeOnly = false;
            // The time is recorded before the early-sample check, so samples that are not reported
            // still advance the lookahead.
            this.lastTimestampUs = buffer.timeUs;
            if (buffer.timeUs < this.streamStartPositionUs) {
                isDecodeOnly = true;
            }

            if (this.cameraMotionListener != null && !isDecodeOnly) {
                buffer.flip();
                float[] rotation = this.parseMetadata(buffer.data);
                if (rotation != null) {
                    this.cameraMotionListener.onCameraMotion(this.lastTimestampUs - this.streamOffsetUs, rotation);
                }
            }
        }

    }

    // Reads three floats after a 4-byte header from a 16-byte sample, or returns null
    private float[] parseMetadata(ByteBuffer data) {
        int index = ClampUtilsAlt.SDK_INT;
        if (data.remaining() != 16) {
            return null;
        } else {
            byte[] bytes = data.array();
            int limit = data.limit();
            ParsableByteArray scratch = this.scratch;
            // Wraps the backing array up to its limit and starts 4 bytes past the array offset,
            // skipping the header.
            scratch.reset(limit, bytes);
            scratch.setPosition(data.arrayOffset() + 4);
            float[] result = new float[3];

            // Each value is read as a little-endian 32-bit int and reinterpreted bit for bit,
            // covering sample bytes 4 to 15.
            for(index = 0; index < 3; ++index) {
                result[index] = Float.intBitsToFloat(scratch.readLittleEndianInt());
            }

            return result;
        }
    }

    @Override
    public int supportsFormat(StreamFormat format) {
        // Only the camera-motion MIME type gets the nonzero support value built from 4; every
        // other format gets the value built from zeros.
        return "application/x-camera-motion".equals(format.sampleMimeType) ? StringBuilderPairs.setFlagsWithExtra(4, 0, 0, 0) : StringBuilderPairs.setFlagsWithExtra(0, 0, 0, 0);
    }
}
