package unnamed;

import java.util.List;

public final class RangeSpec {
    public final int start;
    public final int end;
    public final int limit;
    public final List items;

    /**
     * Bit 0, 1 and 3 of seenMask mark start, end and items; bit 2 marks limit.
     */
    public RangeSpec(int seenMask, int start, int end, int limit, List items) {
        // start, end and items are required; limit falls back to a default when absent
        if(11 != (seenMask & 11)) {
            SerializationErrors.throwMissingFieldException(seenMask, 11, RangeSpecSerializer.descriptor);
            throw null;
        }
        this.start = start;
        this.end = end;
        // Without bit 2 the limit is Integer.MAX_VALUE, so the range is effectively unbounded.
        if((seenMask & 4) == 0) {
            this.limit = 0x7FFFFFFF;
        } else {
            this.limit = limit;
        }

        this.items = items;
    }
}
