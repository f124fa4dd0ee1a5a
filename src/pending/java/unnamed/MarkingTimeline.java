/*
 * Wraps a timeline and returns the same periods and windows, but marks every one filled in by
 * getPeriod or getWindow as a placeholder. The flag is set after delegating, so it overrides
 * whatever the wrapped timeline wrote.
 */
package unnamed;

public final class MarkingTimeline extends DelegatingTimeline {
    public MarkingTimeline(MediaTimeline timeline) {
        super(timeline);
    }

    @Override
    public TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds) {
        super.getPeriod(index, period, setIds);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public TimelineWindow getWindow(int index, TimelineWindow window, long positionProjectionUs) {
        super.getWindow(index, window, positionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }
}
