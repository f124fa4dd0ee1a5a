/*
 * Abstract base for a media renderer. It holds the track type, the renderer index and state, the
 * current sample stream and its formats, and the time offset for that stream. enable installs a
 * stream and calls the subclass through onStreamChanged. readSource pulls samples or formats from
 * that stream, moves their times by the stream offset, and tracks the furthest time read.
 * createRendererException wraps a failure in an ExoPlaybackException that carries the renderer's
 * name, index and format support level. Subclasses supply the name, format support, readiness and
 * the render step, and the lifecycle hooks here do nothing unless overridden.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

public abstract class BaseRenderer2 implements RendererContract {
    public final int trackType;
    public final DelegatingHandler bufferFlags;
    public final Object lock = new Object();
    public RendererListener renderFlags;
    public int rendererIndex;
    public int state;
    public SampleSource sampleStream;
    public StreamOwner stream;
    public RendererEnvironment environment;
    public StreamFormat[] streams;
    /**
     * Offset added to every sample time and to format subsample offsets passed through readSource;
     * set by enable.
     */
    public long streamOffset;
    public long streamStartPositionUs;
    public boolean streamFinal;
    public RendererConfig formatHolder;
    public boolean rendering;
    public PlaybackSettings playbackParameters;
    /**
     * Largest sample time read so far, or Long.MIN_VALUE before any read and after the end flag is
     * seen; hasReadStreamToEnd tests for that value.
     */
    public long readingPositionUs;

    public BaseRenderer2(int trackType) {
        this.bufferFlags = new DelegatingHandler(21, false);
        this.readingPositionUs = Long.MIN_VALUE;
        this.trackType = trackType;
        this.playbackParameters = PlaybackSettings.DEFAULT;
    }

    public int getAdaptationSupport() {
        return 0;
    }

    @Override
    public void handleMessage(int messageType, Object payload) {
    }

    public final ExoPlaybackException createRendererException(Exception cause, StreamFormat format, boolean timeout, int errorCode) {
        // falls back to 4 when the format is missing or its support cannot be queried
        int formatSupport = 4;
        // The rendering flag stops re-entry: if supportsFormat itself builds a renderer exception,
        // the nested call skips the query and reports 4.
        if (format != null && !this.rendering) {
            this.rendering = true;

            try {
                if (false) {
                    throw (ExoPlaybackException) null;
                }
                // Only the low three bits of the support value are kept, so a result of 11 gives
                // 3.
                formatSupport = this.supportsFormat(format) & 7;
            } catch (ExoPlaybackException ignored) {
                formatSupport = 4;
            } finally {
                this.rendering = false;
            }
        }

        String name = this.getName();
        int index = this.rendererIndex;
        int support = format == null ? 4 : formatSupport;
        return new ExoPlaybackException(1, cause, errorCode, name, index, format, support, timeout);
    }

    public void onRelease() {
    }

    public PositionClock getMediaClock() {
        return null;
    }

    public final void enable(StreamFormat[] formats, SampleSource stream, long positionUs, long offsetUs, PeriodId periodId) {
        // Enabling is refused with a failed state check once streamFinal is set.
        Checks.checkState(!this.streamFinal);
        this.sampleStream = stream;
        // Only the first enable after construction, or after readSource has hit the end flag, sets
        // the reading position; later calls keep the furthest time already read.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = positionUs;
        }

        this.streams = formats;
        this.streamOffset = offsetUs;
        this.onStreamChanged(formats, positionUs, offsetUs);
    }

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public final void reset() {
        boolean idle;
        if (this.state == 0) {
            idle = true;
        } else {
            idle = false;
        }

        // Reset is allowed only while state is 0; bufferFlags is cleared before the subclass hook
        // runs.
        Checks.checkState(idle);
        this.bufferFlags.reset();
        this.onReset();
    }

    public void onDisabled() {
    }

    public void onReset() {
    }

    public void setPlaybackSpeed(float currentSpeed, float targetSpeed) {
    }

    public final int readSource(DelegatingHandler holder, DecoderInputBuffer2 buffer, int flags) {
        SampleSource source = this.sampleStream;
        // getClass() forces a NullPointerException here when no stream has been enabled.
        source.getClass();
        int result = source.readData(holder, buffer, flags);
        if (result == -4) {
            // Flag 4 on the buffer ends the stream: the reading position goes back to
            // Long.MIN_VALUE, and the caller gets -4 only if streamFinal is set, else -3.
            if (buffer.hasFlag(4)) {
                this.readingPositionUs = Long.MIN_VALUE;
                return this.streamFinal ? -4 : -3;
            }

            // Sample times are moved into renderer time: 1000 us read with an offset of 5000 gives
            // 6000, which also raises readingPositionUs if it is larger.
            long timeUs = buffer.timeUs + this.streamOffset;
            buffer.timeUs = timeUs;
            this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
        } else if (result == -5) {
            // For -5 the holder carries a format; a subsample offset other than Long.MAX_VALUE is
            // shifted by the same stream offset in a rebuilt copy.
            StreamFormat format = (StreamFormat)holder.second;
            format.getClass();
            long offset = format.subsampleOffset;
            if (offset != Long.MAX_VALUE) {
                FormatBuilder builder = format.buildUpon();
                builder.subsampleOffset = offset + this.streamOffset;
                holder.second = new StreamFormat(builder);
            }
        }

        return result;
    }

    public abstract String getName();

    public abstract int supportsFormat(StreamFormat format);

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public abstract void onStreamChanged(StreamFormat[] formats, long startPositionUs, long offsetUs);

    public abstract void disableInternal();

    public abstract void setPosition(long positionUs, boolean joining);
}
