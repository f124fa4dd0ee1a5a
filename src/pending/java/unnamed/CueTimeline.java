/*
 * Declares index, time and cue lookups over a series of timed events.
 */
package unnamed;

import java.util.List;

public interface CueTimeline {
    int getNextIndex(long timeUs);

    long getEventTime(int index);

    List getCuesAt(long timeUs);

    int getEventCount();
}
