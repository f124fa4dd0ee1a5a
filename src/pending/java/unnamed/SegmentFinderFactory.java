/*
 * A singleton that wraps a SegmentSource in a new SegmentSourceFinder on each call.
 */
package unnamed;

import android.text.SegmentFinder;

import org.jetbrains.annotations.NotNull;

public final class SegmentFinderFactory {
    public static final SegmentFinderFactory INSTANCE = new SegmentFinderFactory();

    @NotNull
    public final SegmentFinder createSegmentFinder(@NotNull SegmentSource layoutState) {
        return new SegmentSourceFinder(layoutState);
    }
}
