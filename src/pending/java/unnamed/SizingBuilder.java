/*
 * Mutable builder of size, frame-rate, bitrate, language and text preferences, plus a raw override
 * map and a raw set. Only the target size and text fields can change after construction, and
 * setTarget is the only setter shown.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class SizingBuilder {

    public final int maxWidth;

    public final int maxHeight;

    public final int maxFrameRate;

    public final int maxBitrate;

    public int targetWidth;

    public int targetHeight;

    public boolean targetChanged;

    public final EmptyMetadataHolder preferredTypes;

    public final int preferredFlags;

    public final EmptyMetadataHolder preferredLanguages;

    public final int languageFlags;

    public final int maxChannelCount;

    public final int maxSecondaryBitrate;

    public final EmptyMetadataHolder secondaryTypes;

    public EmptyMetadataHolder textLanguages;

    public int textFlags;

    public final int ignoredTextFlags;

    public final boolean selectUndetermined;

    public final boolean forceLowestBitrate;

    public final boolean forceHighestBitrate;

    public final HashMap overrides;

    public final HashSet disabledTypes;

    public SizingBuilder() {
        // Every numeric limit and target starts at Integer.MAX_VALUE, and every flag starts at 0
        // or false.
        int max = Integer.MAX_VALUE;
        this.maxWidth = max;
        this.maxHeight = max;
        this.maxFrameRate = max;
        this.maxBitrate = max;
        this.targetWidth = max;
        this.targetHeight = max;
        // targetChanged starts true, just as it is after setTarget.
        this.targetChanged = true;
        ListBase defaults = Defaults.DEFAULT;
        this.preferredTypes = EmptyMetadataHolder.EMPTY;
        this.preferredFlags = 0;
        // The chained assignments make preferredTypes, preferredLanguages, secondaryTypes and
        // textLanguages all refer to the same EmptyMetadataHolder.EMPTY instance.
        this.preferredLanguages = this.preferredTypes;
        this.languageFlags = 0;
        this.maxChannelCount = max;
        this.maxSecondaryBitrate = max;
        this.secondaryTypes = this.preferredLanguages;
        this.textLanguages = this.secondaryTypes;
        this.textFlags = 0;
        this.ignoredTextFlags = 0;
        this.selectUndetermined = false;
        this.forceLowestBitrate = false;
        this.forceHighestBitrate = false;
        // Each builder gets its own fresh overrides map and disabledTypes set.
        this.overrides = new HashMap();
        this.disabledTypes = new HashSet();
    }

    /**
     * Stores both target dimensions and marks the target as changed. It returns this so calls can
     * be chained.
     */
    public SizingBuilder setTarget(int i, int i2) {
        this.targetWidth = i;
        this.targetHeight = i2;
        this.targetChanged = true;
        return this;
    }
}
