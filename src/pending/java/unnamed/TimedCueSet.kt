package unnamed

/**
 * A [CueLookup] implementation with a single event at the zero timestamp.
 * Its cues remain on the screen till the end of the presentation.
 */
class TimedCueSet(
    val subtitles: List<@JvmSuppressWildcards Any?>,
    // Both kinds of set keep the given list as is
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : CueLookup {
    /**
     * The only event sits at time 0, so its index 0 comes next only for negative times; -1 means
     * no later event.
     */
    override fun getNextEventTimeIndex(timeUs: Long) = if (timeUs < 0) 0 else -1

    override fun getEventCount() = 1

    override fun getEventTime(eventIndex: Int): Long {
        // Only index 0 exists; any other index fails the check.
        ComposeButtonsRow.checkArgument(eventIndex == 0)
        return 0
    }

    override fun getCues(timeUs: Long) =
        if (timeUs >= 0) subtitles else emptyList()
}
