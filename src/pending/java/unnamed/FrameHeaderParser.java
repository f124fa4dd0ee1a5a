/*
 * Decodes a 32-bit audio frame header word into version, layer name, sample rate, samples per
 * frame, bitrate, frame size and channel count, all held in public fields. The mode given at
 * construction picks which set of lookup tables is read. Mode 0 uses AudioHeaderTables and any
 * other value uses ComposeRuntimeUtils; the decoding steps are otherwise identical. Fields are
 * written only after every validity check passes, so after a false result they keep the values
 * from the last valid header.
 */
package unnamed;

public final class FrameHeaderParser {
    public int version;
    public String layerName;
    public int frameSize;
    public int sampleRate;
    public int channelCount;
    public int bitrate;
    public int samplesPerFrame;
    public final int mode;

    public FrameHeaderParser(int i) {
        this.mode = i;
    }

    // Decodes a 32-bit audio frame header; returns false if the header is not valid.
    public final boolean parseHeader(int i) {
        switch (this.mode) {
            case 0:
                // The mask -2097152 has exactly its top 11 bits set, so only a word whose top 11
                // bits are all 1 is accepted.
                if ((i & (-2097152)) == -2097152) {
                    int versionBits = (i >>> 19) & 3;
                    // Version value 1 is rejected. Below, 3 keeps the table sample rate, 2 halves
                    // it and 0 quarters it.
                    if (versionBits != 1) {
                        int layerBits = (i >>> 17) & 3;
                        // Layer value 0 is rejected. The name is read from layerNames at index 3 -
                        // layerBits, so 3 reads entry 0 and 1 reads entry 2.
                        if (layerBits != 0) {
                            int bitrateIndex = (i >>> 12) & 15;
                            // Indices 0 and 15 are rejected, so every bitrate table is read at
                            // bitrateIndex - 1, which ranges from 0 to 13.
                            if (bitrateIndex != 0 && bitrateIndex != 15) {
                                int sampleRateIndex = (i >>> 10) & 3;
                                // Index 3 is rejected, leaving 0 to 2 as the sampleRates index.
                                if (sampleRateIndex != 3) {
                                    this.version = versionBits;
                                    this.layerName = AudioHeaderTables.layerNames[3 - layerBits];
                                    int baseSampleRate = AudioHeaderTables.sampleRates[sampleRateIndex];
                                    this.sampleRate = baseSampleRate;
                                    // Integer division applies; for example, a table rate of 44100
                                    // becomes 22050 for version 2 and 11025 for version 0.
                                    if (versionBits == 2) {
                                        this.sampleRate = baseSampleRate / 2;
                                    } else if (versionBits == 0) {
                                        this.sampleRate = baseSampleRate / 4;
                                    }
                                    // The padding bit adds one slot to the frame size. That is one
                                    // unit for layerBits 2 and 1, but four for layerBits 3,
                                    // because there it is added before the multiply by 4.
                                    int padding = (i >>> 9) & 1;
                                    int samples;
                                    // Samples per frame are 384 for layerBits 3 and 1152 for
                                    // layerBits 2. For layerBits 1 they are 1152 with version 3
                                    // but 576 with versions 2 and 0.
                                    if (layerBits != 1) {
                                        samples = 1152;
                                        if (layerBits != 2) {
                                            if (layerBits == 3) {
                                                samples = 384;
                                            } else {
                                                throw new IllegalArgumentException();
                                            }
                                        }
                                    } else if (versionBits == 3) {
                                        samples = 1152;
                                    } else {
                                        samples = 576;
                                    }
                                    this.samplesPerFrame = samples;
                                    if (layerBits == 3) {
                                        // With layerBits 3 the size is (bitrate * 12 / sampleRate
                                        // + padding) * 4. For example, bitrate 32000 at sample
                                        // rate 32000 gives (12 + padding) * 4, which is 48, or 52
                                        // with padding.
                                        int[] bitrates = versionBits == 3 ? AudioHeaderTables.bitratesV1L1 : AudioHeaderTables.bitratesV2L1;
                                        this.bitrate = bitrates[bitrateIndex - 1];
                                        this.frameSize = (((this.bitrate * 12) / this.sampleRate) + padding) * 4;
                                    } else if (versionBits == 3) {
                                        int layerBitrate;
                                        if (layerBits == 2) {
                                            layerBitrate = AudioHeaderTables.bitratesV1L2[bitrateIndex - 1];
                                        } else {
                                            layerBitrate = AudioHeaderTables.bitratesV1L3[bitrateIndex - 1];
                                        }
                                        this.bitrate = layerBitrate;
                                        this.frameSize = ((layerBitrate * 144) / this.sampleRate) + padding;
                                    } else {
                                        // Versions 2 and 0 share one table for layerBits 2 and 1.
                                        // The coefficient is 72 for layerBits 1, which is its 576
                                        // samples / 8, just as 144 is 1152 / 8.
                                        int coefficient = layerBits == 1 ? 72 : 144;
                                        this.bitrate = AudioHeaderTables.bitratesV2L2L3[bitrateIndex - 1];
                                        this.frameSize = ((coefficient * this.bitrate) / this.sampleRate) + padding;
                                    }
                                    // Channel value 3 gives one channel and every other value
                                    // gives two. The & 3 mask makes >> and >>> give the same
                                    // result here.
                                    this.channelCount = ((i >> 6) & 3) != 3 ? 2 : 1;
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            // Same steps as case 0, but every table lookup goes to ComposeRuntimeUtils, so both
            // table sets must keep the same order and lengths.
            default:
                if ((i & (-2097152)) == -2097152) {
                    int versionBits = (i >>> 19) & 3;
                    if (versionBits != 1) {
                        int layerBits = (i >>> 17) & 3;
                        if (layerBits != 0) {
                            int bitrateIndex = (i >>> 12) & 15;
                            if (bitrateIndex != 0 && bitrateIndex != 15) {
                                int sampleRateIndex = (i >>> 10) & 3;
                                if (sampleRateIndex != 3) {
                                    this.version = versionBits;
                                    this.layerName = ComposeRuntimeUtils.layerNames[3 - layerBits];
                                    int baseSampleRate = ComposeRuntimeUtils.sampleRates[sampleRateIndex];
                                    this.sampleRate = baseSampleRate;
                                    if (versionBits == 2) {
                                        this.sampleRate = baseSampleRate / 2;
                                    } else if (versionBits == 0) {
                                        this.sampleRate = baseSampleRate / 4;
                                    }
                                    int padding = (i >>> 9) & 1;
                                    int samples;
                                    if (layerBits != 1) {
                                        samples = 1152;
                                        if (layerBits != 2) {
                                            if (layerBits == 3) {
                                                samples = 384;
                                            } else {
                                                throw new IllegalArgumentException();
                                            }
                                        }
                                    } else if (versionBits == 3) {
                                        samples = 1152;
                                    } else {
                                        samples = 576;
                                    }
                                    this.samplesPerFrame = samples;
                                    if (layerBits == 3) {
                                        int[] bitrates = versionBits == 3 ? ComposeRuntimeUtils.bitratesV1L1 : ComposeRuntimeUtils.bitratesV2L1;
                                        this.bitrate = bitrates[bitrateIndex - 1];
                                        this.frameSize = (((this.bitrate * 12) / this.sampleRate) + padding) * 4;
                                    } else if (versionBits == 3) {
                                        int layerBitrate;
                                        if (layerBits == 2) {
                                            layerBitrate = ComposeRuntimeUtils.bitratesV1L2[bitrateIndex - 1];
                                        } else {
                                            layerBitrate = ComposeRuntimeUtils.bitratesV1L3[bitrateIndex - 1];
                                        }
                                        this.bitrate = layerBitrate;
                                        this.frameSize = ((layerBitrate * 144) / this.sampleRate) + padding;
                                    } else {
                                        int coefficient = layerBits == 1 ? 72 : 144;
                                        this.bitrate = ComposeRuntimeUtils.bitratesV2L2L3[bitrateIndex - 1];
                                        this.frameSize = ((coefficient * this.bitrate) / this.sampleRate) + padding;
                                    }
                                    this.channelCount = ((i >> 6) & 3) != 3 ? 2 : 1;
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
        }
    }
}
