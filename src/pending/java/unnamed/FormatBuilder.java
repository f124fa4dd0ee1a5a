/*
 * Mutable set of media format fields. The no-argument constructor presets the unset markers: -1
 * for most numeric fields, Long.MAX_VALUE for subsampleOffsetUs, 1 for pixelAspectRatio and
 * tileCountHorizontal, and EmptyMetadataHolder.EMPTY for drmInitData.
 */
package unnamed;

import java.util.List;

public final class FormatBuilder {

    public FormatBuilder() {
        DefaultsHandle defaultsHandle = Defaults.HANDLE;
        this.drmInitData = EmptyMetadataHolder.EMPTY;
        this.width = -1;
        this.height = -1;
        this.maxInputSize = -1;
        this.maxWidth = -1;
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.channelCount = -1;
        this.sampleRate = -1;
        this.frameRate = -1f;
        this.pixelAspectRatio = 1f;
        this.colorSpace = -1;
        this.rotationDegrees = -1;
        this.stereoMode = -1;
        this.encoderDelay = -1;
        this.cryptoType = -1;
        this.tileCountHorizontal = 1;
        this.tileCountVertical = -1;
        this.cueReplacementBehavior = -1;
        this.auxiliaryFlags = 0;
    }

    /**
     * The int argument is ignored and nothing is preset. Every field keeps its Java default of 0,
     * 0f or null, so subsampleOffsetUs is 0 and pixelAspectRatio is 0 rather than the markers set
     * by the other constructor.
     */
    public FormatBuilder(int marker) {
    }

    public String id;
    public String label;
    public int selectionFlags;
    public int roleFlags;
    public int width;
    public int height;
    public float frameRate;
    public String codecs;
    public FormatMetadata metadata;
    public Defaults drmInitData;
    public String containerMimeType;
    public String sampleMimeType;
    public int maxInputSize;
    public List initializationData;
    public DrmData drmSessionInfo;
    public long subsampleOffsetUs;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int encoderDelay;
    public int encoderPadding;
    public String language;
    public int accessibilityChannel;
    public int cryptoType;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public ColorDescription colorInfo;
    public byte[] projectionData;
    public int stereoMode;
    public int maxWidth;
    public float pixelAspectRatio;
    public int rotationDegrees;
    public int colorSpace;
    public int cueReplacementBehavior;
    public int auxiliaryFlags;
}
