/*
 * Scores one track of a group against the selection parameters and ranks it against other
 * candidates. The constructor computes every score once: the first match in the preferred
 * languages and in the system locales, role and flag values, size and bitrate limits, and a
 * support level of 0, 1 or 2. compareTo chains these scores in a fixed priority, and b decides
 * whether two candidates match closely enough in size and type.
 */
package unnamed;

import android.text.TextUtils;

public final class TrackCandidate extends w20 implements Comparable {
    public final n20 routingParams;
    public final boolean formatMismatchAllowed;
    public final String normalizedLanguage;
    public final boolean languageMatch;
    public final int preferredLanguageIndex;
    public final int preferredLanguageScore;
    public final int roleScore;
    public final boolean defaultFlag;
    public final boolean forcedFlag;
    public final int width;
    public final int height;
    public final int bitrate;
    public final boolean isSupported;
    public final int systemLanguageIndex;
    public final int systemLanguageScore;
    public final int roleIndex;
    public final boolean isPrimaryFormat;
    public final boolean isSecondaryFormat;
    public final int rendererSupport;

    public TrackCandidate(int rendererIndex, Ep2 trackGroup, int trackIndex, n20 params, int formatSupport, boolean multipleTracks, e20 predicate, int extra) {
        super(rendererIndex, trackGroup, trackIndex);
        this.routingParams = params;
        // The mask 24 adds bit 8 to bit 16, so formats carrying only bit 8 pass the final support
        // check only when params.v is set.
        int supportMask = params.v ? 24 : 16;
        int support = 0;
        this.formatMismatchAllowed = false;
        this.normalizedLanguage = A20.f(this.d.d);
        this.languageMatch = Pj1.l(formatSupport, false);

        // Scans the preferred languages in order and stops at the first one with a positive match
        // score, so a lower index means an earlier preference. When nothing matches, the index
        // becomes Integer.MAX_VALUE and the score 0.
        int languageIndex = 0;
        int languageScore;
        while (true) {
            dM1 languages = params.i;
            if (languageIndex >= languages.size()) {
                languageScore = 0;
                languageIndex = Integer.MAX_VALUE;
                break;
            }
            languageScore = A20.c(this.d, (String) languages.get(languageIndex), false);
            if (languageScore > 0) {
                break;
            }
            languageIndex++;
        }

        this.preferredLanguageIndex = languageIndex;
        this.preferredLanguageScore = languageScore;
        this.roleScore = A20.a(this.d.f, 0);
        Zr0 format = this.d;
        int selectionFlags = format.f;
        // A format with no selection flags counts as default, as does one with bit 1 set.
        this.defaultFlag = selectionFlags == 0 || (selectionFlags & 1) != 0;
        this.forcedFlag = (format.e & 1) != 0;
        this.width = format.A;
        this.height = format.B;
        this.bitrate = format.i;
        // A value of -1 means unknown and passes its limit. For example, a bitrate of 800000 with
        // params.k at 500000 fails.
        this.isSupported = (this.bitrate == -1 || this.bitrate <= params.k) && (this.width == -1 || this.width <= params.j) && predicate.apply(format);

        String[] systemLanguages = fw2.C();
        int systemIndex = 0;
        int systemScore;
        while (true) {
            if (systemIndex >= systemLanguages.length) {
                systemScore = 0;
                systemIndex = Integer.MAX_VALUE;
                break;
            }
            systemScore = A20.c(this.d, systemLanguages[systemIndex], false);
            if (systemScore > 0) {
                break;
            }
            systemIndex++;
        }

        this.systemLanguageIndex = systemIndex;
        this.systemLanguageScore = systemScore;

        // Records the position of the format's m value in params.l, or Integer.MAX_VALUE when m is
        // null or absent from the list.
        int matchIndex = Integer.MAX_VALUE;
        int listIndex = 0;
        while (true) {
            dM1 preferredList = params.l;
            if (listIndex >= preferredList.size()) {
                break;
            }
            String formatType = this.d.m;
            if (formatType != null && formatType.equals(preferredList.get(listIndex))) {
                matchIndex = listIndex;
                break;
            }
            listIndex++;
        }

        this.roleIndex = matchIndex;
        this.isPrimaryFormat = Pj1.f(formatSupport) == 128;
        this.isSecondaryFormat = Pj1.h(formatSupport) == 64;
        n20 selectionParams = this.routingParams;
        // The level stays 0 when the first support check fails, or when the format breaks a limit
        // and params.u is off. It is 2 when the format passes without flags, stays within limits,
        // has a known bitrate, is the only track or params.y allows several, and overlaps the
        // support mask. In every other case it is 1.
        if (Pj1.l(formatSupport, selectionParams.x)) {
            boolean supported = this.isSupported;
            if (supported || selectionParams.u) {
                selectionParams.m.getClass();
                support = Pj1.l(formatSupport, false) && supported && this.d.i != -1 && (selectionParams.y || !multipleTracks) && (supportMask & formatSupport) != 0 ? 2 : 1;
            }
        }

        this.rendererSupport = support;
    }

    @Override
    public final int a() {
        return this.rendererSupport;
    }

    @Override
    public final boolean b(w20 other) {
        TrackCandidate candidate = (TrackCandidate) other;
        this.routingParams.getClass();
        Zr0 format = this.d;
        int formatWidth = format.A;
        // Requires both widths and both heights to be known and equal, the m values to match
        // unless mismatches are allowed, and the primary and secondary flags to agree.
        return formatWidth != -1 && formatWidth == candidate.d.A && (this.formatMismatchAllowed || format.m != null && TextUtils.equals(format.m, candidate.d.m)) && format.B != -1 && format.B == candidate.d.B && this.isPrimaryFormat == candidate.isPrimaryFormat && this.isSecondaryFormat == candidate.isSecondaryFormat;
    }

    public final int compareCandidates(TrackCandidate other) {
        Ar1 ordering;
        // This candidate's own limit and language state decides whether the size comparisons use
        // A20.j or the ordering returned by A20.j.a().
        if (this.isSupported && this.languageMatch) {
            ordering = A20.j;
        } else {
            ordering = A20.j.a();
        }

        // Criteria apply in order, and each later one counts only when everything before it is
        // tied. The order is: language match, preferred-language index and score, role score,
        // forced and default flags, system-language index and score, limits, m-list index, primary
        // and secondary flags, then width and height.
        nK chain = nK.a.c(this.languageMatch, other.languageMatch);
        Integer languageIndex = this.preferredLanguageIndex;
        Integer otherLanguageIndex = other.preferredLanguageIndex;
        Ag1.a.getClass();
        gQ1 natural = gQ1.a;
        chain = chain.b(languageIndex, otherLanguageIndex, natural).a(this.preferredLanguageScore, other.preferredLanguageScore).a(this.roleScore, other.roleScore).c(this.forcedFlag, other.forcedFlag).c(this.defaultFlag, other.defaultFlag).b(this.systemLanguageIndex, other.systemLanguageIndex, natural).a(this.systemLanguageScore, other.systemLanguageScore).c(this.isSupported, other.isSupported).b(this.roleIndex, other.roleIndex, natural);
        this.routingParams.getClass();
        nK sized = chain.c(this.isPrimaryFormat, other.isPrimaryFormat).c(this.isSecondaryFormat, other.isSecondaryFormat).b(this.width, other.width, ordering).b(this.height, other.height, ordering);
        nK result = sized;
        // Bitrate is compared only when fw2.a accepts the two candidates' normalized languages.
        if (fw2.a(this.normalizedLanguage, other.normalizedLanguage)) {
            result = sized.b(Integer.valueOf(this.bitrate), Integer.valueOf(other.bitrate), ordering);
        }

        return result.e();
    }

    @Override
    public final int compareTo(Object other) {
        return compareCandidates((TrackCandidate) other);
    }
}
