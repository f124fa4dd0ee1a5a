/*
 * Base class for choosing among a fixed, non-empty subset of the tracks in one format group. The
 * constructor stores the chosen formats in sorted order together with each one's index in the
 * group. A per-position expiry array lets callers exclude tracks for a while, but it refuses to
 * exclude the last usable one. Subclasses supply the selected index, which getSelectedFormat and
 * getSelectedIndexInTrackGroup translate into a format and a group index.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class FormatSelection implements TrackFormatSelection {
    /**
     * Entry i is the group index of formats[i]. Both arrays therefore share the sorted order, not
     * the order of the tracks argument.
     */
    public final int[] formatIndices;
    public final StreamFormat[] formats;
    public int cachedHashCode;

    /**
     * Holds, for each position, the elapsed-realtime millisecond until which that position is
     * excluded. A value of 0 means the position has never been excluded.
     */
    public final long[] blacklistUntil;
    public final int trackCount;
    public final FormatGroup trackGroup;

    public FormatSelection(FormatGroup group, int[] tracks) {
        int index = 0;
        Assertions.checkArgument(tracks.length > 0);
        group.getClass();
        this.trackGroup = group;
        int count = tracks.length;
        this.trackCount = count;
        this.formats = new StreamFormat[count];

        int i;
        for(i = 0; i < tracks.length; ++i) {
            this.formats[i] = group.formats[tracks[i]];
        }

        // Sorting loses the original track order, which is why each group index is looked up again
        // from the sorted format below.
        Arrays.sort(this.formats, new OrderComparator(3));
        this.formatIndices = new int[this.trackCount];

        while(true) {
            i = this.trackCount;
            if (index >= i) {
                this.blacklistUntil = new long[i];
                return;
            }

            this.formatIndices[index] = group.indexOf(this.formats[index]);
            ++index;
        }
    }

    @Override
    public final boolean blacklist(int index, long durationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        // Starts true when this track is already excluded. In that case the loop is skipped and
        // only the expiry is extended.
        boolean canBlacklist = this.isBlacklisted(index, nowMs);

        // Stops at the first other track that is still usable. If there is none, the request is
        // refused so that at least one track stays selectable.
        for(int i = 0; i < this.trackCount && !canBlacklist; ++i) {
            if (i != index && !this.isBlacklisted(i, nowMs)) {
                canBlacklist = true;
            } else {
                canBlacklist = false;
            }
        }

        if (!canBlacklist) {
            return false;
        } else {
            long currentUntil = this.blacklistUntil[index];
            int sdk = ClampUtilsAlt.sdkInt;
            // Keeping the larger value means a shorter new exclusion never cuts an existing one
            // short. At nowMs 1000 with durationMs 60000, the new end of 61000 loses to a stored
            // 90000.
            long until = nowMs + durationMs;
            // Saturates at Long.MAX_VALUE when the addition overflows.
            this.blacklistUntil[index] = Math.max(currentUntil, ((durationMs ^ until) & (nowMs ^ until)) < 0L ? Long.MAX_VALUE : until);
            return true;
        }
    }

    @Override
    public void disable() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            obj = (FormatSelection)obj;
            return this.trackGroup.equals(((FormatSelection)obj).trackGroup) && Arrays.equals(this.formatIndices, ((FormatSelection)obj).formatIndices);
        } else {
            return false;
        }
    }

    @Override
    public final FormatGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final StreamFormat getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return this.formatIndices[index];
    }

    @Override
    public final StreamFormat getSelectedFormat() {
        return this.formats[this.getSelectedIndex()];
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.formatIndices[this.getSelectedIndex()];
    }

    @Override
    public final int hashCode() {
        // A computed hash of 0 is recomputed on every call, because 0 also marks the cache as
        // empty.
        if (this.cachedHashCode == 0) {
            int groupHash = System.identityHashCode(this.trackGroup);
            this.cachedHashCode = Arrays.hashCode(this.formatIndices) + groupHash * 31;
        }

        return this.cachedHashCode;
    }

    @Override
    public final int indexOfFormatIndex(int formatIndex) {
        // Searches the sorted positions in order and returns -1 when the group index is not part
        // of this selection.
        for(int i = 0; i < this.trackCount; ++i) {
            if (this.formatIndices[i] == formatIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final boolean isBlacklisted(int index, long nowMs) {
        // Uses a strict comparison, so a track whose expiry equals nowMs counts as usable again.
        return this.blacklistUntil[index] > nowMs;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public final void onEnabled() {
    }

    @Override
    public void onPlaybackSpeed(float speed) {
    }

    @Override
    public final void onPlaybackActive(boolean active) {
    }

    @Override
    public final void onDisabled() {
    }

    @Override
    public int evaluateQueueSize(long positionUs, List queue) {
        // By default the whole queue is kept, and subclasses can override this to keep fewer
        // chunks.
        return queue.size();
    }

    @Override
    public final int length() {
        return this.formatIndices.length;
    }

    @Override
    public boolean shouldEvaluateQueue(long positionUs, QueueChunk chunk, List queue) {
        return false;
    }
}
