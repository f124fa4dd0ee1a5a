/*
 * Base for renderers that pull samples from a SampleStream and shift their timestamps by a
 * per-stream offset. enable stores the stream, the formats and the offset, then passes them to the
 * subclass through onStreamChanged. readSource reads through that stream, moves sample times and
 * format subsample offsets onto the renderer's timeline, and tracks the furthest position read in
 * readingPositionUs. reset requires state 0, and createRendererException builds a playback error
 * from the renderer's name, its streamIndex and a format support value taken from supportsFormat.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;

public abstract class BaseRenderer implements Renderer {

    public final int index;
    public final FormatHolder noDecoderInput;
    public int state;
    public long readingPositionUs;
    public boolean streamIsFinal;
    public boolean outputStreamEnded;
    public FlagsSource[] formats;
    public long streamOffsetUs;
    public RendererConfig streamWrapper;
    public RendererIdentity formatHolder;
    public int streamIndex;
    public SampleStream sampleStream;

    public BaseRenderer(int index) {
        this.index = index;
        this.noDecoderInput = new FormatHolder();
        // Starting at Long.MIN_VALUE makes hasReadStreamToEnd true until enable replaces it with
        // the playback position.
        this.readingPositionUs = Long.MIN_VALUE;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    /**
     * outputStreamEnded acts as a guard here. It is set around the supportsFormat call and cleared
     * in finally, so a nested call made while that check runs takes the fallback value 4 instead
     * of calling supportsFormat again. Only the low three bits of the result are kept, so a result
     * of 11 gives 11 & 7 = 3.
     */
    public final ExoPlaybackException createRendererException(Exception cause, FlagsSource drmSessionIn, boolean isDecoderOrDrmError, int errorCode) {
        int adaptiveSupport;
        if (drmSessionIn != null && !this.outputStreamEnded) {
            this.outputStreamEnded = true;
            try {
                int formatSupport = this.supportsFormat(drmSessionIn);
                adaptiveSupport = 7 & formatSupport;
            } catch (ExoPlaybackException e) {
                adaptiveSupport = 4;
            } finally {
                this.outputStreamEnded = false;
            }
        } else {
            adaptiveSupport = 4;
        }
        int formatSupport2 = drmSessionIn == null ? 4 : adaptiveSupport;
        String name = this.getName();
        int rendererIndex = this.streamIndex;
        return new ExoPlaybackException(1, cause, errorCode, name, rendererIndex, drmSessionIn, formatSupport2, isDecoderOrDrmError);
    }

    public CapabilitiesHolder getCapabilitiesHolder() {
        return null;
    }

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public void onEnabled(boolean isLive, boolean isPlaying) {
    }

    public void onDisabled() {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    /**
     * Results other than -4 and -5 from readData pass through unchanged. The stream must have been
     * set by enable, because getClass on a null stream throws NullPointerException.
     */
    public final int readSource(FormatHolder wrappedStream, DecoderInputBuffer playbackPositionUs, int flags) {
        SampleStream sampleStream = this.sampleStream;
        sampleStream.getClass();
        int readSource = sampleStream.readData(wrappedStream, playbackPositionUs, flags);
        if (readSource == -4) {
            // Flag 4 on the buffer sets readingPositionUs to Long.MIN_VALUE, which makes
            // hasReadStreamToEnd true. The call then reports -4 only when streamIsFinal is set,
            // and -3 otherwise.
            if (playbackPositionUs.hasFlag(4)) {
                this.readingPositionUs = Long.MIN_VALUE;
                if (this.streamIsFinal) {
                    return -4;
                }
                return -3;
            }
            // The sample time is shifted by the stream offset in place, and the reading position
            // only ever grows. For example, timeUs 1000 with streamOffsetUs 500000 becomes 501000.
            long mediaTimeUs = playbackPositionUs.timeUs += this.streamOffsetUs;
            this.readingPositionUs = Math.max(this.readingPositionUs, mediaTimeUs);
            return readSource;
        }
        if (readSource == -5) {
            FlagsSource flagsSource = (FlagsSource) wrappedStream.format;
            flagsSource.getClass();
            long offsetUs = flagsSource.subsampleOffsetUs;
            // A subsample offset of Long.MAX_VALUE is left as it is. Any other offset is rebuilt
            // into a new FlagsSource with the stream offset added to it.
            if (offsetUs != Long.MAX_VALUE) {
                FormatBuilderAlias flagsBuilder = flagsSource.buildUpon();
                flagsBuilder.subsampleOffsetUs = offsetUs + this.streamOffsetUs;
                wrappedStream.format = new FlagsSource(flagsBuilder);
            }
        }
        return readSource;
    }

    /**
     * Must not be called once streamIsFinal is set. An existing reading position is kept; only the
     * Long.MIN_VALUE start value is replaced by playbackPositionUs.
     */
    public final void enable(FlagsSource[] formats, SampleStream stream, long playbackPositionUs, long startPositionUs) {
        ComposeUiSetContent.checkState(!this.streamIsFinal);
        this.sampleStream = stream;
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = playbackPositionUs;
        }
        this.formats = formats;
        this.streamOffsetUs = startPositionUs;
        this.onStreamChanged(formats, playbackPositionUs, startPositionUs);
    }

    public final void reset() {
        ComposeUiSetContent.checkState(this.state == 0);
        this.noDecoderInput.clear();
        this.onDisabled();
    }

    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }

    public int getMediaClockType() {
        return 0;
    }

    public abstract String getName();

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void stopRenderer();

    public abstract void onPositionReset(long positionUs, boolean resetPositions);

    public abstract void onStreamChanged(FlagsSource[] formats, long startPositionUs, long offsetUs);

    public abstract void render(long positionUs, long durationUs);

    public abstract int supportsFormat(FlagsSource flags) throws ExoPlaybackException;
}
