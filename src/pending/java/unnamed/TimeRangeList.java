/*
 * Keeps timed ranges in a list sorted by start time and answers queries about a playback position
 * in microseconds. addRange inserts in order, and itemsAt gathers the items of every range
 * covering a position. nextChangeTimeUs and previousChangeTimeUs find the nearest range boundary
 * after, or at or before, a position, and discardBefore drops ranges that have fully ended. The
 * queries stop scanning at the first range starting after the position, which relies on the
 * start-time order addRange keeps.
 */
package unnamed;

import java.util.ArrayList;

public final class TimeRangeList implements TimeRangeResolver{
    /**
     * Orders the ranges found by itemsAt with two keyed comparisons in turn, the second breaking
     * ties of the first.
     */
    public static final CompoundOrdering DEFAULT_CONSTRAINTS =
            new CompoundOrdering(
                    new KeyedOrdering(new SwitchKeyFunction(10), FirstKeyOrdering.INSTANCE),
                    new KeyedOrdering(new SwitchKeyFunction(11), SecondKeyOrdering.INSTANCE));
    public final ArrayList<TimedRange> ranges;

    public TimeRangeList(){
        this.ranges = new ArrayList<>();
    }

    @Override
    public final long nextChangeTimeUs(final long positionUs){
        // This value, one above Long.MIN_VALUE, marks that no boundary has been found yet; the
        // result maps it to Long.MIN_VALUE.
        long localTime = -9223372036854775807L;
        // Covering ranges offer their end, and the first range starting after the position offers
        // its start and ends the scan. With ranges [0,10) and [5,20) and position 7, the
        // candidates are 10 and 20, so the result is 10.
        for(int i = 0; i < this.ranges.size(); ++i){
            final long intervalStart = (this.ranges.get(i)).startTimeUs;
            final long intervalEnd = (this.ranges.get(i)).endTimeUs;
            if(positionUs >= intervalStart){
                if(positionUs < intervalEnd){
                    if(localTime == -9223372036854775807L){
                        localTime = intervalEnd;
                    } else{
                        localTime = Math.min(localTime, intervalEnd);
                    }
                }
            } else{
                if(localTime == -9223372036854775807L){
                    localTime = intervalStart;
                } else{
                    localTime = Math.min(localTime, intervalStart);
                }
                break;
            }
        }
        return localTime == -9223372036854775807L ? Long.MIN_VALUE : localTime;
    }

    @Override
    public final boolean addRange(
            final TimedRange range,
            final long positionUs){
        final long startTimeUs = range.startTimeUs;
        // Ranges must have a known start and duration; the unset value fails the check.
        ComposeButtonsRow.checkArgument(startTimeUs != -9223372036854775807L);
        ComposeButtonsRow.checkArgument(range.durationUs != -9223372036854775807L);
        final boolean isCurrentTimeInsideRange =
                startTimeUs <= positionUs && positionUs < range.endTimeUs;
        // Scanning from the end puts a new range after any with an equal start, so equal starts
        // keep insertion order. With starts {0, 5, 5}, a new range starting at 5 goes to index 3.
        for(int i = this.ranges.size() - 1; i >= 0; --i){
            if(startTimeUs >= (this.ranges.get(i)).startTimeUs){
                this.ranges.add(i + 1, range);
                // The result says whether the new range covers the position.
                return isCurrentTimeInsideRange;
            }
        }
        this.ranges.add(0, range);
        return isCurrentTimeInsideRange;
    }

    @Override
    public final ImmutableItems itemsAt(final long positionUs){
        // An empty list, or a position before the earliest start, yields an empty result.
        if(this.ranges.isEmpty() || positionUs < (this.ranges.get(0)).startTimeUs){
            return ImmutableItems.empty();
        }
        final ArrayList<TimedRange> rangesContainingTimeUs = new ArrayList<>();
        for(int i = 0; i < this.ranges.size(); ++i){
            final TimedRange range = this.ranges.get(i);
            if(positionUs >= range.startTimeUs && positionUs < range.endTimeUs){
                rangesContainingTimeUs.add(range);
            }
            // This check runs after the coverage test, but a range starting after the position
            // cannot cover it, so nothing is lost.
            if(positionUs < range.startTimeUs){
                break;
            }
        }
        final RegularImmutableItems mediaRanges =
                ImmutableItems.sortedCopy(DEFAULT_CONSTRAINTS, rangesContainingTimeUs);
        final ImmutableItemsBuilder rangesIds = ImmutableItems.builder();
        for(int i = 0; i < mediaRanges.size(); ++i){
            rangesIds.add(((TimedRange) mediaRanges.get(i)).items);
        }
        return rangesIds.build();
    }

    @Override
    public final void clear() {
        this.ranges.clear();
    }
    @Override
    public final long previousChangeTimeUs(final long positionUs){
        if(this.ranges.isEmpty() || positionUs < (this.ranges.get(0)).startTimeUs){
            return -9223372036854775807L;
        }
        // Starts at the first range's start, then takes the latest end at or before the position,
        // or the latest start at or before it. With ranges [0,10) and [5,20) and position 12, the
        // first gives 10 and the second gives 5, so the result is 10.
        long localTime = (this.ranges.get(0)).startTimeUs;
        for(int i = 0; i < this.ranges.size(); ++i){
            final long startTimeUs = (this.ranges.get(i)).startTimeUs;
            final long endTimeUs = (this.ranges.get(i)).endTimeUs;
            if(endTimeUs <= positionUs){
                localTime = Math.max(localTime, endTimeUs);
            } else if(startTimeUs <= positionUs){
                localTime = Math.max(localTime, startTimeUs);
            } else{
                break;
            }
        }
        return localTime;
    }

    @Override
    public final void discardBefore(final long newTimeUs){
        int i = 0;
        while(i < this.ranges.size()){
            final long startTimeUs = (this.ranges.get(i)).startTimeUs;
            // Only ranges that end strictly before the new time are removed; a range ending
            // exactly at it stays. The index steps back after removal so the next range is not
            // skipped.
            if(newTimeUs > startTimeUs && newTimeUs > (this.ranges.get(i)).endTimeUs){
                this.ranges.remove(i);
                i--;
            } else if(newTimeUs < startTimeUs){
                break;
            }
            i++;
        }
    }
}
