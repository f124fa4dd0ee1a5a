/*
 * Scores one audio track against the selection parameters so candidate tracks can be ranked and
 * grouped. The constructor reads the track's format from the inherited item. It records where the
 * track's language first matches the preferred audio languages and the system locale languages,
 * and where its MIME type sits among the preferred ones. It also checks bitrate and sample-rate
 * limits and codec feature bits, then reduces these to an eligibility level. priority exposes that
 * level, conflictsWith tests whether another track matches this one on several format fields, and
 * compareInfo orders tracks by a long chain of criteria.
 */
package unnamed;

import android.text.TextUtils;

public final class AudioTrackInfo extends Slot implements Comparable {
    /**
     * 0 when the track fails the support or limit checks, 2 when it also passes every stricter
     * test in the constructor, 1 otherwise.
     */
    public final int selectionEligibility;
    public final boolean isWithinRendererCapabilities;
    public final int channelCount;
    public final int sampleRate;
    public final String normalizedLanguage;
    public final SelectionParameters parameters;
    public final boolean isCompatible;
    /**
     * Index of the first preferred audio language the track matches, or Integer.MAX_VALUE when
     * none does; compareInfo compares it in reversed natural order, so a smaller index counts as
     * the greater value.
     */
    public final int preferredLanguageIndex;
    /**
     * Same idea as preferredLanguageIndex, but indexed into the system locale languages.
     */
    public final int preferredAudioLanguageIndex;
    public final int preferredAudioLanguageScore;
    /**
     * Index of the first preferred MIME type equal to the track's sample MIME type, or
     * Integer.MAX_VALUE when none is equal.
     */
    public final int labelIndex;
    public final boolean isDefault;
    public final boolean isMainRole;
    public final int bitrate;
    public final int preferredLanguageScore;
    public final int selectionFlagScore;
    public final boolean isTunnelingSupported;
    public final boolean isHardwareAccelerated;

    public AudioTrackInfo(int rendererIndex, ScheduleTable rendererMapping, int groupIndex, SelectionParameters rendererConfig, int trackIndex, boolean isMixedMimeTypeSupported, FormatFilter filter) {
        super(rendererIndex, rendererMapping, groupIndex);
        this.parameters = rendererConfig;
        this.normalizedLanguage = TrackSelectionHelper.normalizeLanguage(this.item.language);
        this.isWithinRendererCapabilities = TrackSelectionHelper.isSupported(trackIndex, false);
        int bestMatchPreferredLanguageScore = 0;
        // Integer.MAX_VALUE marks that no preferred language matched; the score then stays 0.
        int result = Integer.MAX_VALUE;

        int i;
        int languageScore;
        // The first preferred language with a positive score wins, not the best-scoring one; with
        // preferences [a, b] where both match, the index is 0 and b's score is never looked at.
        for (i = 0; i < rendererConfig.preferredAudioLanguages.size(); ++i) {
            languageScore = TrackSelectionHelper.getLanguageMatchScore(this.item, (String) rendererConfig.preferredAudioLanguages.get(i), false);
            if (languageScore > 0) {
                result = i;
                bestMatchPreferredLanguageScore = languageScore;
                break;
            }
        }

        this.preferredLanguageIndex = result;
        this.preferredLanguageScore = bestMatchPreferredLanguageScore;
        this.selectionFlagScore = TrackSelectionHelper.getFlagScore(this.item.selectionFlags, rendererConfig.preferredSelectionFlags);
        // A track counts as default only when bit 1 of its selection flags is set.
        this.isDefault = (this.item.selectionFlags & 1) != 0;
        // Likewise, the main role is read from the lowest bit of the role flags.
        this.isMainRole = (this.item.roleFlags & 1) != 0;
        this.sampleRate = this.item.sampleRate;
        this.channelCount = this.item.channelCount;
        this.bitrate = this.item.bitrate;

        // A value of -1 means unknown and passes its limit check; a bitrate of -1 with any
        // maxBitrate still counts as compatible, provided the sample rate passes and the filter
        // accepts the format.
        this.isCompatible = (bitrate == -1 || bitrate <= rendererConfig.maxBitrate) &&
                (sampleRate == -1 || sampleRate <= rendererConfig.maxSampleRate) &&
                filter.apply(this.item);

        String[] localeLanguages = ClampUtils.systemLanguages();
        int preferredAudioLanguageIndex = Integer.MAX_VALUE;
        int audioLanguageMatchScore = 0;

        // Same first-match rule, applied to the system's locale languages.
        for (i = 0; i < localeLanguages.length; ++i) {
            int score = TrackSelectionHelper.getLanguageMatchScore(this.item, localeLanguages[i], false);
            if (score > 0) {
                audioLanguageMatchScore = score;
                preferredAudioLanguageIndex = i;
                break;
            }
        }

        this.preferredAudioLanguageIndex = preferredAudioLanguageIndex;
        this.preferredAudioLanguageScore = audioLanguageMatchScore;
        // From here i holds the MIME-type match index and result serves as the loop counter.
        i = Integer.MAX_VALUE;

        // A null sample MIME type never matches, so labelIndex stays Integer.MAX_VALUE.
        for (result = 0; result < rendererConfig.preferredMimeTypes.size(); ++result) {
            if (this.item.sampleMimeType != null && this.item.sampleMimeType.equals(rendererConfig.preferredMimeTypes.get(result))) {
                i = result;
                break;
            }
        }

        this.labelIndex = i;
        // Both codec feature flags come from trackIndex through the masking helpers, compared with
        // 128 and 64.
        this.isTunnelingSupported = StringBuilderPairs.maskBit7(trackIndex) == 128;
        this.isHardwareAccelerated = StringBuilderPairs.maskBit6(trackIndex) == 64;
        int selectionEligibility = 0;
        // Level 1 needs support under the capability-exceeding setting, plus either compatible
        // limits or permission to exceed them. Level 2 further needs strict support, compatibility
        // and a known bitrate. It also needs multi-channel adaptation and lowest-bitrate forcing
        // both off, and either mixed-MIME adaptation allowed or isMixedMimeTypeSupported false.
        if (TrackSelectionHelper.isSupported(trackIndex, parameters.allowExceedRendererCapabilities)
                && (isCompatible || parameters.allowSelectionExceed)) {
            if (TrackSelectionHelper.isSupported(trackIndex, false)
                    && isCompatible
                    && this.item.bitrate != -1
                    && !parameters.allowMultiChannelAdaptive
                    && !parameters.forceLowestBitrate
                    && (parameters.allowMixedMimeAdaptive || !isMixedMimeTypeSupported)) {
                selectionEligibility = 2;
            } else {
                selectionEligibility = 1;
            }
        }

        this.selectionEligibility = selectionEligibility;
    }

    /**
     * Reports the eligibility level worked out in the constructor.
     */
    @Override
    public int priority() {
        return this.selectionEligibility;
    }

    /**
     * True only when both tracks share a known sample rate, an equal non-null MIME type and a
     * known equal channel count, and match on both codec feature flags. Each check can be waived
     * by an ignore flag in this track's parameters. For example, tracks at 48000 Hz and 44100 Hz
     * give false unless ignoreSampleRate is set.
     */
    @Override
    public boolean conflictsWith(Slot v) {
        AudioTrackInfo other = (AudioTrackInfo) v;
        if (this.parameters.ignoreSampleRate || this.item.sampleRate != -1 && this.item.sampleRate == other.item.sampleRate) {
            if (this.parameters.ignoreLanguage || this.item.sampleMimeType != null && TextUtils.equals(this.item.sampleMimeType, other.item.sampleMimeType)) {
                if (!this.parameters.ignoreChannelCount) {
                    boolean sameChannelCount = this.item.channelCount != -1 && this.item.channelCount == other.item.channelCount;
                    if (!sameChannelCount) {
                        return false;
                    }
                }

                return this.parameters.ignoreCodecFeatures || this.isTunnelingSupported == other.isTunnelingSupported && this.isHardwareAccelerated == other.isHardwareAccelerated;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Compares tracks criterion by criterion in this order: renderer support, preferred-language
     * index and score, flag score, main role, default flag, locale-language index and score, and
     * compatibility. After those come MIME-type index, bitrate under the bitrate ordering, and the
     * two codec flags. Last are sample rate, channel count and bitrate under the quality ordering.
     */
    public int compareInfo(AudioTrackInfo other) {
        // The quality ordering flips when this track is incompatible or beyond renderer
        // capabilities, reversing how sample rate, channel count and same-language bitrate are
        // ranked.
        Ordering qualityOrdering = !this.isCompatible || !this.isWithinRendererCapabilities ? TrackSelectionHelper.PREFERRED_ORDER.reverse() : TrackSelectionHelper.PREFERRED_ORDER;
        // The final bitrate step uses the quality ordering only when both normalized languages are
        // equal, and the fallback ordering otherwise; forceLowestBitrate swaps the earlier bitrate
        // step to the reversed preferred ordering.
        return ComparisonDefaults.INSTANCE.compareBoolean(this.isWithinRendererCapabilities, other.isWithinRendererCapabilities).compareWith(this.preferredLanguageIndex, other.preferredLanguageIndex, ReversedNaturalOrder.INSTANCE).compareInt(this.preferredLanguageScore, other.preferredLanguageScore).compareInt(this.selectionFlagScore, other.selectionFlagScore).compareBoolean(this.isMainRole, other.isMainRole).compareBoolean(this.isDefault, other.isDefault).compareWith(this.preferredAudioLanguageIndex, other.preferredAudioLanguageIndex, ReversedNaturalOrder.INSTANCE).compareInt(this.preferredAudioLanguageScore, other.preferredAudioLanguageScore).compareBoolean(this.isCompatible, other.isCompatible).compareWith(this.labelIndex, other.labelIndex, ReversedNaturalOrder.INSTANCE).compareWith(this.bitrate, other.bitrate, this.parameters.forceLowestBitrate ? TrackSelectionHelper.PREFERRED_ORDER.reverse() : TrackSelectionHelper.FALLBACK_ORDER).compareBoolean(this.isTunnelingSupported, other.isTunnelingSupported).compareBoolean(this.isHardwareAccelerated, other.isHardwareAccelerated).compareWith(this.sampleRate, other.sampleRate, qualityOrdering).compareWith(this.channelCount, other.channelCount, qualityOrdering).compareWith(this.bitrate, other.bitrate, ClampUtils.isEqual(this.normalizedLanguage, other.normalizedLanguage) ? qualityOrdering : TrackSelectionHelper.FALLBACK_ORDER).toResult();
    }

    /**
     * Delegates to compareInfo; the argument must be another AudioTrackInfo, or the cast fails.
     */
    @Override
    public int compareTo(Object o) {
        return compareInfo((AudioTrackInfo) o);
    }
}
