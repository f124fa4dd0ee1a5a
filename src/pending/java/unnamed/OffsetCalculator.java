/*
 * Places a popup at the anchor's top-left corner plus a scroll offset and an alignment offset. It
 * remembers the last usable offset for frames where none is available.
 */
package unnamed;

public final class OffsetCalculator implements PositionProvider {
    public final Alignment source;
    public final OffsetSource clock;
    public long lastValue;

    public OffsetCalculator(Alignment source, OffsetSource clock) {
        this.source = source;
        this.clock = clock;
        this.lastValue = 0L;
    }

    @Override // unnamed.PositionProvider
    public final long calculatePosition(LayoutInfo anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        long scrollOffset = clock.currentOffset();
        // An unspecified offset falls back to the previous one, which is 0 until a specified value
        // has been seen.
        if (!AppUtils.isSpecifiedSize(scrollOffset)) {
            scrollOffset = lastValue;
        }
        lastValue = scrollOffset;
        long align = source.selectTimestamp(popupContentSize, 0L, layoutDirection);
        long align2 = MutableStateFactory.pack(anchorBounds.left, anchorBounds.top);
        // Sums packed pairs: the anchor corner, then the rounded offset, then the alignment
        // derived from the popup's content size.
        return IntPair.add(IntPair.add(align2, MutableStateFactory.round(scrollOffset)), align);
    }
}
