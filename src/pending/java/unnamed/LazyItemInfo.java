/*
 * Adapts either a PagerScrollState (kind 0) or a VideoState (any other kind) to ScrollSemantics:
 * viewport size, scroll position, maximum scroll, direction and animated scrolling. Each method
 * switches on kind and casts owner, so owner must match kind or a ClassCastException follows.
 * reversed only affects getDirection.
 */
package unnamed;

import kotlin.Unit;

public final class LazyItemInfo implements ScrollSemantics {

    public final ScrollStateHolder owner;
    public final boolean reversed;
    public final int kind;

    public LazyItemInfo(ScrollStateHolder owner, boolean reversed, int kind) {
        this.kind = kind;
        this.owner = owner;

        this.reversed = reversed;
    }

    @Override
    public final int getMainAxisSize() {
        switch(kind) {
            case 0:
                PagerScrollState pagerState = (PagerScrollState)owner;
                // The viewport size is packed into one long. Vertical layouts read the low 32 bits
                // and others the high 32 bits, so (1080L << 32) | 1920 yields 1920 when vertical
                // and 1080 otherwise. The video branch works the same way.
                long pagerSize = pagerState.layoutInfo().orientation == ScrollOrientation.Vertical ? pagerState.layoutInfo().viewportSize() & 4294967295L : pagerState.layoutInfo().viewportSize() >> 32;
                return (int)pagerSize;
            default:
                VideoState videoState = (VideoState)owner;
                long videoSize = videoState.layoutInfo().orientation == ScrollOrientation.Vertical ? videoState.layoutInfo().viewportSize() & 4294967295L : videoState.layoutInfo().viewportSize() >> 32;
                return (int)videoSize;
        }
    }

    @Override
    public final float getCrossAxisPosition() {
        switch(kind) {
            case 0:
                PagerScrollState pagerState = (PagerScrollState)owner;
                // Multiplying in long keeps large page indexes from overflowing int. Page 3 at 400
                // per page with an offset fraction of 0.25 gives 1200 plus the rounded 100, so
                // 1300.
                long pageOffset = (long)pagerState.currentPage() * pagerState.pageSizeWithSpacing();
                return MathUtils.round(((FloatState)pagerState.scrollPosition.offsetFraction).floatValue() * pagerState.pageSizeWithSpacing()) + pageOffset;
            default:
                VideoState videoState = (VideoState)owner;
                // Position is the index times 500 plus the offset: index 2 and offset 30 give
                // 1030.
                int indexOffset = videoState.scrollPosition.indexState.intValue() * 500;
                return (float)(indexOffset + videoState.scrollPosition.offsetState.intValue());
        }
    }

    @Override
    public final int getMainAxisOffset() {
        switch(kind) {
            case 0:
                PagerScrollState pagerState = (PagerScrollState)owner;
                // Returns end minus start: start -50 and end 1870 give 1920.
                return -pagerState.layoutInfo().startOffset + pagerState.layoutInfo().endOffset;
            default:
                VideoState videoState = (VideoState)owner;
                return -videoState.layoutInfo().startOffset + videoState.layoutInfo().endOffset;
        }
    }

    @Override
    public final float getCrossAxisSize() {
        switch(kind) {
            case 0:
                PagerScrollState pagerState = (PagerScrollState)owner;
                float maxOffset = PagerMath.maxScrollOffset(pagerState.layoutInfo(), pagerState.pageCount());
                return maxOffset;
            default:
                VideoState videoState = (VideoState)owner;
                int indexOffset = videoState.scrollPosition.indexState.intValue() * 500;
                int offset = videoState.scrollPosition.offsetState.intValue();
                // While forward scrolling is possible the maximum sits 100 past the current
                // position, otherwise it equals it. Index 2 and offset 30 give 1130 or 1030.
                return videoState.canScrollForward() ? (float)(indexOffset + offset + 100.0F) : (float)(indexOffset + offset);
        }
    }

    @Override
    public final CollectionSize getDirection() {
        switch(kind) {
            case 0:
                // reversed swaps the two arguments. The pager uses its page count where the video
                // branch uses -1.
                return reversed ? new CollectionSize(((PagerScrollState)owner).pageCount(), 1) : new CollectionSize(1, ((PagerScrollState)owner).pageCount());
            default:
                return reversed ? new CollectionSize(-1, 1) : new CollectionSize(1, -1);
        }
    }

    @Override
    public final Object animateScrollBy(int scrollBy, DelayedEmitCoroutine continuation) {
        switch(kind) {
            case 0:
                PagerScrollState pagerState = (PagerScrollState)owner;
                // getClass throws NullPointerException here if owner is null.
                pagerState.getClass();
                ScrollToPageCoroutine scrollToPage = new ScrollToPageCoroutine(pagerState, 0.0F, scrollBy, null);
                Object pagerResult = pagerState.scroll(SyncFlow.Default, scrollToPage, continuation);
                if (pagerResult != CoroutineState.COROUTINE_SUSPENDED) {
                    pagerResult = Unit.INSTANCE;
                }

                // The caller gets COROUTINE_SUSPENDED when the scroll suspended, so it waits. Any
                // other result, including an immediate finish, becomes Unit.
                return pagerResult == CoroutineState.COROUTINE_SUSPENDED ? pagerResult : Unit.INSTANCE;
            default:
                Object videoResult = VideoState.scrollToIndex((VideoState)owner, scrollBy, continuation);
                return videoResult == CoroutineState.COROUTINE_SUSPENDED ? videoResult : Unit.INSTANCE;
        }
    }
}
